// Stand-in for the platform.
package kd.ebg.egf.common.framework.bank.info;

@lombok.Data
public class BankResponse {
    private String responseCode, responseMessage;
}
