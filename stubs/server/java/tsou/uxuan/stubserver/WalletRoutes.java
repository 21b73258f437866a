/* Stand-in backend: the wallet: balance and its records (income, expenditure, withdrawals),
 * withdrawal accounts and banks, withdrawing, the frozen account, the pay password (kept as the
 * app sends it, encrypted), the consumption fund and the gold (integral) with their records. */
package tsou.uxuan.stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static tsou.uxuan.stubserver.Store.cast;
import static tsou.uxuan.stubserver.Store.map;
import static tsou.uxuan.stubserver.Store.num;
import static tsou.uxuan.stubserver.Store.str;

class WalletRoutes {
    /** 最低提现金额 */
    static final double MIN_EXTRACT = 10;
    static final int ALIPAY = 10;
    static final int EXTRACT_CHECKING = 10;
    private static final Map<String, Object> EXTRACT_STATUS = map("10", "审核中", "20", "提现成功", "30", "提现失败");

    static void register(final BackendServer s) {
        // 余额统计：余额、累计收入和支出
        s.route("app/account/1.0/myAccountAddUp", c -> {
            Map<String, Object> u = c.user();
            double in = 0, out = 0;
            for (Map<String, Object> r : s.store.where("accountRecords", "userId", u.get("userId"))) {
                if (num(r.get("changeType")) == 1) in += num(r.get("changeMoney"));
                else out += num(r.get("changeMoney"));
            }
            return map("accountMoney", round(num(u.get("usable"))), "totalIncome", round(in), "totalExpenditure", round(out),
                    "moneyExtractAble", frozen(s, u) == null ? 1 : 0);
        });
        s.route("app/ucoin/1.0/myUcoinAndAccount", c -> {
            Map<String, Object> u = c.user();
            Map<String, Object> cmoney = s.store.find("cmoneyAccounts", "userId", u.get("userId"));
            Map<String, Object> data = map("isSetPayPwd", !str(u.get("payPassword")).isEmpty(), "isHaveCmoneyAccount", cmoney == null ? 0 : 1);
            if (cmoney != null) data.put("cmoney", Store.money(num(cmoney.get("usableMoney"))));
            return data;
        });
        // 收支明细：incomeType 1 收入 0 支出，按年月(createTime 的 yyyy-MM)筛选；合计为该月的
        s.route("app/account/1.0/listAccountRecordNew", c -> {
            Map<String, Object> u = c.user();
            String month = c.str("year") + "-" + c.str("month");
            double in = 0, out = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : s.store.where("accountRecords", "userId", u.get("userId"))) {
                if (!str(r.get("createTime")).startsWith(month)) continue;
                boolean income = num(r.get("changeType")) == 1;
                if (income) in += num(r.get("changeMoney"));
                else out += num(r.get("changeMoney"));
                if (income == (c.num("incomeType", 1) == 1)) rows.add(r);
            }
            rows.sort(newestFirst("createTime"));
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) {
                Map<String, Object> r = cast(o);
                Map<String, Object> item = Store.pick(r, "id", "changeType", "changeTitle", "createTime", "remark", "businessId");
                item.put("changeMoney", Store.money(num(r.get("changeMoney"))));
                list.add(item);
            }
            return map("payMoney", Store.money(out), "incomeMoney", Store.money(in), "accountInfo", map("dataList", list, "totalPage", c.totalPage(rows)));
        });
        // 提现记录
        s.route("app/account/1.0/listAccountExtractRecord", c -> {
            List<Map<String, Object>> rows = s.store.where("withdrawals", "userId", c.user().get("userId"));
            rows.sort(newestFirst("extractTime"));
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) {
                Map<String, Object> r = cast(o);
                Map<String, Object> item = Store.pick(r, "id", "accountType", "accountName", "bankName", "cardNumber", "extractStatus", "extractTime", "remark");
                item.put("extractMoney", Store.money(num(r.get("extractMoney"))));
                item.put("extractStatusStr", EXTRACT_STATUS.get(str((long) num(r.get("extractStatus")))));
                list.add(item);
            }
            return map("dataList", list, "totalPage", c.totalPage(rows));
        });

        // 提现账号
        s.route("app/account/1.0/listUserCardBinding", c -> {
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(s.store.where("bankCards", "userId", c.user().get("userId")))) {
                Map<String, Object> r = cast(o);
                Map<String, Object> item = Store.pick(r, "id", "userId", "bankId", "accountType", "accountName", "cardNumber", "bankName",
                        "bankBranchName", "bindingTime");
                Map<String, Object> bank = s.store.find("banks", "bankId", r.get("bankId"));
                item.put("bankLogo", Store.abs(s, num(r.get("accountType")) == ALIPAY ? "img/bank_alipay.png" : bank == null ? "" : bank.get("bankLogo")));
                item.put("bankColor", num(r.get("accountType")) == ALIPAY ? "#1E9FE8" : bank == null ? "#E64340" : bank.get("bankColor"));
                if (num(r.get("accountType")) == ALIPAY) item.put("accountTypeStr", "支付宝");
                list.add(item);
            }
            return list;
        });
        s.route("app/account/1.0/bankList", c -> {
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(s.store.table("banks"))) {
                Map<String, Object> b = cast(o);
                list.add(map("bankId", str(b.get("bankId")), "bankName", b.get("bankName"), "bankLogo", Store.abs(s, b.get("bankLogo"))));
            }
            return map("dataList", list, "totalPage", c.totalPage(s.store.table("banks")));
        });
        s.route("app/account/1.0/bankCardBinding", c -> {
            Map<String, Object> u = c.user();
            int type = (int) c.num("accountType", 0);
            String number = c.str("cardNumber").trim();
            if (number.isEmpty() || c.str("accountName").trim().isEmpty()) throw new BackendServer.Fail("请填写完整的账号信息");
            if (type != ALIPAY && s.store.find("banks", "bankId", c.str("bankId")) == null) throw new BackendServer.Fail("请选择开户银行");
            for (Map<String, Object> r : s.store.where("bankCards", "userId", u.get("userId"))) {
                if (number.equals(str(r.get("cardNumber")))) throw new BackendServer.Fail("该账号已绑定");
            }
            Map<String, Object> card = map("id", Long.valueOf(s.store.newId()), "userId", u.get("userId"), "accountType", type,
                    "accountName", c.str("accountName").trim(), "cardNumber", number, "bindingTime", Store.now());
            if (type != ALIPAY) {
                card.put("bankId", c.str("bankId"));
                card.put("bankName", c.str("bankName"));
                card.put("bankBranchName", c.str("bankBranchName"));
            }
            s.store.table("bankCards").add(card);
            return map();
        });
        s.route("app/account/1.0/bankCardCancel", c -> {
            Map<String, Object> u = c.user();
            if (!s.store.table("bankCards").removeIf(r -> str(r.get("id")).equals(c.str("bindingId")) && str(r.get("userId")).equals(str(u.get("userId"))))) {
                throw new BackendServer.Fail("账号不存在");
            }
            return map();
        });

        // 提现
        s.route("app/account/1.0/accountExtractMoneyInfo", c -> {
            Map<String, Object> u = c.user();
            return map("extractableMoney", round(num(u.get("usable"))), "extractMinMoney", MIN_EXTRACT,
                    "isSetPayPwd", str(u.get("payPassword")).isEmpty() ? 0 : 1);
        });
        s.route("app/account/1.0/accountExtractMoney", c -> {
            Map<String, Object> u = c.user();
            if (frozen(s, u) != null) throw new BackendServer.Fail("当前账户已被冻结，无法提现");
            checkPayPassword(u, c.str("payPassword"));
            Map<String, Object> card = s.store.find("bankCards", "id", c.str("cardBindingId"));
            if (card == null || !str(card.get("userId")).equals(str(u.get("userId")))) throw new BackendServer.Fail("请选择提现账号");
            double money = round(c.dbl("extractMoney", 0));
            if (money < MIN_EXTRACT) throw new BackendServer.Fail("提现金额不能低于" + Store.money(MIN_EXTRACT) + "元");
            if (money > round(num(u.get("usable")))) throw new BackendServer.Fail("可提现余额不足");
            u.put("usable", round(num(u.get("usable")) - money));
            String id = s.store.newId();
            s.store.table("withdrawals").add(map("id", Long.valueOf(id), "userId", u.get("userId"), "accountId", card.get("id"),
                    "accountType", card.get("accountType"), "accountName", card.get("accountName"), "bankName", str(card.get("bankName")),
                    "cardNumber", card.get("cardNumber"), "extractMoney", money, "extractStatus", EXTRACT_CHECKING, "extractTime", Store.now()));
            s.store.table("accountRecords").add(map("id", Long.valueOf(s.store.newId()), "userId", u.get("userId"), "changeType", 0,
                    "changeTitle", "提现", "changeMoney", money, "createTime", Store.now(), "remark", "提现到" + card.get("cardNumber"), "businessId", id));
            return map();
        });
        s.route("app/account/1.0/selectAccountFreezeInfo", c -> {
            Map<String, Object> f = frozen(s, c.user());
            if (f == null) throw new BackendServer.Fail("账户未被冻结");
            return map("freezeStr", str(f.get("freezeStr")), "operateTime", str(f.get("operateTime")),
                    "phone", s.store.config("service_phone", "400-000-0000"));
        });

        // 支付密码：按 app 加密后的文本保存
        s.route("app/PayPassword/savePayPassword", c -> {
            Map<String, Object> u = c.user();
            if (!str(u.get("payPassword")).isEmpty()) throw new BackendServer.Fail("已设置过支付密码");
            u.put("payPassword", newPassword(c.str("word"), c.str("reEnterWord")));
            return map();
        });
        s.route("app/PayPassword/updatePayPassword", c -> {
            Map<String, Object> u = c.user();
            checkPayPassword(u, c.str("oldWord"));
            u.put("payPassword", newPassword(c.str("word"), c.str("reEnterWord")));
            return map();
        });
        s.route("app/PayPassword/checkRegCode", c -> {
            checkCode(s, c.user(), c.str("regCode"));
            return map();
        });
        s.route("app/PayPassword/setPaypwByCode", c -> {
            Map<String, Object> u = c.user();
            checkCode(s, u, c.str("phoneCode"));
            u.put("payPassword", newPassword(c.str("newPassword"), c.str("newPassword")));
            return map();
        });

        // 消费金
        s.route("app/cmoneyaccount/getcmoneydetail", c -> {
            Map<String, Object> cmoney = s.store.find("cmoneyAccounts", "userId", c.user().get("userId"));
            return map("usableMoney", Store.money(cmoney == null ? 0 : num(cmoney.get("usableMoney"))));
        });
        s.route("app/cmoneyaccount/listcmoneydetail", c -> {
            List<Map<String, Object>> rows = s.store.where("cmoneyRecords", "userId", c.user().get("userId"));
            rows.sort(newestFirst("createTime"));
            List<Object> list = new ArrayList<>();
            for (Object o : c.page(rows)) {
                Map<String, Object> item = Store.pick(cast(o), "id", "changeType", "changeTitle", "changeDesc", "createTime", "changeMoney");
                list.add(item);
            }
            return map("dataList", list, "totalPage", c.totalPage(rows));
        });

        // 金币：可用数量、有效期、兑换比例、下单最多抵订单金额的百分比；规则弹窗看过一次后不再弹
        s.route("app/integral/userIntegral/selectUserAvailableIntegral", c -> {
            Map<String, Object> u = c.user();
            long now = System.currentTimeMillis();
            long end = java.time.LocalDate.now().withDayOfYear(1).plusYears(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() - 1;
            return map("integralNumber", (long) num(u.get("integral")), "exchange", (long) num(s.store.config("integral_exchange", "100")),
                    "endTime", String.valueOf(end), "sysGetDate", String.valueOf(now), "arriveAtCash", OrderRoutes.GOLD_CASH_PERCENT);
        });
        s.route("app/integral/userIntegral/selectIsPopup", c -> {
            Map<String, Object> u = c.user();
            return map("isPopup", num(u.get("integralPopupSeen")) == 1 ? 0 : 1, "title", "金币可在下单时抵扣现金，每年12月31日清零");
        });
        s.route("app/integral/userIntegral/updateIntegralStatus", c -> {
            c.user().put("integralPopupSeen", 1);
            return map();
        });
        // 金币记录：按月分组，新的在前
        s.route("app/integral/userIntegral/listUserIntegralRecord", c -> {
            List<Map<String, Object>> rows = s.store.where("integralRecords", "userId", c.user().get("userId"));
            rows.sort(Comparator.comparingDouble((Map<String, Object> r) -> num(r.get("createTime"))).reversed());
            Map<Long, List<Object>> months = new LinkedHashMap<>();
            for (Map<String, Object> r : rows) {
                java.time.LocalDate d = java.time.Instant.ofEpochMilli((long) num(r.get("createTime"))).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                long month = d.withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
                months.computeIfAbsent(month, k -> new ArrayList<>()).add(Store.pick(r, "createTime", "actualIntegral", "changeType", "remark"));
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map.Entry<Long, List<Object>> e : months.entrySet()) all.add(map("month", e.getKey(), "monthList", e.getValue()));
            return map("dataList", c.page(all), "totalPage", c.totalPage(all));
        });
    }

    /** The freeze of the user's account, or null when it is not frozen. */
    static Map<String, Object> frozen(BackendServer s, Map<String, Object> u) {
        return s.store.find("accountFreezes", "userId", u.get("userId"));
    }

    /** The pay password as the app sent it (encrypted); a wrong or missing one is refused. */
    static void checkPayPassword(Map<String, Object> u, String sent) {
        if (str(u.get("payPassword")).isEmpty()) throw new BackendServer.Fail("请先设置支付密码");
        if (!str(u.get("payPassword")).trim().equals(sent.trim())) throw new BackendServer.Fail("支付密码错误");
    }

    private static String newPassword(String word, String again) {
        if (word.trim().isEmpty()) throw new BackendServer.Fail("密码不能为空");
        if (!word.trim().equals(again.trim())) throw new BackendServer.Fail("两次输入的密码不一致");
        return word.trim();
    }

    private static void checkCode(BackendServer s, Map<String, Object> u, String code) {
        if (code.isEmpty() || !code.equals(s.lastSmsCode(str(u.get("phone"))))) throw new BackendServer.Fail("验证码错误");
    }

    static double round(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static Comparator<Map<String, Object>> newestFirst(String key) {
        return (a, b) -> str(b.get(key)).compareTo(str(a.get(key)));
    }

}
