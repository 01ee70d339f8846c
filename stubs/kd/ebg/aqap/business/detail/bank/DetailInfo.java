// Stand-in for the platform.
package kd.ebg.aqap.business.detail.bank;

import java.math.BigDecimal;

@lombok.Data
public class DetailInfo {
    private String accNo, trDate, hostSerialNo, drcrFlag, oppAccNo, oppAccName, explanation;
    private BigDecimal amount, balance;
}
