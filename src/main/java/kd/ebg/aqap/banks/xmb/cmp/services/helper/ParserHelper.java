/*
 * Reads bank answers. Every public call parses the whole response string again with SAXBuilder, so
 * using judgeHeadMessage and then getBodyMessage parses it twice. buildHeadMessage copies head
 * retCode and retMsg into a BankResponse. judgeHeadMessage turns any code other than 0_0000 into a
 * service exception with both values shown. getPaymentState maps the bank's transfer status
 * letter.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.helper;

import java.io.IOException;
import java.io.StringReader;

import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

public class ParserHelper {

    public static BankResponse buildHeadMessage(String rspStr) {
        Element head = getRoot(rspStr).getChild("head");
        BankResponse rsp = new BankResponse();
        //返回码
        rsp.setResponseCode(JDomUtils.getChildText(head, "retCode"));
        //返回信息
        rsp.setResponseMessage(JDomUtils.getChildText(head, "retMsg"));
        return rsp;
    }

    public static void judgeHeadMessage(String rspStr) {
        BankResponse rsp = buildHeadMessage(rspStr);
        // The literal is compared first, so a missing retCode (null) also counts as a failure.
        if (!"0_0000".equals(rsp.getResponseCode())) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getResponseErrorTips(rsp.getResponseCode(), rsp.getResponseMessage()));
        }
    }

    public static Element getBodyMessage(String rspStr) {
        // Returns null when the answer has no body element, and callers use the result directly.
        return getRoot(rspStr).getChild("body");
    }

    //状态字母：S成功，F失败，P或A已提交，其余未知
    public static PaymentState getPaymentState(String tfrStat) {
        // Matching is exact and case-sensitive: a lower-case s or null falls through to UNKNOWN.
        if ("S".equals(tfrStat)) {
            return PaymentState.SUCCESS;
        } else if ("F".equals(tfrStat)) {
            return PaymentState.FAIL;
        } else if ("P".equals(tfrStat) || "A".equals(tfrStat)) {
            return PaymentState.SUBMITED;
        }
        return PaymentState.UNKNOWN;
    }

    private static Element getRoot(String rspStr) {
        try {
            // Malformed or empty answer text is rethrown as a service exception that carries the
            // parser's message.
            return new SAXBuilder().build(new StringReader(rspStr)).getRootElement();
        } catch (JDOMException | IOException e) {
            throw EBExceiptionUtil.serviceException(e.getMessage());
        }
    }
}
