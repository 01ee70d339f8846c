// Stand-in for the platform.
package kd.ebg.aqap.business.detail.bank;

@lombok.Data
public class EBBankDetailResponse {
    private final java.util.List<DetailInfo> details;
}
