// Stand-in for the platform.
package kd.ebg.aqap.business.payment.atomic;

@lombok.Data
public class BusiImplInfo {
    private String implName, queryImplName, packageKey;
}
