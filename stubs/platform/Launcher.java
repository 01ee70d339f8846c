// Stand-in for the platform: loads the channel and runs one job from the command line.
package platform;

import com.google.common.collect.*;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;
import static java.util.stream.Collectors.toList;
import kd.ebg.aqap.banks.xmb.cmp.XmbCmpMetaDataImpl;
import kd.ebg.aqap.business.balance.atomic.*;
import kd.ebg.aqap.business.balance.bank.BankBalanceRequest;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.bank.*;
import kd.ebg.aqap.business.payment.atomic.*;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.util.CommonPayStatusMatchUtil;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.aqap.common.framework.bank.meta.template.FBEMetaDataTemplate;
import kd.ebg.aqap.common.model.*;
import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;

public class Launcher {
    static final XmbCmpMetaDataImpl META = new XmbCmpMetaDataImpl();

    public static void main(String[] args) throws Exception {
        META.baseConfigInit();
        META.metaDataInit();
        try {
            run(args);
        } catch (RuntimeException e) {
            out("ERROR " + e.getMessage());
        }
    }

    static void run(String[] args) throws Exception {
        if (args[0].equals("meta")) {
            for (Field field : FBEMetaDataTemplate.class.getDeclaredFields()) {
                field.setAccessible(true);
                out(field.getName() + ": " + field.get(META));
            }
            Iterables.concat(META.getFrontProxyConfig(), META.getBankLoginExtraConfig(), META.getBizImplClasses()).forEach(Launcher::out);
            out("sequence ID classes: " + META.getBatchSeqIDClasses() + META.getDetailSeqIDClasses() + "\n" + META.getPropertyConfig().getClass());
            out("detail unique rule: " + META.getDetailUniqueRule());
        } else if (args[0].endsWith("balance")) {
            boolean his = args[0].equals("hisbalance");
            service(AbstractBalanceImpl.class, c -> IHisBalance.class.isAssignableFrom(c) == his).doBiz(request(new BankBalanceRequest(), args)).getBalanceInfos().forEach(Launcher::out);
        } else if (args[0].equals("detail")) {
            Set<List<Object>> seen = new HashSet<>();
            for (DetailInfo detail : service(AbstractDetailImpl.class, c -> true).doBiz(request(new BankDetailRequest(), args)).getDetails()) {
                List<Object> key = new ArrayList<>();
                for (String name : META.getDetailUniqueRule().keySet()) {
                    Field field = DetailInfo.class.getDeclaredField(name);
                    field.setAccessible(true);
                    key.add(field.get(detail));
                }
                if (seen.add(key)) {
                    out(detail);
                }
            }
        } else {
            pay(args);
        }
    }

    static <T extends BankBalanceRequest> T request(T request, String[] args) {
        request.setAcnt(new BankAcnt(args[1]));
        request.setBankCurrency("01");
        if (args.length > 3) {
            request.setStartDate(LocalDate.parse(args[2], BASIC_ISO_DATE));
            request.setEndDate(LocalDate.parse(args[3], BASIC_ISO_DATE));
        }
        return request;
    }

    static void pay(String[] args) throws Exception {
        IPretreat pretreat = service(IPretreat.class, c -> true);
        Map<String, List<PaymentInfo>> packages = new LinkedHashMap<>();
        for (int i = 5; i < args.length; i++) {
            String[] payee = (args[i] + ",").split(",", -1);
            PaymentInfo info = new PaymentInfo().setSubBizType(args[1]).setAccNo(args[2]).setSameBank(Boolean.parseBoolean(args[3])).setUrgent(Boolean.parseBoolean(args[4]))
                    .setIncomeAccNo(payee[0]).setIncomeAccName(payee[1]).setAmount(new BigDecimal(payee[2])).setIncomeBankName(payee[3]).setCurrency("01").setExplanation(args[1]);
            pretreat.appendData(info);
            packages.computeIfAbsent(info.getPackageKey(), k -> new ArrayList<>()).add(info);
        }
        List<PaymentInfo> all = new ArrayList<>();
        for (List<PaymentInfo> group : packages.values()) {
            AbstractPayImpl payImpl = payImpl(group.get(0));
            for (List<PaymentInfo> chunk : Lists.partition(group, payImpl.getBatchSize())) {
                String batchSeqId = Sequence.genSequence();
                chunk.forEach(p -> p.setBankBatchSeqId(batchSeqId).setBankDetailSeqId(Sequence.genSequence()));
                CommonPayStatusMatchUtil.savePaymentInfos(chunk);
                all.addAll(payImpl.doBiz(new BankPayRequest(chunk)).getPaymentInfos());
            }
        }
        for (PaymentInfo first : all) {
            if (first.getPaymentState() == kd.ebg.aqap.common.entity.biz.status.PaymentState.SUBMITED && first.getBankStatus() == null) {
                Class<?> queryClass = payImpl(first).getQueryClass();
                AbstractQueryPayImpl query = service(AbstractQueryPayImpl.class, c -> c == queryClass);
                query.doBiz(new BankPayRequest(all.stream().filter(p -> p.getBankBatchSeqId().equals(first.getBankBatchSeqId()) && p.getBankStatus() == null).limit(query.getBatchSize()).collect(toList())));
            }
        }
        all.forEach(p -> out(p.getIncomeAccNo() + " " + p.getIncomeAccName() + " " + p.getAmount() + " " + p.getPaymentState() + " " + p.getBankStatus() + " " + p.getBankMsg()));
    }

    static AbstractPayImpl payImpl(PaymentInfo info) throws Exception {
        return service(AbstractPayImpl.class, c -> c.getName().equals(info.getImplClassName()));
    }

    static <T> T service(Class<T> type, Predicate<Class<?>> which) throws Exception {
        for (Class<?> c : META.getBizImplClasses()) {
            if (type.isAssignableFrom(c) && which.test(c)) {
                return type.cast(c.getDeclaredConstructor().newInstance());
            }
        }
        throw new IllegalStateException("no registered " + type.getSimpleName());
    }

    static void out(Object line) {
        System.out.println(line);
    }
}
