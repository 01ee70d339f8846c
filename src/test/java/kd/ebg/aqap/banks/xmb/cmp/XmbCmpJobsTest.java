/*
 * Runs the adapter end to end against an in-process BankServer. Before each test a fresh server
 * starts with accounts A1 (1000), B2 (200) and C3 (0). Each test runs Launcher commands, captures
 * the console text they print and checks it. The expected numbers follow the server's bookings:
 * payments move balances, historical balances are rebuilt from the journal, and refused transfers
 * show up as FAIL states.
 */
package kd.ebg.aqap.banks.xmb.cmp;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import bank.BankServer;
import kd.ebg.aqap.banks.xmb.cmp.services.helper.ParserHelper;
import kd.ebg.aqap.banks.xmb.cmp.services.payment.salary.QueryPayImpl;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.egf.common.context.EBContext;
import org.junit.Before;
import org.junit.Test;
import platform.Launcher;

public class XmbCmpJobsTest {

    @Before
    public void startBank() throws Exception {
        System.setProperty("ip", "localhost");
        // Port 0 lets the system pick a free port, and the port actually bound is read back and
        // published as the port property.
        System.setProperty("port", "" + BankServer.start(0, "A1:Ann:1000", "B2:Bob:200", "C3:Cy:0").getAddress().getPort());
        // The server books transfers and reports current balances on the head trDate, so the
        // expected dates below start at 20260301.
        System.setProperty("testEnvTime", "20260301");
    }

    /**
     * Whatever Launcher writes to System.out is captured by swapping the stream, and it is decoded
     * as UTF-8 so the Chinese error text stays intact.
     */
    private static String run(String args) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Launcher.main(args.split(" "));
        System.setOut(console);
        return out.toString("UTF-8");
    }

    @Test
    public void meta() throws Exception {
        String meta = run("meta");
        assertTrue(meta.contains("bankVersionID: XMB_CMP") && meta.contains("maxValueNum=65535") && meta.contains("type=date8")
                && meta.contains("rule: {accNo=STRING, trDate=STRING, hostSerialNo=STRING, drcrFlag=STRING}"));
    }

    @Test
    public void balancesAndDetails() throws Exception {
        // Pays 100 from A1 to B2 on 20260301, which leaves A1 at 900 and B2 at 300; the date is
        // then moved to 20260302.
        run("pay pay A1 true false B2,Bob,100");
        System.setProperty("testEnvTime", "20260302");
        assertTrue(run("balance B2").contains("currentBalance=300"));
        // For 20260228 the server adds back the later debit, 900 - (-100) = 1000; for 20260301 no
        // row is later, so the balance stays 900.
        String his = run("hisbalance A1 20260228 20260302");
        assertTrue(his.contains("Balance=1000, balanceDate=2026-02-28") && his.contains("Balance=900, balanceDate=2026-03-01"));
        // The credit row on B2 carries serial S1, because it is the first journal row, and the
        // payer name Ann.
        assertTrue(run("detail B2 20260301 20260302").contains("accNo=B2, trDate=20260301, hostSerialNo=S1, drcrFlag=C, oppAccNo=A1, oppAccName=Ann"));
        // The server does not know Z9, so it answers retCode 1_0001 with retMsg "no account Z9".
        assertTrue(run("detail Z9 20260301 20260301").contains("ERROR bank answered 1_0001: no account Z9"));
    }

    @Test
    public void singlePayments() throws Exception {
        // Traced from A1 = 1000: 50 to C3 succeeds (950). 30 to X9, which the bank does not hold,
        // succeeds (920) because code 4A0203 skips the payee-account check. In the third call,
        // 5000 exceeds 920 and X9 is refused as payee. The business type wrong is not implemented.
        String out = run("pay pay_for_capital_allocation A1 true false C3,Cy,50") + run("pay pay A1 false true X9,Xu,30,XB")
                + run("pay pay A1 true false C3,Cy,5000 X9,Xu,1") + run("balance A1") + run("pay wrong A1 true false C3,Cy,1");
        assertTrue(out.contains("C3 Cy 50 SUCCESS S") && out.contains("X9 Xu 30 SUCCESS S") && out.contains("currentBalance=920"));
        // Refused submissions print null status because PaymentImpl.parse sets no bankStatus on
        // failure.
        assertTrue(out.contains("5000 FAIL null insufficient funds") && out.contains("X9 Xu 1 FAIL null no payee account X9"));
        assertTrue(out.contains("未实现该种业务类型wrong"));
    }

    @Test
    public void salaryBatchPages() throws Exception {
        String payees = "";
        // 25 payees of 10 each paid from B2, which holds 200: E0 to E19 use up the 200, and E20 to
        // E24 fail for insufficient funds while the batch itself is accepted.
        for (int i = 0; i < 25; i++) {
            payees += " E" + i + ",Em,10";
        }
        String out = run("pay pay_for_salary B2 true true" + payees);
        // <start>21</start> is the logged request body for the second result page. A1 then pays
        // E20 alone and succeeds.
        assertTrue(out.contains("<start>21</start>") && out.contains("E19 Em 10 SUCCESS S") && out.contains("E20 Em 10 FAIL F"));
        assertTrue(run("pay pay_for_salary A1 true true E20,Em,10").contains("E20 Em 10 SUCCESS S"));
        QueryPayImpl query = new QueryPayImpl();
        BankPayRequest request = new BankPayRequest(new ArrayList<>());
        String page = "<message><head><retCode>%s</retCode></head><body><total>25</total><array><dto/></array></body></message>";
        // Calls QueryPayImpl.parse directly: an error head must throw, and starting over at page 1
        // must leave one collected entry, not two.
        query.setCurrentPage(1);
        query.parse(request, String.format(page, "0_0000"));
        assertThrows(RuntimeException.class, () -> query.parse(request, String.format(page, "1_0001")));
        query.setCurrentPage(1);
        query.parse(request, String.format(page, "0_0000"));
        assertTrue(((List<?>) EBContext.getContext().getResult()).size() == 1);
    }

    @Test
    public void statusLetters() {
        String states = "";
        // P and A both map to SUBMITED, and X checks the fallback to UNKNOWN.
        for (String letter : "SFPAX".split("")) {
            states += ParserHelper.getPaymentState(letter);
        }
        assertTrue(states.equals("SUCCESSFAILSUBMITEDSUBMITEDUNKNOWN"));
    }
}
