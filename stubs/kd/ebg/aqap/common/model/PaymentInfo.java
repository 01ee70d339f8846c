// Stand-in for the platform.
package kd.ebg.aqap.common.model;

import java.math.BigDecimal;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import lombok.*;

@Getter
@Setter
@lombok.experimental.Accessors(chain = true)
public class PaymentInfo {
    private String subBizType, accNo, incomeAccNo, incomeAccName, incomeBankName, currency, explanation;
    private String implClassName, queryImplClassName, packageKey, bankBatchSeqId, bankDetailSeqId, bankStatus, bankMsg;
    private boolean sameBank, urgent;
    private BigDecimal amount;
    private PaymentState paymentState;

    public String getBankBatchSeqId() { return bankBatchSeqId; }

    public String getBankBatchSeqID() { return bankBatchSeqId; }

    public boolean is2SameBank() { return sameBank; }

    public boolean is2Urgent() { return urgent; }
}
