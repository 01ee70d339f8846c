// Stand-in for the platform.
package kd.ebg.egf.common.model.bank.login;

import kd.ebg.egf.common.framework.lang.MultiLangEnumBridge;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class BankLoginConfig {
    private final String key;
    private final MultiLangEnumBridge name, desc;
    private final String defaultValue;
    private final boolean required, editable;
    private String type = "text";
    private boolean readOnly, hidden;
    private Integer maxValueNum;

    public BankLoginConfig set2Integer() { return setType("integer"); }

    public BankLoginConfig set2Date8() { return setType("date8"); }

    public BankLoginConfig set2MaxValueNum(int max) { return setMaxValueNum(max); }

    public BankLoginConfig set2ReadOnly() { return setReadOnly(true); }
}
