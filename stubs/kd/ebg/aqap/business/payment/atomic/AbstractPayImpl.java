// Stand-in for the platform.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.*;

public abstract class AbstractPayImpl extends kd.ebg.egf.common.framework.bank.api.AbstractBankImpl<BankPayRequest, EBBankPayResponse> {
    public int getBatchSize() { return 1; }

    public abstract Class<? extends IQueryPay> getQueryClass();
}
