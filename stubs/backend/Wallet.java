// Stands in for the app's API server: gold and diamond balances, bills, exchange, bank card, withdrawal; recharge stays unpaid.
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Server.API;
import static backend.Server.Fail;
import static backend.Server.o;

/** Gold and diamonds are both kept in hundredths, as the app divides them by 100. */
final class Wallet {

    /** gold given: sender -> receiver -> gold, and received: receiver -> sender -> gold */
    static final Map<String, Map<String, Long>> GIVEN = new LinkedHashMap<>(), RECEIVED = new LinkedHashMap<>();
    /** every gift as given: sender, receiver, gold, time (the rankings count them per period) */
    static final List<Object[]> GIFTS = new ArrayList<>();
    static final int RATE = 100, WITHDRAW_MAX_ONE_DAY = 5000;
    /** recharge packages: id, gold (hundredths), price in cents */
    static final long[][] PACKAGES = {{1, 6000, 600}, {2, 30000, 3000}, {3, 98000, 9800}, {4, 298000, 29800}};
    private static final Map<Long, JsonObject> ORDERS = new LinkedHashMap<>();
    private static final Map<String, JsonObject> CARDS = new LinkedHashMap<>();
    private static final Map<String, Map<String, Long>> WITHDRAWN = new LinkedHashMap<>();
    private static long nextOrder = 20_000_001;

    static void register() {
        API.put("/salon/wallet/getGold", r -> account(r.me().gold));
        API.put("/salon/wallet/getDiamond", r -> account(r.me().diamond));
        API.put("/salon/wallet/getDiamondAndGold", r -> o("gold", account(r.me().gold), "diamond", account(r.me().diamond)));
        API.put("/payment/config/getRechargeConfig", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (long[] p : PACKAGES)
                list.add(o("rechargeId", String.valueOf(p[0]), "amount", p[1], "price", p[2], "name", p[1] / 100 + "金币",
                        "businessId", r.s("businessId"), "giveConfig", null));
            return o("rechargeList", list);
        });
        API.put("/payment/order/getOrderPayConfig", r -> {
            Db.User me = r.me();
            long[] pack = null;
            for (long[] p : PACKAGES) if (String.valueOf(p[0]).equals(r.s("rechargeId"))) pack = p;
            if (pack == null) throw new Fail(8001, "充值档位不存在");
            int payCode = r.i("payCode", 0);
            long id = nextOrder++;
            ORDERS.put(id, o("userId", me.id, "rechargeId", pack[0], "outStatus", 0, "sdkStatus", ""));
            String nonce = Db.token().substring(0, 16);
            return o("payCode", payCode, "orderId", id,
                    "wxPayReturn", payCode == 0 ? o("appid", "", "partnerid", "", "prepayid", "wx" + id, "package_", "Sign=WXPay",
                            "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "") : null,
                    "alipayReturn", payCode == 1 ? "out_trade_no=" + id + "&total_amount=" + pack[2] / 100.0 : "");
        });
        API.put("/payment/order/getOrderStatus", r -> {
            JsonObject order = order(r);
            return o("rechargeId", order.get("rechargeId"), "outStatus", order.get("outStatus"));
        });
        API.put("/payment/order/updateSdkPayStatus", r -> {
            order(r).addProperty("sdkStatus", r.s("sdkStatus"));
            return null;
        });
        API.put("/salon/wallet/getDiamondToGoldRate", r -> rate(1));
        API.put("/salon/wallet/getDiamondToCashRate", r -> rate(2));
        API.put("/salon/wallet/transferDiamondToGold", r -> {
            Db.User me = r.me();
            long amount = r.l("amount", 0);
            if (amount < 100 || amount % 100 != 0) throw new Fail(8002, "兑换数量不正确");
            if (me.diamond < amount) throw new Fail(8003, "钻石不足");
            me.diamond -= amount;
            me.gold += amount * RATE / 100;
            bill(me, -amount, 2, "兑换金币");
            return true;
        });
        API.put("/salon/wallet/cardInfo", r -> {
            r.me();
            return card(r.need("cardNo"));
        });
        API.put("/salon/wallet/bindChannel", r -> {
            Db.User me = r.me();
            if (me.realName == null) throw new Fail(4006, "请先完成实名认证");
            JsonObject card = card(r.need("cardNo"));
            if (!card.get("isSupport").getAsBoolean()) throw new Fail(8004, "不支持该银行卡");
            card.addProperty("cardNo", r.s("cardNo"));
            CARDS.put(me.id, card);
            return true;
        });
        API.put("/salon/wallet/unBindChannel", r -> CARDS.remove(r.me().id) != null);
        API.put("/salon/wallet/checkBindChannel", r -> {
            Db.User me = r.me();
            JsonObject card = CARDS.get(me.id);
            if (card == null) return o("state", 0, "url", "", "realName", me.realName == null ? "" : me.realName,
                    "idCard", me.idCard == null ? "" : me.idCard);
            String no = card.get("cardNo").getAsString();
            return o("state", 1, "url", "", "realName", me.realName, "idCard", me.idCard, "cardNo", "**** " + no.substring(no.length() - 4),
                    "bankName", card.get("bankName"), "bankCode", card.get("bankCode"), "cardType", card.get("cardType"));
        });
        API.put("/salon/wallet/getWithdrawInfo", r -> {
            r.me();
            return o("withdrawRemark", "每日最多提现" + WITHDRAW_MAX_ONE_DAY + "元", "withdrawMaxOneDay", WITHDRAW_MAX_ONE_DAY, "rate", rate(2));
        });
        API.put("/salon/wallet/withdrawal", r -> {
            Db.User me = r.me();
            if (!CARDS.containsKey(me.id)) throw new Fail(8005, "请先绑定银行卡");
            long cents = r.l("amount", 0);
            if (cents < 100) throw new Fail(8006, "提现金额不正确");
            String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
            Map<String, Long> day = WITHDRAWN.computeIfAbsent(me.id, k -> new LinkedHashMap<>());
            if (day.getOrDefault(today, 0L) + cents > WITHDRAW_MAX_ONE_DAY * 100L) throw new Fail(8007, "超过每日提现额度");
            long diamonds = cents * 100 / RATE;
            if (me.diamond < diamonds) throw new Fail(8003, "钻石不足");
            me.diamond -= diamonds;
            day.merge(today, cents, Long::sum);
            bill(me, -diamonds, 3, "提现");
            return true;
        });
        API.put("/salon/wallet/getBill", r -> {
            Db.User me = r.me();
            r.p.putIfAbsent("page", r.s("cursor").isEmpty() ? "1" : r.s("cursor")); // the bill's cursor counts pages from 1
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (int i = me.bills.size() - 1; i >= 0; i--) {
                JsonObject b = me.bills.get(i);
                long t = b.get("createTime").getAsLong();
                String month = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(new Date(t));
                JsonObject m = months.computeIfAbsent(month, k -> o("dateTime", t, "income", 0, "expense", 0, "bills", new ArrayList<>()));
                long d = b.get("diamonds").getAsLong();
                String k = d >= 0 ? "income" : "expense";
                m.addProperty(k, m.get(k).getAsLong() + Math.abs(d));
                m.getAsJsonArray("bills").add(b);
            }
            if (months.isEmpty()) throw new Fail(404, "暂无账单");
            return Server.page(new ArrayList<>(months.values()), r);
        });
    }

