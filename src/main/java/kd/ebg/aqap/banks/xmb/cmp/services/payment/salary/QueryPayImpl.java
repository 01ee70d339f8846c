/*
 * Queries the bank for the per-payee results of one salary transfer batch, requesting 10 records
 * per page and stepping the start offset until the reported total is covered. pack builds each
 * page request from the current page offset, and parse reads the header and records, maps status
 * letters to payment states and moves the page state forward through handPage. Records from every
 * page are collected in the EBContext result, and only on the last page are they matched to the
 * batch's stored payments by account, name and amount. The context must therefore be emptied on
 * the first and last page of each query so the next batch starts fresh.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.payment.salary;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.PackHelper;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.ParserHelper;
import kd.ebg.aqap.business.payment.atomic.AbstractQueryPayImplWithPage;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.util.CommonPayStatusMatchUtil;
import kd.ebg.aqap.business.util.ShowTipUtil;
import kd.ebg.aqap.business.util.pojo.BankResPaymentInfo;
import kd.ebg.aqap.business.util.pojo.MatchPayStatusModel;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.framework.bank.info.BankResponse;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.string.StringUtils;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 工资<br>
 * 查询转账结果
 *
 */
public class QueryPayImpl extends AbstractQueryPayImplWithPage implements IQueryPay {
    private final EBGLogger logger = EBGLogger.getInstance().getLogger(QueryPayImpl.class);

    /**
     * Only one payment is sent per query, because pack reads the batch number from the first
     * payment alone.
     */
    @Override
    public int getBatchSize() {
        return 1;
    }

    @Override
    public String pack(BankPayRequest bankPayRequest) {
        PaymentInfo[] paymentInfos = bankPayRequest.getPaymentInfoAsArray();
        Element body = JDomUtils.createRoot("body");
        JDomUtils.addChild(body, "batchNo", paymentInfos[0].getBankBatchSeqId());// 批次号
        JDomUtils.addChild(body, "pager", "true");
        // This page size must match the step of 10 that handPage adds to the start offset.
        JDomUtils.addChild(body, "size", "10");
        JDomUtils.addChild(body, "start", this.getCurrentPage());
        return PackHelper.getPackMessage(this.getBizCode(), Sequence.genSequence(), body);
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String res) {
        // Marking the page as last by default ends paging on the early return below, and also when
        // handPage finds no usable total.
        this.setLastPage(true);
        if ("1".equals(this.getCurrentPage())) {
            EBContext.getContext().setResult(null);
        }
        BankResponse rsp = ParserHelper.buildHeadMessage(res);
        // Any response code other than 0_0000 stops the query with an exception, so no page state
        // or context result is touched.
        if (!"0_0000".equals(rsp.getResponseCode())) {
            throw EBExceiptionUtil.serviceException(ShowTipUtil.getResponseErrorTips(rsp.getResponseCode(), rsp.getResponseMessage()));
        }
        Element body = ParserHelper.getBodyMessage(res);
        if (body.getChild("array") == null) {
            // With no record array the request's own payments are returned as they were, and no
            // paging takes place.
            return new EBBankPayResponse(bankPayRequest.getPaymentInfos());
        }else {
            handPage(body.getChildText("total"));
        }
        ArrayList<BankResPaymentInfo> bankResPaymentInfos = new ArrayList<>(16);
        Element array = body.getChild("array");
        List<Element> dtos = array.getChildren("dto");
      for(Element element : dtos) {
            String oppAcctNo = element.getChildText("oppAcctNo");
            String oppAcctName = element.getChildText("oppAcctName");
            String amt = element.getChildText("amt");
            String tfrStat = element.getChildText("tfrStat");
            BankResPaymentInfo bankResPaymentInfo = new BankResPaymentInfo(oppAcctNo, oppAcctName, amt);
            bankResPaymentInfo.setBankStatus(tfrStat);
            // The raw letter is kept as the bank status whatever state it maps to.
            bankResPaymentInfo.setPaymentState(ParserHelper.getPaymentState(tfrStat));
            bankResPaymentInfos.add(bankResPaymentInfo);
        }
        EBContext context = EBContext.getContext();   //获取上下文，跨页累积银行返回明细
        // The list is created on the first page, with the request's payment count as its capacity,
        // and is then reused on later pages through the same context.
        List<BankResPaymentInfo> result = Optional.ofNullable(context.getResult()).map(r -> (List<BankResPaymentInfo>) r).orElseGet(() -> {
            List<BankResPaymentInfo> newList = new ArrayList<>(bankPayRequest.getPaymentInfos().size());
            context.setResult(newList);
            return newList;
        });
        result.addAll(bankResPaymentInfos);
        if (isLastPage()) {
            MatchPayStatusModel matchPayStatusModel = new MatchPayStatusModel();
            matchPayStatusModel.setMatchRule("ACCOUNT_NAME_AMOUNT");
            matchPayStatusModel.setBankResPaymentInfoList(result);
            // Clearing the context before returning keeps this batch's records out of the next
            // query.
            context.setResult(null);  //清空上下文
            // Matching is done against every stored payment in the batch, found by the first
            // payment's batch number, not just the payments in this request.
            List<PaymentInfo> allPaymentInfo = CommonPayStatusMatchUtil.getAllPaymentInfoByBankBatchNo(bankPayRequest.getPaymentInfos().get(0).getBankBatchSeqID());
            return new EBBankPayResponse(CommonPayStatusMatchUtil.HandlePayStatus(matchPayStatusModel, allPaymentInfo));
        } else {
            // Pages before the last return an empty response, so no payment state changes until
            // every record has been collected.
            return new EBBankPayResponse();
        }
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return "01603020104A0217";
    }

    @Override
    public String getBizDesc(){ return ResManager.loadKDString("转账批次明细查询","QueryPayImpl_6",
                                                              "ebg-aqap-banks-xmb-cmp",new Object[0]);
                             }

    @Override
    public void configFactory(ConnectionFactory factory) {
        super.configFactory(factory);
        // The bank is sent form-encoded content, so this header replaces whatever the parent class
        // set.
        factory.setHttpHeader("Content-Type", "application/x-www-form-urlencoded");
    }

    @Override
    public Boolean SupportPage() { //是否支持分页
        return true;
    }

    /**
     * 处理分页数据
     */
    private void handPage(String total) {
        if (StringUtils.isNotEmpty(total)) {
            // A total that is not a number makes parseInt throw NumberFormatException, which ends
            // the page.
            int totalCount = Integer.parseInt(total);
            int count = Integer.parseInt(this.getCurrentPage()) + 10;
            // With start 1 and total 25: 11-1=10<25 moves to start 11, then 21-1=20<25 moves to
            // 21, then 31-1=30 is not below 25, so that page is the last.
            if (count - 1 < totalCount) {
                this.setLastPage(false);
                this.setCurrentPage(count);
                return;
            }
        }
        this.setLastPage(true);
    }
}
