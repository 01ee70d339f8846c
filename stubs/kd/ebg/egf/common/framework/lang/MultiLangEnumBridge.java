// Stand-in for the platform.
package kd.ebg.egf.common.framework.lang;

@lombok.Value
public class MultiLangEnumBridge {
    String text, key, project;
}
