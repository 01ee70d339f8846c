// Stand-in for the platform.
package kd.ebg.aqap.common.framework.bank.meta.template;

import java.util.List;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
public abstract class FBEMetaDataTemplate {
    private String exchangeProtocol, charSet, bankName, bankVersionID, bankShortName, bankVersionName, description;
    @Accessors(fluent = true)
    private String ipDesc, portName;
    private int timeOut;
    private List<String> keyNames;

    public FBEMetaDataTemplate builder() { return this; }

    public void build() { }
}
