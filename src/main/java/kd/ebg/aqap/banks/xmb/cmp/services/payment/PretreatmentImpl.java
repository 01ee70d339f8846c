/*
 * Prepares a payment before it is sent. It chooses the implementation class from the payment's
 * sub-business type and builds a package key from account, same-bank and urgency values.
 * appendData runs that choice and copies the implementation name, query implementation name and
 * package key onto the PaymentInfo. The remaining IPretreat methods return null or false.
 */
package kd.ebg.aqap.banks.xmb.cmp.services.payment;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.xmb.cmp.services.payment.allocation.PaymentImpl;
import kd.ebg.aqap.business.payment.atomic.BusiImplInfo;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class PretreatmentImpl implements IPretreat {

    @Override
    public BusiImplInfo getBusiImplInfo(PaymentInfo paymentInfo) {
        BusiImplInfo busiImplInfo = new BusiImplInfo();
        //业务子类型
        String subBizType = paymentInfo.getSubBizType();

        // Example key: "accNo=123;sameBank=true;urgent=false". Payments with the same account,
        // same-bank flag and urgency flag get equal keys.
        StringBuilder packageKey = new StringBuilder();
        packageKey.append("accNo=");
        packageKey.append(paymentInfo.getAccNo());
        packageKey.append(';');
        packageKey.append("sameBank=");
        packageKey.append(paymentInfo.is2SameBank());
        packageKey.append(';');
        packageKey.append("urgent=");
        packageKey.append(paymentInfo.is2Urgent());

        busiImplInfo.setPackageKey(packageKey.toString());

        // Allocation and salary payments each map to one class. "pay" is split by the same-bank
        // flag into intra-bank or inter-bank. Any other value, including null, throws a service
        // exception that names the type.
        if ("pay_for_capital_allocation".equals(subBizType)) {
            busiImplInfo.setImplName(PaymentImpl.class.getName());
        } else if ("pay_for_salary".equals(subBizType)) {
            busiImplInfo.setImplName(kd.ebg.aqap.banks.xmb.cmp.services.payment.salary.PaymentImpl.class.getName());
        } else if ("pay".equals(subBizType)) {
            if (paymentInfo.is2SameBank()) {
                busiImplInfo.setImplName(kd.ebg.aqap.banks.xmb.cmp.services.payment.pay.intra.PaymentImpl.class.getName());
            } else {
                busiImplInfo.setImplName(kd.ebg.aqap.banks.xmb.cmp.services.payment.pay.inter.PaymentImpl.class.getName());
            }
        } else {
            //未实现的业务类型
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("未实现该种业务类型%s，请检查该业务类型是否正确。", "PretreatmentImpl_1", "ebg-aqap-banks-xmb-cmp", new Object[0]), subBizType));
        }
        return busiImplInfo;
    }


    /**
     * 根据业务子类型为支付信息附加实现类、查询实现类和打包键。
     */
    @Override
    public void appendData(PaymentInfo paymentInfo) {
        // The exception thrown for an unknown sub-business type propagates from here, and the
        // PaymentInfo is left unchanged.
        BusiImplInfo busiImplInfo = getBusiImplInfo(paymentInfo);
        paymentInfo.setImplClassName(busiImplInfo.getImplName());
        // getBusiImplInfo never sets a query implementation name, so this copies whatever
        // BusiImplInfo holds after construction.
        paymentInfo.setQueryImplClassName(busiImplInfo.getQueryImplName());
        paymentInfo.setPackageKey(busiImplInfo.getPackageKey());
    }

    @Override
    public EBBankPayResponse doBiz(BankPayRequest bankPayRequest) {
        return null;
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        return null;
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        // Always returns false, whatever payment is passed in.
        return false;
    }


}
