// Stand-in for the platform.
package kd.ebg.egf.common.log;

public class EBGLogger {
    public static EBGLogger getInstance() { return new EBGLogger(); }

    public EBGLogger getLogger(Class<?> type) { return this; }

    public void error(String message) { System.err.println("ERROR " + message); }
}
