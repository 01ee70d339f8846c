/*
 * Fetches historical balances for one account and currency over a date range, using bank interface
 * code 01603020101A0009. pack writes account, currency and yyyyMMdd begin and end dates into a
 * body element, then wraps it through PackHelper with the biz code and a fresh sequence. parse
 * checks the response head, then turns every dto under the array node into one BalanceInfo.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.balance;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kd.ebg.aqap.banks.xmb.cmp.services.helper.PackHelper;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.ParserHelper;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.atomic.IHisBalance;
import kd.ebg.aqap.business.balance.bank.BalanceInfo;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class I01603020101A0009 extends AbstractBalanceImpl implements IHisBalance {

    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(I01603020101A0009.class);

    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        // getBizCode() puts the interface code into the message, so the bank can tell which
        // service is being called.
        return PackHelper.getPackMessage(this.getBizCode(), Sequence.genSequence(), PackHelper.getDateRangeBody(bankBalanceRequest));
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String rspStr) {
        // The head is checked before the body is read, so a failing head is handled before any dto
        // parsing.
        ParserHelper.judgeHeadMessage(rspStr);
        Element body = ParserHelper.getBodyMessage(rspStr);
        Element arrayElement = body.getChild("array");
        // A missing array node does not throw. It is logged and produces an empty response, so the
        // caller sees no balances.
        if (arrayElement == null) {
            logger.error("历史余额查询报错：array 节点为空");
            return new EBBankBalanceResponse();
        }
        List<BalanceInfo> balanceInfoList = new ArrayList<>(2);
        List<Element> list = arrayElement.getChildren("dto");
        // Currency and account come from the request, not the response, so every entry carries the
        // requested account. The balance strings are passed to the setters unparsed.
        for (Element dto : list) {
            BalanceInfo balanceInfo = new BalanceInfo();
            //币种代码
            setBankCurrency(balanceInfo, bankBalanceRequest.getBankCurrency());
            //账号信息
            setBankAcnt(balanceInfo, bankBalanceRequest.getAcnt());
            //账面余额
            String bookBal = JDomUtils.getChildText(dto, "bookBal");
            //可用余额
            String avaliableBal = JDomUtils.getChildText(dto, "avaliableBal");
            setCurrentBalance(balanceInfo, bookBal);
            setAvailableBalance(balanceInfo, avaliableBal);
            //余额时间
            String trDate = JDomUtils.getChildText(dto, "trDate");
            //格式为yyyyMMdd
            setBalanceDate(balanceInfo, trDate, DateTimeFormatter.BASIC_ISO_DATE);
            balanceInfoList.add(balanceInfo);
        }
        return new EBBankBalanceResponse(balanceInfoList);
    }

    @Override
    public LocalDate limitDate() {
        // Returns null, so this implementation gives no limit date.
        return null;
    }

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "01603020101A0009";
    }

    @Override
    public String getBizDesc() {
        return "";
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        // Every request for this query is sent with a form-urlencoded content type.
        factory.setHttpHeader("Content-Type", "application/x-www-form-urlencoded");
    }
}
