// Stand-in for the platform.
package kd.ebg.aqap.common.framework.properties;

public abstract class BankPropertyConfig { }
