// Stand-in for the bank's front server, keeping its state in memory.
package bank;

import com.google.common.io.ByteStreams;
import com.sun.net.httpserver.HttpServer;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.util.*;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
import static kd.ebg.egf.common.utils.xml.JDomUtils.addChild;

public class BankServer {
    final Map<String, BigDecimal> balances = new HashMap<>();
    final Map<String, String> names = new HashMap<>();
    /** acctNo, trDate, serialNo, drcrFlag, amt, oppAcctNo, oppAcctName, bookBal, purpose */
    final List<String[]> journal = new ArrayList<>();
    /** by bizSeqNo or batchNo: oppAcctNo, oppAcctName, amt, tfrStat, tfrMsg */
    final Map<String, List<String[]>> payments = new HashMap<>();

    public static HttpServer start(int port, String... accounts) throws Exception {
        BankServer bank = new BankServer();
        for (String account : accounts) {
            String[] a = account.split(":");
            bank.names.put(a[0], a[1]);
            bank.balances.put(a[0], new BigDecimal(a[2]));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            byte[] answer = bank.answer(new String(ByteStreams.toByteArray(exchange.getRequestBody()), UTF_8));
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
    }

    synchronized byte[] answer(String request) {
        Element head = new Element("head"), out = new Element("body");
        String error;
        try {
            Element message = new SAXBuilder().build(new StringReader(request)).getRootElement(), body = message.getChild("body");
            head.addContent(message.getChild("head").cloneContent());
            System.out.println(head.getChildText("transCode") + " " + new XMLOutputter().outputString(body));
            error = serve(head.getChildText("transCode").substring(10), head.getChildText("trDate"), body, out);
        } catch (Exception e) {
            error = "bad request: " + e;
        }
        head.removeChild("trDate");
        addChild(head, "retCode", error == null ? "0_0000" : "1_0001");
        addChild(head, "retMsg", error == null ? "success" : error);
        return new XMLOutputter().outputString(new Element("message").addContent(head).addContent(out)).getBytes(UTF_8);
    }

    String serve(String code, String date, Element body, Element out) {
        String acc = body.getChildText("acctNo");
        List<String[]> rows = payments.get(body.getChildText(code.equals("4A0204") ? "bizSeqNo" : "batchNo"));
        Element array = addChild(out, "array", null);
        if (code.equals("4A0204") && rows != null) {
            addChild(out, "tfrStat", rows.get(0)[3]);
            addChild(out, "tfrMsg", rows.get(0)[4]);
        } else if (code.equals("4A0217") && rows != null) {
            addChild(out, "total", rows.size());
            int start = Integer.parseInt(body.getChildText("start")) - 1;
            for (int i = start; i < rows.size() && i < start + Integer.parseInt(body.getChildText("size")); i++) {
                add(array, rows.get(i), "oppAcctNo", "oppAcctName", "amt", "tfrStat");
            }
        } else if (acc != null && !balances.containsKey(acc)) {
            return "no account " + acc;
        } else if (code.matches("1A000[19]|2A0001")) {
            boolean now = code.equals("1A0001");
            String end = now ? date : body.getChildText("endDt");
            for (LocalDate day = LocalDate.parse(now ? date : body.getChildText("begDt"), BASIC_ISO_DATE); day.format(BASIC_ISO_DATE).compareTo(end) <= 0; day = day.plusDays(1)) {
                String d = day.format(BASIC_ISO_DATE);
                BigDecimal dayEnd = balances.get(acc);
                for (String[] row : journal) {
                    if (row[0].equals(acc) && row[1].compareTo(d) > 0) {
                        dayEnd = dayEnd.subtract(signed(row));
                    } else if (row[0].equals(acc) && row[1].equals(d) && code.startsWith("2")) {
                        add(array, row, "acctNo", "trDate", "serialNo", "drcrFlag", "amt", "oppAcctNo", "oppAcctName", "bookBal", "purpose");
                    }
                }
                if (code.startsWith("1")) {
                    add(array, new String[]{dayEnd.toPlainString(), dayEnd.toPlainString(), d}, "bookBal", "avaliableBal", "trDate");
                }
            }
        } else if (code.matches("4A020[123]|4A0216")) {
            boolean salary = code.equals("4A0216");
            String error = null;
            rows = new ArrayList<>();
            for (Element payee : salary ? body.getChild("array").getChildren("dto") : Collections.singletonList(body)) {
                error = transfer(acc, payee, date, !code.equals("4A0203") && !salary);
                rows.add(new String[]{payee.getChildText("oppAcctNo"), payee.getChildText("oppAcctName"), payee.getChildText("amt"), error == null ? "S" : "F", error == null ? "success" : error});
            }
            payments.put(body.getChildText(salary ? "batchNo" : "bizSeqNo"), rows);
            return salary ? null : error;
        } else {
            return "unknown code or payment";
        }
        return null;
    }

    String transfer(String acc, Element payee, String date, boolean payeeHeldHere) {
        String to = payee.getChildText("oppAcctNo"), amt = payee.getChildText("amt"), serial = "S" + (journal.size() + 1);
        if (payeeHeldHere && !balances.containsKey(to)) {
            return "no payee account " + to;
        } else if (balances.get(acc).compareTo(new BigDecimal(amt)) < 0) {
            return "insufficient funds on " + acc;
        }
        book(new String[]{acc, date, serial, "D", amt, to, payee.getChildText("oppAcctName"), null, payee.getChildText("purpose")});
        if (balances.containsKey(to)) {
            book(new String[]{to, date, serial, "C", amt, acc, names.get(acc), null, payee.getChildText("purpose")});
        }
        return null;
    }

    void book(String[] row) {
        balances.put(row[0], balances.get(row[0]).add(signed(row)));
        row[7] = balances.get(row[0]).toPlainString();
        journal.add(row);
    }

    static BigDecimal signed(String[] row) {
        return "D".equals(row[3]) ? new BigDecimal(row[4]).negate() : new BigDecimal(row[4]);
    }

    static void add(Element array, String[] row, String... tags) {
        Element dto = addChild(array, "dto", null);
        for (int i = 0; i < tags.length; i++) {
            addChild(dto, tags[i], row[i]);
        }
    }
}
