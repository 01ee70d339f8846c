// Stand-in for the platform.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.*;
import kd.ebg.aqap.common.model.PaymentInfo;

public interface IPretreat extends kd.ebg.egf.common.framework.bank.api.IBankService {
    BusiImplInfo getBusiImplInfo(PaymentInfo paymentInfo);
    void appendData(PaymentInfo paymentInfo);
    EBBankPayResponse doBiz(BankPayRequest bankPayRequest);
    boolean match(PaymentInfo paymentInfo);
}
