// Stand-in for the platform.
package kd.ebg.aqap.business.util;

import java.math.BigDecimal;
import java.util.*;
import kd.ebg.aqap.business.util.pojo.*;
import kd.ebg.aqap.common.model.PaymentInfo;

public class CommonPayStatusMatchUtil {
    private static final Map<String, List<PaymentInfo>> BATCHES = new HashMap<>();

    public static void savePaymentInfos(List<PaymentInfo> paymentInfos) { BATCHES.put(paymentInfos.get(0).getBankBatchSeqId(), paymentInfos); }

    public static List<PaymentInfo> getAllPaymentInfoByBankBatchNo(String bankBatchNo) { return BATCHES.get(bankBatchNo); }

    /** Rule ACCOUNT_NAME_AMOUNT: a record sets one payment of equal account, name and amount. */
    public static List<PaymentInfo> HandlePayStatus(MatchPayStatusModel model, List<PaymentInfo> paymentInfos) {
        List<PaymentInfo> unmatched = new ArrayList<>(paymentInfos);
        for (BankResPaymentInfo record : model.getBankResPaymentInfoList()) {
            unmatched.stream().filter(info -> info.getIncomeAccNo().equals(record.getAccNo()) && info.getIncomeAccName().equals(record.getAccName())
                    && info.getAmount().compareTo(new BigDecimal(record.getAmount())) == 0).findFirst().ifPresent(info -> {
                        unmatched.remove(info);
                        info.setPaymentState(record.getPaymentState()).setBankStatus(record.getBankStatus());
                    });
        }
        return paymentInfos;
    }
}
