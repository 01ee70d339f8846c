// Stand-in for the platform.
package kd.ebg.aqap.business.detail.atomic;

import kd.ebg.aqap.business.detail.bank.*;

public abstract class AbstractDetailImpl extends kd.ebg.egf.common.framework.bank.api.AbstractBankImpl<BankDetailRequest, EBBankDetailResponse> { }
