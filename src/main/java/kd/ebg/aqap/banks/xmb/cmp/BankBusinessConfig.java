/*
 * Supplies the trDate placed in every request head: the testEnvTime login setting when it is not
 * empty, otherwise today's date in yyyyMMdd form, such as 20260301.
 */
package kd.ebg.aqap.banks.xmb.cmp;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kd.ebg.aqap.common.framework.properties.BankPropertyConfig;
import kd.ebg.egf.common.framework.conf.BankLoginConfigUtil;
import kd.ebg.egf.common.utils.string.StringUtils;

public class BankBusinessConfig extends BankPropertyConfig {

    public static String getBankDate() {
        //银行测试系统日期
        String testEnvTime = BankLoginConfigUtil.getBankLoginConfigValue("testEnvTime");
        return StringUtils.isNotEmpty(testEnvTime) ? testEnvTime : LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    }
}
