/*
 * Builds the XML text sent to the bank. getPackMessage places a head with transaction code,
 * sequence number and BankBusinessConfig's bank date under a message root, then appends the
 * caller's body. getDateRangeBody builds the account, currency and begin/end date body used by the
 * range queries.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.helper;

import java.time.format.DateTimeFormatter;

import kd.ebg.aqap.banks.xmb.cmp.BankBusinessConfig;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;
import org.jdom2.output.XMLOutputter;

public class PackHelper {

    public static String getPackMessage(String transCode, String seqNo, Element body) {
        Element message = JDomUtils.createRoot("message");
        Element head = JDomUtils.addChild(message, "head", null);
        //交易码
        JDomUtils.addChild(head, "transCode", transCode);
        //流水号
        JDomUtils.addChild(head, "seqNo", seqNo);
        //交易日期
        JDomUtils.addChild(head, "trDate", BankBusinessConfig.getBankDate());
        // The body is added after the head, so the message always has head first and body second.
        message.addContent(body);
        // Because an Element is output rather than a Document, the text has no XML declaration and
        // is just <message>…</message> in JDOM's default compact format.
        return new XMLOutputter().outputString(message);
    }

    /**
     * 账号、币种和起止日期的报文体，历史余额和明细查询共用。
     */
    public static Element getDateRangeBody(BankBalanceRequest bankBalanceRequest) {
        /*
         * <body>
         *  <acctNo>账号</acctNo>
         *  <currency>01</currency>  币种
         *  <begDt>20190913</begDt>  开始日期
         *  <endDt>20190913</endDt>  结束日期
         * </body>
         */
        Element body = JDomUtils.createRoot("body");
        // Start and end dates must be set; formatting a null date throws before anything is sent.
        JDomUtils.addChild(body, "acctNo", bankBalanceRequest.getAcnt().getAccNo());
        JDomUtils.addChild(body, "currency", bankBalanceRequest.getBankCurrency());
        // BASIC_ISO_DATE renders a date such as 2019-09-13 as "20190913", the format the bank
        // expects for begDt and endDt.
        JDomUtils.addChild(body, "begDt", bankBalanceRequest.getStartDate().format(DateTimeFormatter.BASIC_ISO_DATE));
        JDomUtils.addChild(body, "endDt", bankBalanceRequest.getEndDate().format(DateTimeFormatter.BASIC_ISO_DATE));
        return body;
    }
}
