// Stand-in for the platform.
package kd.ebg.aqap.common.framework.bank.meta;

import java.util.*;
import kd.ebg.egf.common.framework.bank.api.*;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public interface BankMetaDataCollector {
    void baseConfigInit();
    void metaDataInit();
    List<BankLoginConfig> getFrontProxyConfig();
    List<BankLoginConfig> getBankLoginExtraConfig();
    List<Class<? extends IBankService>> getBizImplClasses();
    List<Class<? extends IBankBatchSeqIDCreator>> getBatchSeqIDClasses();
    List<Class<? extends IBankDetailSeqIDCreator>> getDetailSeqIDClasses();
    Map<String, String> getDetailUniqueRule();
}
