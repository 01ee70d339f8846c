// Stand-in for the platform.
package kd.ebg.aqap.business.balance.atomic;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import kd.ebg.aqap.business.balance.bank.*;
import kd.ebg.aqap.common.model.BankAcnt;
import kd.ebg.egf.common.framework.bank.api.AbstractBankImpl;

public abstract class AbstractBalanceImpl extends AbstractBankImpl<BankBalanceRequest, EBBankBalanceResponse> {
    protected void setBankCurrency(BalanceInfo info, String currency) { info.setBankCurrency(currency); }

    protected void setBankAcnt(BalanceInfo info, BankAcnt acnt) { info.setBankAcnt(acnt); }

    protected void setCurrentBalance(BalanceInfo info, String balance) { info.setCurrentBalance(new BigDecimal(balance)); }

    protected void setAvailableBalance(BalanceInfo info, String balance) { info.setAvailableBalance(new BigDecimal(balance)); }

    protected void setBalanceDate(BalanceInfo info, String date, DateTimeFormatter format) { info.setBalanceDate(LocalDate.parse(date, format)); }
}
