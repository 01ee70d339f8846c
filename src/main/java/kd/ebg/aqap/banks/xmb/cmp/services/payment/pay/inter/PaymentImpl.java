/*
 * Cross-bank transfer under code 01603020104A0203. It sends the allocation body plus the payee's
 * bank name, and it inherits parse and the CommonQueryPayImpl status query.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.payment.pay.inter;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class PaymentImpl extends kd.ebg.aqap.banks.xmb.cmp.services.payment.allocation.PaymentImpl {

    @Override
    protected Element packBody(PaymentInfo paymentInfo) {
        Element body = super.packBody(paymentInfo);
        //收款行名
        JDomUtils.addChild(body, "oppBankName", paymentInfo.getIncomeBankName());
        return body;
    }

    @Override
    public String getBizCode() {
        return "01603020104A0203";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("跨行转账", "PaymentImpl_2", "ebg-aqap-banks-xmb-cmp", new Object[0]);
    }
}
