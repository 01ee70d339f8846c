// Stand-in for the platform.
package kd.ebg.egf.common.utils.xml;

import org.jdom2.Element;

public class JDomUtils {
    public static Element createRoot(String name) { return new Element(name); }

    public static Element addChild(Element parent, String name, Object text) {
        Element child = new Element(name).setText(text == null ? null : text.toString());
        parent.addContent(child);
        return child;
    }

    public static String getChildText(Element parent, String name) { return parent.getChildText(name); }
}
