/*
 * Builds the current-balance request and sets how it is sent. pack puts the account number and
 * currency into a body, and PackHelper wraps that body with code 01603020101A0001 and a new
 * sequence number. Parsing of the answer is handed to I01603020101A0009. configFactory sets a
 * form-urlencoded Content-Type header, while the payload is still the XML text that pack returns.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.balance;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.PackHelper;
import kd.ebg.aqap.business.balance.atomic.AbstractBalanceImpl;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.balance.bank.EBBankBalanceResponse;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.egf.common.framework.communication.ConnectionFactory;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class BalanceImpl extends AbstractBalanceImpl {

    @Override
    public String pack(BankBalanceRequest bankBalanceRequest) {
        Element body = JDomUtils.createRoot("body");
        JDomUtils.addChild(body, "acctNo", bankBalanceRequest.getAcnt().getAccNo());
        JDomUtils.addChild(body, "currency", bankBalanceRequest.getBankCurrency());
        return PackHelper.getPackMessage(this.getBizCode(), Sequence.genSequence(), body);
    }

    @Override
    public EBBankBalanceResponse parse(BankBalanceRequest bankBalanceRequest, String rspStr) {
        // A new I01603020101A0009 is created on each call, and this class reads no answer fields
        // itself, so changes to the balance answer layout belong in that class.
        return new I01603020101A0009().parse(bankBalanceRequest, rspStr);
    }

    @Override
    public String getBizCode() {
        return "01603020101A0001";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("余额查询", "BalanceImpl_0", "ebg-aqap-banks-xmb-cmp", new Object[0]);
    }

    @Override
    public void configFactory(ConnectionFactory factory) {
        factory.setHttpHeader("Content-Type", "application/x-www-form-urlencoded");
    }
}
