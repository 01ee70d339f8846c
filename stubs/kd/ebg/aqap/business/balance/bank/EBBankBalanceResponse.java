// Stand-in for the platform.
package kd.ebg.aqap.business.balance.bank;

import java.util.*;
import lombok.*;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class EBBankBalanceResponse {
    private List<BalanceInfo> balanceInfos = new ArrayList<>();
}
