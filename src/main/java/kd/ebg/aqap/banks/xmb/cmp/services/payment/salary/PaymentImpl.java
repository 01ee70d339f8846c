/*
 * Sends a whole salary batch in one request under code 01603020104A0216. The body holds the batch
 * number and payer account, one dto per payee built by the inherited packBody, and then the count
 * and total amount. QueryPayImpl fetches the per-payee results, and the inherited parse marks
 * every payee from the single head result.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.payment.salary;

import java.math.BigDecimal;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.PackHelper;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class PaymentImpl extends kd.ebg.aqap.banks.xmb.cmp.services.payment.allocation.PaymentImpl {

    //一个批次的工资一次发送
    @Override
    public int getBatchSize() {
        // With the largest int as batch size, the batch is never split across requests.
        return Integer.MAX_VALUE;
    }

    @Override
    public Class<? extends IQueryPay> getQueryClass() {
        return QueryPayImpl.class;
    }

    @Override
    public String pack(BankPayRequest bankPayRequest) {
        PaymentInfo[] paymentInfos = bankPayRequest.getPaymentInfoAsArray();
        Element body = JDomUtils.createRoot("body");
        // Batch number and payer come from the first payment only; an empty request fails here
        // with an index error.
        JDomUtils.addChild(body, "batchNo", paymentInfos[0].getBankBatchSeqId());// 批次号
        //付款账号
        JDomUtils.addChild(body, "acctNo", paymentInfos[0].getAccNo());
        Element array = JDomUtils.addChild(body, "array", null);
        BigDecimal sum = BigDecimal.ZERO;
        for (PaymentInfo paymentInfo : paymentInfos) {
            //收款人明细
            array.addContent(packBody(paymentInfo).setName("dto"));
            sum = sum.add(paymentInfo.getAmount());
        }
        //总笔数
        JDomUtils.addChild(body, "total", paymentInfos.length);
        //总金额
        JDomUtils.addChild(body, "amt", sum.toPlainString());
        return PackHelper.getPackMessage(this.getBizCode(), Sequence.genSequence(), body);
    }

    @Override
    public String getBizCode() {
        return "01603020104A0216";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("工资代发", "PaymentImpl_3", "ebg-aqap-banks-xmb-cmp", new Object[0]);
    }
}
