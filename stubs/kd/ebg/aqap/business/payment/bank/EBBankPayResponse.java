// Stand-in for the platform.
package kd.ebg.aqap.business.payment.bank;

import java.util.*;
import kd.ebg.aqap.common.model.PaymentInfo;
import lombok.*;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class EBBankPayResponse {
    private List<PaymentInfo> paymentInfos = new ArrayList<>();
}
