/*
 * Describes one bank channel to a shared metadata template. It covers connection defaults,
 * localized names, the front-proxy and extra login settings, the service classes the channel
 * offers, and the fields that identify a unique transaction detail. The two init hooks fill state
 * through setters inherited from FBEMetaDataTemplate. The getters build and return a new list or
 * map on every call, so callers can change the result without affecting the next call.
 */
package kd.ebg.aqap.banks.xmb.cmp;

import com.google.common.collect.Lists;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.xmb.cmp.services.balance.BalanceImpl;
import kd.ebg.aqap.banks.xmb.cmp.services.balance.I01603020101A0009;
import kd.ebg.aqap.banks.xmb.cmp.services.detail.DetailImpl;
import kd.ebg.aqap.banks.xmb.cmp.services.payment.CommonQueryPayImpl;
import kd.ebg.aqap.banks.xmb.cmp.services.payment.PretreatmentImpl;
import kd.ebg.aqap.banks.xmb.cmp.services.payment.allocation.PaymentImpl;
import kd.ebg.aqap.banks.xmb.cmp.services.payment.salary.QueryPayImpl;
import kd.ebg.aqap.common.constant.DetailUniqueTypeEnum;
import kd.ebg.aqap.common.framework.bank.meta.BankMetaDataCollector;
import kd.ebg.aqap.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.bank.api.IBankBatchSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankDetailSeqIDCreator;
import kd.ebg.egf.common.framework.bank.api.IBankService;
import kd.ebg.egf.common.framework.conf.BankLoginConfigUtil;
import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public class XmbCmpMetaDataImpl extends FBEMetaDataTemplate implements BankMetaDataCollector {

    @Override
    public void baseConfigInit() {
        // Protocol, timeout and charset are set together before the builder relabels the IP and
        // port fields with localized text.
        this.setExchangeProtocol("HTTP");
        this.setTimeOut(3);
        this.setCharSet("UTF-8");
        //消息报文：通讯参数
        this.builder().ipDesc(ResManager.loadKDString("前置机IP地址", "XmbCmpMetaDataImpl_0", "ebg-aqap-banks-xmb-cmp", new Object[0])).
                portName(ResManager.loadKDString("通讯端口号", "XmbCmpMetaDataImpl_1", "ebg-aqap-banks-xmb-cmp", new Object[0])).build();
    }

    @Override
    public void metaDataInit() {
        this.setBankName(ResManager.loadKDString("厦门银行现金管理平台", "XmbCmpMetaDataImpl_2", "ebg-aqap-banks-xmb-cmp", new Object[0]));
        this.setBankVersionID("XMB_CMP");
        this.setBankShortName("XMB");
        this.setBankVersionName(ResManager.loadKDString("厦门银行现金管理平台直联系统", "XmbCmpMetaDataImpl_3", "ebg-aqap-banks-xmb-cmp", new Object[0]));
        // The description reuses resource key XmbCmpMetaDataImpl_2, so it shows exactly the same
        // localized text as the bank name.
        this.setDescription(ResManager.loadKDString("厦门银行现金管理平台", "XmbCmpMetaDataImpl_2", "ebg-aqap-banks-xmb-cmp", new Object[0]));
        // An empty list means this channel declares no key names.
        setKeyNames(Lists.newArrayList());
    }


    @Override
    public List<BankLoginConfig> getFrontProxyConfig() {
        // The port is an integer field capped at 65535, the highest TCP port. The protocol is
        // fixed to HTTP, read-only and hidden. The timeout defaults to "5", in minutes per its
        // label, and is also hidden.
        return Lists.newArrayList(
            BankLoginConfigUtil.getMlBankLoginConfig("frontProxy_Port", new MultiLangEnumBridge("金蝶代理服务端口号", "XmbCmpMetaDataImpl_6", "ebg-aqap-banks-xmb-cmp"), new MultiLangEnumBridge("金蝶前置机代理程序的端口号", "XmbCmpMetaDataImpl_7", "ebg-aqap-banks-xmb-cmp"), "", false, true).set2Integer().set2MaxValueNum(65535),
            BankLoginConfigUtil.getMlBankLoginConfig("frontProxyProtocol", new MultiLangEnumBridge("金蝶代理服务通讯协议", "XmbCmpMetaDataImpl_8", "ebg-aqap-banks-xmb-cmp"), "HTTP").set2ReadOnly().setHidden(true),
            BankLoginConfigUtil.getMlBankLoginConfig("frontProxy_timeOut", new MultiLangEnumBridge("金蝶代理服务超时时间(单位：分钟)", "XmbCmpMetaDataImpl_9", "ebg-aqap-banks-xmb-cmp"), "5").setHidden(true)
        );
    }

    @Override
    public List<BankLoginConfig> getBankLoginExtraConfig() {
        // This is an optional eight-digit date. Per its label it is only filled when a test bank
        // server runs on a date other than the current system date, and it is left empty in
        // production.
        return Lists.newArrayList(BankLoginConfigUtil
                .getMlBankLoginConfig("testEnvTime",
                        new MultiLangEnumBridge("银行测试系统日期", "XmbCmpMetaDataImpl_10", "ebg-aqap-banks-xmb-cmp"), new MultiLangEnumBridge("银行测试服务器日期非当前系统日期，测试环境使用，正式环境留空。", "XmbCmpMetaDataImpl_11", "ebg-aqap-banks-xmb-cmp"), "", false, true).set2Date8());
    }

    @Override
    public List<Class<? extends IBankService>> getBizImplClasses() {
        // Four of these classes are all named PaymentImpl. The imported one is the allocation
        // variant, and the rest are fully qualified so the names do not clash. I01603020101A0009
        // supplies historical balances.
        return Lists.newArrayList(
                //余额查询
                BalanceImpl.class,
                //明细查询
                DetailImpl.class,
                //资金调拨
                PaymentImpl.class,
                //跨行转账
                kd.ebg.aqap.banks.xmb.cmp.services.payment.pay.inter.PaymentImpl.class,
                //转账/内部转账
                kd.ebg.aqap.banks.xmb.cmp.services.payment.pay.intra.PaymentImpl.class,
                //工资代发
                kd.ebg.aqap.banks.xmb.cmp.services.payment.salary.PaymentImpl.class,
                //工资代发查询
                QueryPayImpl.class,
                //支付结果查询
                CommonQueryPayImpl.class,
                //支付预处理
                PretreatmentImpl.class,
                //历史余额
                I01603020101A0009.class
        );
    }

    @Override
    public List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses() {
        // No custom batch sequence ID creators are registered, and none for detail IDs below
        // either.
        return Lists.newArrayList();
    }

    @Override
    public List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses() {
        return Lists.newArrayList();
    }

    public BankPropertyConfig getPropertyConfig() {
        // A new BankBusinessConfig is created on each call. It comes from this package, which is
        // why it has no import.
        return new BankBusinessConfig();
    }

    @Override
    public Map<String, String> getDetailUniqueRule() {
        // LinkedHashMap keeps the insertion order: account, trade date, host serial number,
        // debit/credit flag. All four are compared as strings, so two details that match on all
        // four values count as the same record.
        Map<String, String> result = new LinkedHashMap<>(16);
        //账号
        result.put("accNo", DetailUniqueTypeEnum.STRING.getType());
        //交易日期
        result.put("trDate", DetailUniqueTypeEnum.STRING.getType());
        //流水号/记账流水号
        result.put("hostSerialNo", DetailUniqueTypeEnum.STRING.getType());
        //借贷标志
        result.put("drcrFlag", DetailUniqueTypeEnum.STRING.getType());
        return result;
    }
}
