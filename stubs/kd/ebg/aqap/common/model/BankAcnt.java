// Stand-in for the platform.
package kd.ebg.aqap.common.model;

@lombok.Data
public class BankAcnt {
    private final String accNo;
}
