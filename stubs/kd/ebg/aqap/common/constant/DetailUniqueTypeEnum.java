// Stand-in for the platform.
package kd.ebg.aqap.common.constant;

public enum DetailUniqueTypeEnum {
    STRING;
    public String getType() { return name(); }
}
