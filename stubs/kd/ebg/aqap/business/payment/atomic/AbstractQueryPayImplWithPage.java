// Stand-in for the platform.
package kd.ebg.aqap.business.payment.atomic;

import kd.ebg.aqap.business.payment.bank.*;

@lombok.Data
public abstract class AbstractQueryPayImplWithPage extends AbstractQueryPayImpl {
    private String currentPage;
    private boolean lastPage;

    public void setCurrentPage(int currentPage) { this.currentPage = String.valueOf(currentPage); }

    public Boolean SupportPage() { return false; }

    @Override
    public EBBankPayResponse doBiz(BankPayRequest bankPayRequest) {
        setCurrentPage(1);
        EBBankPayResponse response;
        do {
            response = super.doBiz(bankPayRequest);
        } while (SupportPage() && !isLastPage());
        return response;
    }
}
