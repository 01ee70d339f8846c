// Stand-in for the platform.
package kd.ebg.aqap.business.util.pojo;

@lombok.Data
public class MatchPayStatusModel {
    private String matchRule;
    private java.util.List<BankResPaymentInfo> bankResPaymentInfoList;
}
