// Stand-in for the platform.
package kd.ebg.aqap.business.payment.atomic;

public interface IQueryPay extends kd.ebg.egf.common.framework.bank.api.IBankService { }
