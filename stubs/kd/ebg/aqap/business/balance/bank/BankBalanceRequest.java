// Stand-in for the platform.
package kd.ebg.aqap.business.balance.bank;

import java.time.LocalDate;
import kd.ebg.aqap.common.model.BankAcnt;

@lombok.Data
public class BankBalanceRequest {
    private BankAcnt acnt;
    private String bankCurrency;
    private LocalDate startDate, endDate;
}
