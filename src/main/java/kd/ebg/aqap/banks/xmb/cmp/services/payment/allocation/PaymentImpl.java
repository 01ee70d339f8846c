/*
 * Submits one fund-allocation payment under code 01603020104A0201. pack sends the first
 * PaymentInfo's payer, payee, amount, currency, purpose and bizSeqNo, and parse decides the
 * outcome from the answer head alone. The intra-bank, inter-bank and salary classes extend this
 * class by replacing the code, the body (packBody) or the whole pack. They inherit parse, and all
 * but salary also inherit CommonQueryPayImpl as the query class.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.payment.allocation;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.PackHelper;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.ParserHelper;
import kd.ebg.aqap.banks.xmb.cmp.services.payment.CommonQueryPayImpl;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class PaymentImpl extends AbstractPayImpl {

    @Override
    public Class<? extends IQueryPay> getQueryClass() {
        // The final result is fetched later by CommonQueryPayImpl using the same bizSeqNo that
        // packBody sends.
        return CommonQueryPayImpl.class;
    }

    @Override
    public String pack(BankPayRequest bankPayRequest) {
        return PackHelper.getPackMessage(this.getBizCode(), Sequence.genSequence(), packBody(bankPayRequest.getPaymentInfoAsArray()[0]));
    }

    /**
     * Returns a detached body element that subclasses extend with more fields or rename and nest,
     * as the salary batch does for each payee.
     */
    protected Element packBody(PaymentInfo paymentInfo) {
        Element body = JDomUtils.createRoot("body");
        //付款账号
        JDomUtils.addChild(body, "acctNo", paymentInfo.getAccNo());
        //收款账号
        JDomUtils.addChild(body, "oppAcctNo", paymentInfo.getIncomeAccNo());
        //收款户名
        JDomUtils.addChild(body, "oppAcctName", paymentInfo.getIncomeAccName());
        //金额
        JDomUtils.addChild(body, "amt", paymentInfo.getAmount().toPlainString());
        //币种
        JDomUtils.addChild(body, "currency", paymentInfo.getCurrency());
        //用途
        JDomUtils.addChild(body, "purpose", paymentInfo.getExplanation());
        //支付流水号
        JDomUtils.addChild(body, "bizSeqNo", paymentInfo.getBankDetailSeqId());
        return body;
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String rspStr) {
        // The head is read without throwing, so a rejected request becomes a FAIL state on the
        // payments instead of an exception.
        BankResponse rsp = ParserHelper.buildHeadMessage(rspStr);
        for (PaymentInfo paymentInfo : bankPayRequest.getPaymentInfos()) {
            // The same head result applies to every payment in the request. Acceptance only gives
            // SUBMITED, and the query class settles SUCCESS or FAIL later.
            if ("0_0000".equals(rsp.getResponseCode())) {
                paymentInfo.setPaymentState(PaymentState.SUBMITED);
            } else {
                paymentInfo.setPaymentState(PaymentState.FAIL);
                // On failure only the message is stored; bankStatus is left unset.
                paymentInfo.setBankMsg(rsp.getResponseMessage());
            }
        }
        return new EBBankPayResponse(bankPayRequest.getPaymentInfos());
    }

    @Override
    public String getBizCode() {
        return "01603020104A0201";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("资金调拨", "PaymentImpl_0", "ebg-aqap-banks-xmb-cmp", new Object[0]);
    }
}
