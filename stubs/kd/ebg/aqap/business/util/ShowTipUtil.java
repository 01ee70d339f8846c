// Stand-in for the platform.
package kd.ebg.aqap.business.util;

public class ShowTipUtil {
    public static String getResponseErrorTips(String code, String message) { return "bank answered " + code + ": " + message; }
}
