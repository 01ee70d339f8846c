/*
 * Queries an account's transactions over a date range under code 01603020102A0001 and turns every
 * dto of the answer into a DetailInfo. pack reuses PackHelper's shared body of account, currency
 * and begin and end dates. parse first runs ParserHelper.judgeHeadMessage, which throws unless the
 * head code is 0_0000, and then reads body/array.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.detail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.PackHelper;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.ParserHelper;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.DetailInfo;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.core.utils.Sequence;

import org.jdom2.Element;

public class DetailImpl extends AbstractDetailImpl {

    @Override
    public String pack(BankDetailRequest bankDetailRequest) {
        // getDateRangeBody takes a BankBalanceRequest, so the detail request is passed to it as
        // one.
        return PackHelper.getPackMessage(this.getBizCode(), Sequence.genSequence(), PackHelper.getDateRangeBody(bankDetailRequest));
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest bankDetailRequest, String rspStr) {
        ParserHelper.judgeHeadMessage(rspStr);
        // The answer must contain body/array; if either element is absent, the loop below fails
        // with a NullPointerException.
        Element arrayElement = ParserHelper.getBodyMessage(rspStr).getChild("array");
        List<DetailInfo> detailInfoList = new ArrayList<>(16);
        // An array with no dto children gives an empty list, not an error.
        for (Element dto : arrayElement.getChildren("dto")) {
            DetailInfo detailInfo = new DetailInfo();
            //账号
            detailInfo.setAccNo(bankDetailRequest.getAcnt().getAccNo());
            //交易日期
            detailInfo.setTrDate(dto.getChildText("trDate"));
            //流水号/记账流水号
            detailInfo.setHostSerialNo(dto.getChildText("serialNo"));
            //借贷标志
            detailInfo.setDrcrFlag(dto.getChildText("drcrFlag"));
            //交易金额
            detailInfo.setAmount(new BigDecimal(dto.getChildText("amt")));
            //对方账号
            detailInfo.setOppAccNo(dto.getChildText("oppAcctNo"));
            //对方户名
            detailInfo.setOppAccName(dto.getChildText("oppAcctName"));
            //交易后余额
            detailInfo.setBalance(new BigDecimal(dto.getChildText("bookBal")));
            //用途
            detailInfo.setExplanation(dto.getChildText("purpose"));
            detailInfoList.add(detailInfo);
        }
        return new EBBankDetailResponse(detailInfoList);
    }

    @Override
    public String getBizCode() {
        return "01603020102A0001";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("明细查询", "DetailImpl_0", "ebg-aqap-banks-xmb-cmp", new Object[0]);
    }
}
