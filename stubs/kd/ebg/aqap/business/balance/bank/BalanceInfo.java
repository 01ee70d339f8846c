// Stand-in for the platform.
package kd.ebg.aqap.business.balance.bank;

import java.math.BigDecimal;
import java.time.LocalDate;
import kd.ebg.aqap.common.model.BankAcnt;

@lombok.Data
public class BalanceInfo {
    private String bankCurrency;
    private BankAcnt bankAcnt;
    private BigDecimal currentBalance, availableBalance;
    private LocalDate balanceDate;
}
