// Stand-in for the platform.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.*;

public abstract class AbstractQueryPayImpl extends kd.ebg.egf.common.framework.bank.api.AbstractBankImpl<BankPayRequest, EBBankPayResponse> implements IQueryPay {
    public int getBatchSize() { return 1; }
}
