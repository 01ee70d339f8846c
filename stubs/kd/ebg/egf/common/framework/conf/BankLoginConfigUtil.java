// Stand-in for the platform.
package kd.ebg.egf.common.framework.conf;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import kd.ebg.egf.common.model.bank.login.BankLoginConfig;

public class BankLoginConfigUtil {
    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name, MultiLangEnumBridge desc, String defaultValue, boolean required, boolean editable) {
        return new BankLoginConfig(key, name, desc, defaultValue, required, editable);
    }

    public static BankLoginConfig getMlBankLoginConfig(String key, MultiLangEnumBridge name, String defaultValue) {
        return getMlBankLoginConfig(key, name, null, defaultValue, false, true);
    }

    public static String getBankLoginConfigValue(String key) { return System.getProperty(key); }
}
