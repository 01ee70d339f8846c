// Stand-in for the platform.
package kd.ebg.aqap.business.payment.bank;

import java.util.List;
import kd.ebg.aqap.common.model.PaymentInfo;

@lombok.Data
public class BankPayRequest {
    private final List<PaymentInfo> paymentInfos;

    public PaymentInfo[] getPaymentInfoAsArray() { return paymentInfos.toArray(new PaymentInfo[0]); }
}
