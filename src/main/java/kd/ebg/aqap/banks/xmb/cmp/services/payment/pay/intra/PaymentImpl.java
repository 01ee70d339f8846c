/*
 * Same-bank transfer that shares the allocation payment's body, parsing and status query, and
 * differs only by code 01603020104A0202 and its description.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.payment.pay.intra;

import kd.bos.dataentity.resource.ResManager;

public class PaymentImpl extends kd.ebg.aqap.banks.xmb.cmp.services.payment.allocation.PaymentImpl {

    @Override
    public String getBizCode() {
        return "01603020104A0202";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("转账/内部转账", "PaymentImpl_1", "ebg-aqap-banks-xmb-cmp", new Object[0]);
    }
}
