// Stand-in for the platform.
package kd.ebg.aqap.business.util.pojo;

@lombok.Data
public class BankResPaymentInfo {
    private final String accNo, accName, amount;
    private String bankStatus;
    private kd.ebg.aqap.common.entity.biz.status.PaymentState paymentState;
}
