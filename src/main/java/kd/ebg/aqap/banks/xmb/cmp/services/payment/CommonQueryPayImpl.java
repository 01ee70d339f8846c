/*
 * Asks the bank for the outcome of one earlier single payment under code 01603020104A0204. The
 * payment is identified by its bizSeqNo. parse then writes the mapped PaymentState, the raw
 * tfrStat letter and tfrMsg onto that same PaymentInfo. The allocation, intra-bank and inter-bank
 * payment classes name this class as their query.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.payment;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.PackHelper;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.ParserHelper;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImpl;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class CommonQueryPayImpl extends AbstractQueryPayImpl {

    @Override
    public String pack(BankPayRequest bankPayRequest) {
        Element body = JDomUtils.createRoot("body");
        //支付流水号
        JDomUtils.addChild(body, "bizSeqNo", bankPayRequest.getPaymentInfoAsArray()[0].getBankDetailSeqId());
        return PackHelper.getPackMessage(this.getBizCode(), Sequence.genSequence(), body);
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String rspStr) {
        // A head code other than 0_0000 throws before any payment is changed, so the payment keeps
        // its earlier state.
        ParserHelper.judgeHeadMessage(rspStr);
        Element body = ParserHelper.getBodyMessage(rspStr);
        PaymentInfo paymentInfo = bankPayRequest.getPaymentInfoAsArray()[0];
        String tfrStat = body.getChildText("tfrStat");
        paymentInfo.setPaymentState(ParserHelper.getPaymentState(tfrStat));
        // The raw letter is kept next to the mapped state; for example, A gives SUBMITED with
        // bankStatus A.
        paymentInfo.setBankStatus(tfrStat);
        paymentInfo.setBankMsg(body.getChildText("tfrMsg"));
        return new EBBankPayResponse(bankPayRequest.getPaymentInfos());
    }

    @Override
    public String getBizCode() {
        return "01603020104A0204";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("支付结果查询", "CommonQueryPayImpl_0", "ebg-aqap-banks-xmb-cmp", new Object[0]);
    }
}
