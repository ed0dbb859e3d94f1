// Stand-in back-end server: a store's money and figures — payments received through the platform
// code, the balance, withdrawals and the ledger, promoters, visits, and the 7-day reports computed
// from them and from the orders. Payments, visits and promoters come from customers, through
// pay(), visit() and promote().
package server;

import com.daltetia.common.proto.MClientIncomeReport;
import com.daltetia.common.proto.MClientOrderReport;
import com.daltetia.common.proto.MClientVisitReport;
import com.daltetia.common.proto.MIncomeReportDay;
import com.daltetia.common.proto.MOrder;
import com.daltetia.common.proto.MOrderReportDay;
import com.daltetia.common.proto.MReceivables;
import com.daltetia.common.proto.MReceivablesList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreExport;
import com.daltetia.common.proto.MStoreExportList;
import com.daltetia.common.proto.MStoreFx;
import com.daltetia.common.proto.MStoreFxList;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.common.proto.MStoreMoney;
import com.daltetia.common.proto.MStoreMoneyList;
import com.daltetia.common.proto.MVisitReportDay;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Finance {
    private final Accounts accounts;
    private final Orders orders;
    public final Map<String, List<MReceivables>> payments = new HashMap<>();
    public final Map<String, List<MStoreMoney>> ledger = new HashMap<>();
    public final Map<String, List<MStoreExport>> withdrawals = new HashMap<>();
    /** Visits by store id: visitor and time. */
    public final Map<String, List<String[]>> visits = new HashMap<>();
    /** Promoters by store id, with their level kept beside each. */
    public final Map<String, List<Object[]>> promoters = new HashMap<>();

    Finance(Accounts accounts, Orders orders) {
        this.accounts = accounts;
        this.orders = orders;
    }

    private MStoreInfo store(String storeId) {
        Accounts.Account account = accounts.byId(storeId);
        if (account == null) {
            throw new IllegalArgumentException("no store " + storeId);
        }
        return account.store;
    }

    private static BigDecimal money(String text) {
        return new BigDecimal(text).setScale(2, RoundingMode.HALF_UP);
    }

    /** A customer pays the store through the platform code at the given time "yyyy-MM-dd HH:mm". */
    public void pay(String storeId, String payer, String amount, String remark, String time) {
        Cards.of(payments, storeId).add(0, new MReceivables(Server.newId(), money(amount).toPlainString(), time, payer, remark));
        MStoreInfo store = store(storeId);
        store.balance = money(store.balance).add(money(amount)).toPlainString();
        Cards.of(ledger, storeId).add(0, new MStoreMoney("收款 " + payer, time, money(amount).toPlainString(), 1));
    }

    /** A customer opens the store's page at the given time. */
    public void visit(String storeId, String visitor, String time) {
        Cards.of(visits, storeId).add(new String[]{visitor, time});
    }

    /** A customer promotes the store at a level (1 to 3). */
    public void promote(String storeId, int level, MStoreFx promoter) {
        Cards.of(promoters, storeId).add(new Object[]{level, promoter});
    }

    /** Arguments: start and end day "yyyy-MM-dd", both optional. */
    public MReceivablesList MReceivablesList(Call c) {
        List<MReceivables> found = new ArrayList<>();
        for (MReceivables r : Cards.of(payments, c.account().id)) {
            String day = r.time.substring(0, 10);
            if ((c.str(0) == null || day.compareTo(c.str(0)) >= 0) && (c.str(1) == null || day.compareTo(c.str(1)) <= 0)) {
                found.add(r);
            }
        }
        return new MReceivablesList(c.page(found));
    }

    public MStoreMoneyList MStoreMoneyList(Call c) {
        return new MStoreMoneyList(c.page(Cards.of(ledger, c.account().id)));
    }

    public MStoreExportList MStoreExportList(Call c) {
        return new MStoreExportList(c.page(Cards.of(withdrawals, c.account().id)));
    }

    /** Arguments: channel, account, amount, real name. The amount leaves the balance at once. */
    public MRet MStoreExport(Call c) {
        MStoreInfo store = c.account().store;
        BigDecimal amount;
        try {
            amount = money(c.str(2));
        } catch (RuntimeException e) {
            throw new ApiError("请输入正确的金额");
        }
        if (amount.signum() <= 0) {
            throw new ApiError("请输入正确的金额");
        }
        if (amount.compareTo(money(store.balance)) > 0) {
            throw new ApiError("可提现余额不足");
        }
        store.balance = money(store.balance).subtract(amount).toPlainString();
        String now = Cards.now();
        Cards.of(withdrawals, c.account().id).add(0, new MStoreExport(Server.newId(), c.str(0), c.str(1), c.str(3), amount.toPlainString(), 1, now));
        Cards.of(ledger, c.account().id).add(0, new MStoreMoney("提现到" + c.str(0), now, amount.toPlainString(), 2));
        return new MRet(0, "");
    }

    /** Arguments: level 1 to 3, and 1 orders or 2 income (both lists carry both figures). */
    public MStoreFxList MStoreFxList(Call c) {
        List<MStoreFx> all = new ArrayList<>();
        int orders = 0;
        BigDecimal income = BigDecimal.ZERO;
        for (Object[] entry : Cards.of(promoters, c.account().id)) {
            MStoreFx fx = (MStoreFx) entry[1];
            if ((int) entry[0] == c.dbl(0).intValue()) {
                all.add(fx);
                orders += Integer.parseInt(fx.totalFx);
                income = income.add(money(fx.totalMoney));
            }
        }
        return new MStoreFxList(c.page(all), String.valueOf(orders), income.toPlainString());
    }

    /** The last 7 days, the oldest first, as "yyyy-MM-dd". */
    static List<String> week() {
        List<String> days = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            days.add(LocalDate.now().minusDays(i).toString());
        }
        return days;
    }

    public MClientOrderReport MClientOrderReport(Call c) {
        List<MOrderReportDay> days = new ArrayList<>();
        int total = 0, paid = 0, shipped = 0;
        BigDecimal paidMoney = BigDecimal.ZERO;
        Set<String> payers = new HashSet<>();
        for (String day : week()) {
            int dayTotal = 0, dayPaid = 0, dayShipped = 0;
            for (MOrder o : Cards.of(orders.orders, c.account().id)) {
                if (o.time.startsWith(day)) {
                    dayTotal++;
                    if (o.state != -1 && o.state != Orders.UNPAID) {
                        dayPaid++;
                        paidMoney = paidMoney.add(money(o.price));
                        payers.add(o.address.name);
                    }
                    if (o.press != null) {
                        dayShipped++;
                    }
                }
            }
            days.add(new MOrderReportDay(day, "" + dayTotal, "" + dayPaid, "" + dayShipped));
            total += dayTotal;
            paid += dayPaid;
            shipped += dayShipped;
        }
        String rate = total == 0 ? "0" : BigDecimal.valueOf(paid * 100L).divide(BigDecimal.valueOf(total), 2, RoundingMode.HALF_UP).toPlainString();
        String avg = paid == 0 ? "0.00" : paidMoney.divide(BigDecimal.valueOf(paid), 2, RoundingMode.HALF_UP).toPlainString();
        return new MClientOrderReport("" + total, "" + paid, "" + shipped, "" + payers.size(), rate, avg, days);
    }

    public MClientVisitReport MClientVisitReport(Call c) {
        List<MVisitReportDay> days = new ArrayList<>();
        Set<String> visitors = new HashSet<>();
        int total = 0;
        for (String day : week()) {
            Set<String> dayVisitors = new HashSet<>();
            int dayTotal = 0;
            for (String[] visit : Cards.of(visits, c.account().id)) {
                if (visit[1].startsWith(day)) {
                    dayVisitors.add(visit[0]);
                    dayTotal++;
                }
            }
            visitors.addAll(dayVisitors);
            total += dayTotal;
            days.add(new MVisitReportDay(day, "" + dayVisitors.size(), "" + dayTotal));
        }
        return new MClientVisitReport("" + visitors.size(), "" + total, days);
    }

    public MClientIncomeReport MClientIncomeReport(Call c) {
        List<MIncomeReportDay> days = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal max = BigDecimal.ZERO;
        for (String day : week()) {
            BigDecimal sum = BigDecimal.ZERO.setScale(2);
            for (MReceivables r : Cards.of(payments, c.account().id)) {
                if (r.time.startsWith(day)) {
                    sum = sum.add(money(r.money));
                }
            }
            days.add(new MIncomeReportDay(day, sum.toPlainString()));
            total = total.add(sum);
            max = max.max(sum);
        }
        return new MClientIncomeReport(total.setScale(2).toPlainString(), max.setScale(2).toPlainString(),
                total.divide(BigDecimal.valueOf(7), 2, RoundingMode.HALF_UP).toPlainString(), days);
    }
}