    static JsonObject account(long amount) {
        return o("availableAmount", amount, "amount", amount);
    }

    private static JsonObject rate(int to) {
        return o("exchangeId", to, "fromBookId", 2, "exchangeRate", RATE, "toBookId", to == 1 ? 1 : 3, "rateVersion", 1, "status", 1,
                "remark", "", "adminId", "", "updateTime", 0, "createTime", 0);
    }

    private static JsonObject order(Server.Req r) throws Fail {
        JsonObject order = ORDERS.get(r.l("orderId", -1));
        if (order == null || !order.get("userId").getAsString().equals(r.me().id)) throw new Fail(8008, "订单不存在");
        return order;
    }

    /** card number check (Luhn) and the bank it names by its first digits */
    private static JsonObject card(String no) throws Fail {
        if (!no.matches("\\d{15,19}")) throw new Fail(8009, "银行卡号不正确");
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        if (sum % 10 != 0) throw new Fail(8009, "银行卡号不正确");
        String[][] banks = {{"622202", "ICBC", "中国工商银行"}, {"621700", "CCB", "中国建设银行"}, {"622848", "ABC", "中国农业银行"},
                {"621661", "BOC", "中国银行"}, {"622588", "CMB", "招商银行"}};
        for (String[] b : banks)
            if (no.startsWith(b[0])) return o("bankCode", b[1], "bankName", b[2], "cardType", "借记卡", "isSupport", true);
        return o("bankCode", "", "bankName", "", "cardType", "", "isSupport", false);
    }

    /** a diamond movement in the user's bill (hundredths; negative = out) */
    static void bill(Db.User u, long diamonds, int type, String describe) {
        u.bills.add(o("billId", Db.nextId++, "createTime", System.currentTimeMillis(), "diamonds", diamonds, "status", 1, "type", type,
                "unionType", type, "userId", u.id, "describe", describe, "statusText", "已完成", "icon", ""));
    }

    static void gave(Db.User from, Db.User to, long gold) {
        GIVEN.computeIfAbsent(from.id, k -> new LinkedHashMap<>()).merge(to.id, gold, Long::sum);
        RECEIVED.computeIfAbsent(to.id, k -> new LinkedHashMap<>()).merge(from.id, gold, Long::sum);
        GIFTS.add(new Object[]{from.id, to.id, gold, System.currentTimeMillis()});
    }

    static long given(Db.User u) {
        long s = 0;
        for (long v : GIVEN.getOrDefault(u.id, Map.of()).values()) s += v;
        return s;
    }
}
