// Stand-in backend, money area: wallet, bills, transfers, bank cards and branches, fuel cards, goods, recharge (always unpaid).
package com.rennelia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.rennelia.server.Server.db;
import static com.rennelia.server.Server.on;
import static com.rennelia.server.Store.eq;
import static com.rennelia.server.Store.o;

class Money {
    static final String[][] BANKS = {{"1", "中国工商银行", "102"}, {"2", "中国农业银行", "103"}, {"3", "中国银行", "104"},
            {"4", "中国建设银行", "105"}, {"5", "交通银行", "301"}, {"6", "招商银行", "308"}};
    static final String[][] CITIES = {{"11", "0", "北京市"}, {"37", "0", "山东省"}, {"44", "0", "广东省"},
            {"1100", "11", "北京市"}, {"3702", "37", "青岛市"}, {"3701", "37", "济南市"}, {"4401", "44", "广州市"}, {"4403", "44", "深圳市"}};
    static final String[][] GOODS = {{"1", "A", "月度会员", "30", "1个月", "1"}, {"2", "A", "年度会员", "298", "12个月", "12"},
            {"3", "C", "子账号1个", "50", "1个", "1"}, {"4", "C", "子账号5个", "200", "5个", "5"}};
    static final String[][] INSURERS = {{"PICC", "中国人民财产保险"}, {"CPIC", "中国太平洋财产保险"}, {"PAIC", "中国平安财产保险"}};

    static void init() {
        on("/pay/wallet/balance", q -> o("wallet_money", q.user.getBigDecimal("wallet_money")));
        on("/pay/wallet/list", q -> {
            String date = q.str("date");
            return Store.page(db.where("bill", b -> eq(b.get("user_id"), q.uid())
                    && (date == null || date.length() < 7 || b.getString("gmt_create").startsWith(date.substring(0, 7)))), q);
        });
        on("/pay/wallet/get", q -> mine(q, "bill"));
        on("/pay/wallet/child-list", q -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : db.where("user", c -> c.getBooleanValue("child") && eq(c.get("owner_id"), q.uid())))
                list.add(o("id", c.get("id"), "name", c.get("name"), "phone", c.get("phone")));
            return o("list", list, "transfer_id", token(q));
        });
        on("/pay/wallet/owner", q -> {
            JSONObject w = db.get("user", q.owner());
            if (!q.user.getBooleanValue("child")) throw new Server.Fail("主账号无需转账给主账号");
            return o("enterprise_name", w.getString("enterprise_name") == null ? w.getString("name") : w.getString("enterprise_name"),
                    "phone", w.get("phone"), "owner_id", w.get("id"), "transfer_id", token(q));
        });
        on("/pay/wallet/transfer", q -> {
            JSONObject to = db.get("user", q.need("payee_id", "请选择收款账号"));
            boolean ok = to != null && (q.user.getBooleanValue("child") ? eq(to.get("id"), q.owner())
                    : to.getBooleanValue("child") && eq(to.get("owner_id"), q.uid()));
            if (!ok) throw new Server.Fail("只能在主账号和子账号之间转账");
            if (db.get("transfer_token", q.str("transfer_id")) == null) throw new Server.Fail("转账已提交，请勿重复操作");
            Account.checkPwd(q.user, q.str("pwd"));
            move(q.user, to, positive(q, "money"), "转账" + (q.str("remark") == null ? "" : "：" + q.str("remark")), null);
            db.remove("transfer_token", q.str("transfer_id"));
            q.msg = "转账成功";
            return null;
        });
        on("/pay/mybank/card-list", q -> Store.page(db.where("bank_card", c -> eq(c.get("user_id"), q.uid())), q));
        on("/pay/mybank/card-bind", q -> {
            String no = q.need("card_no", "卡号错误").replace(" ", "");
            if (!no.matches("\\d{8,30}")) throw new Server.Fail("卡号错误");
            if (!db.where("bank_card", c -> eq(c.get("user_id"), q.uid()) && no.equals(c.getString("card_no"))).isEmpty()) throw new Server.Fail("该银行卡已绑定");
            String name = q.str("account_name") != null ? q.str("account_name") : q.user.getString("name");
            db.add("bank_card", o("user_id", q.uid(), "card_no", no, "bank_name", q.need("bank_name", "银行名称不能为空"),
                    "branch_no", q.str("branch_no"), "account_name", name, "gmt_update", Store.now()));
            q.msg = "银行卡绑定成功";
            return null;
        });
        on("/pay/mybank/card-delete", q -> {
            JSONObject c = mine(q, "bank_card");
            Account.checkPwd(q.user, q.str("pwd"));
            db.remove("bank_card", c.get("id"));
            q.msg = "删除成功";
            return null;
        });
        on("/pay/mybank/cash", q -> {
            Account.checkPwd(q.user, q.str("pwd"));
            JSONObject c = db.get("bank_card", q.need("card_id", "请选择提现银行卡"));
            if (c == null || !eq(c.get("user_id"), q.uid())) throw new Server.Fail("请选择提现银行卡");
            BigDecimal m = positive(q, "money");
            String no = "TX" + db.seq.incrementAndGet();
            move(q.user, null, m, "提现至" + c.getString("bank_name") + tail(c.getString("card_no")), no);
            db.add("cash", o("user_id", q.uid(), "card_id", c.get("id"), "money", m, "order_no", no, "status", "处理中"));
            q.msg = "提现申请已提交";
            return null;
        });
        on("/pay/bank/bank-list", q -> rows(BANKS, "id", "name", "code"));
        on("/gb-center/gb/list-all", q -> {
            String t = q.need("type", "参数错误");
            if (t.equals("gb_insurance")) return rows(INSURERS, "code", "name");
            if (t.equals("gb_bank_main")) return rows(BANKS, "id", "name", "code");
            throw new Server.Fail("参数错误");
        });
        on("/pay/bank/province-list", q -> cities("0"));
        on("/pay/bank/city-list", q -> cities(q.need("pid", "请先选择省份")));
        on("/pay/bank/search", q -> {
            String kw = q.str("kw") == null ? "" : q.str("kw");
            List<JSONObject> list = new ArrayList<>();
            for (String[] b : BANKS)
                for (String[] c : CITIES) {
                    if (c[1].equals("0") || !eq(b[0], q.str("bank_id")) || !eq(c[0], q.str("city_id")) || !eq(c[1], q.str("province_id"))) continue;
                    String[] names = {c[2] + "分行营业部", c[2] + "市南支行", c[2] + "高新区支行"};
                    for (int i = 0; i < names.length; i++) {
                        JSONObject r = o("id", Long.parseLong(b[2] + c[0] + i), "branch_no", b[2] + c[0] + "0000" + i, "branch_name", b[1] + names[i]);
                        if (r.getString("branch_name").contains(kw) || r.getString("branch_no").contains(kw)) list.add(r);
                    }
                }
            return Store.page(list, q);
        });
        on("/user/user/apply", q -> {
            db.add("apply", o("user_id", q.uid(), "type", q.need("type", "参数错误")));
            return "申请已提交，客户经理将尽快与您联系";
        });
        on("/portal/goods/buy", q -> {
            JSONArray list = new JSONArray();
            for (String[] g : GOODS)
                if (g[1].equals(q.str("goods_type")))
                    list.add(o("id", Integer.parseInt(g[0]), "title", g[2], "price", new BigDecimal(g[3]), "num_title", g[4], "content", g[1].equals("A") ? "会员有效期" + g[4] : "可添加子账号" + g[4]));
            return list;
        });
        on("/portal/goods/create", q -> {
            JSONArray ids = q.p.getJSONArray("ids");
            if (ids == null || ids.isEmpty()) throw new Server.Fail("请选择货物");
            Account.checkPwd(q.user, q.str("pwd"));
            for (Object id : ids) {
                String[] g = null;
                for (String[] x : GOODS) if (eq(x[0], id)) g = x;
                if (g == null) throw new Server.Fail("商品不存在");
                JSONObject buyer = g[1].equals("C") ? db.get("user", q.owner()) : q.user;
                move(q.user, null, new BigDecimal(g[3]), "购买" + g[2], "GD" + db.seq.incrementAndGet());
                int n = Integer.parseInt(g[5]);
                if (g[1].equals("C")) buyer.put("count_total_child", buyer.getIntValue("count_total_child") + n);
                else {
                    Calendar cal = Calendar.getInstance();
                    String exp = buyer.getString("gmt_expiry");
                    if (exp != null && exp.compareTo(Store.now()) > 0) cal.setTime(buyer.getDate("gmt_expiry"));
                    cal.add(Calendar.MONTH, n);
                    buyer.put("gmt_expiry", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime()));
                    buyer.put("status", "N");
                    buyer.put("premium_status", "Y");
                }
            }
            q.msg = "购买成功";
            return null;
        });
        on("/pay/recharge/create", q -> {
            BigDecimal m = positive(q, "money");
            String type = q.need("type", "请选择充值方式").toUpperCase();
            JSONObject r = db.add("recharge", o("user_id", q.uid(), "money", m, "type", type, "status", "N", "status_text", "未支付"));
            if (type.equals("MYBANK")) r.put("bank", bankInfo());
            return r;
        });
        on("/pay/recharge/get", q -> mine(q, "recharge"));
        on("/pay/recharge/bank", q -> bankInfo());
        on("/portal/fuel_card/index", q -> {
            JSONObject pg = Store.page(db.where("fuel_card", c -> eq(c.get("user_id"), q.uid())), q);
            q.extra.put("list", pg.get("list"));
            q.extra.put("totalPage", pg.get("pages"));
            q.extra.put("totalRow", pg.get("total"));
            return pg;
        });
        on("/portal/fuel_card/edit", q -> q.intv("id", 0) == 0 ? o() : mine(q, "fuel_card"));
        on("/portal/fuel_card/save", q -> {
            JSONObject c = q.intv("id", 0) == 0 ? db.add("fuel_card", o("user_id", q.uid())) : mine(q, "fuel_card");
            c.put("card_no", q.need("card_no", "请输入卡号"));
            if (q.str("card_name") != null) c.put("card_name", q.str("card_name"));
            c.put("remark", q.str("remark"));
            c.put("gmt_update", Store.now());
            q.msg = "保存成功";
            return c;
        });
        on("/portal/index/getFormToken", q -> {
            q.extra.put("token", token(q));
            return null;
        });
    }

    static void move(JSONObject from, JSONObject to, BigDecimal amt, String remark, String orderNo) {
        if (amt.signum() <= 0) return;
        if (from != null) {
            if (from.getBigDecimal("wallet_money").compareTo(amt) < 0) throw new Server.Fail("余额不足");
            bill(from, amt.negate(), remark, orderNo, to);
        }
        if (to != null) bill(to, amt, remark, orderNo, from);
    }

    static void bill(JSONObject u, BigDecimal amt, String remark, String orderNo, JSONObject other) {
        BigDecimal bal = u.getBigDecimal("wallet_money").add(amt);
        u.put("wallet_money", bal);
        db.add("bill", o("user_id", u.get("id"), "amount", amt, "balance", bal, "remark", remark, "order_no", orderNo,
                "bank_trade_no", "BT" + db.seq.incrementAndGet(), "payment", "钱包", "user_name", u.get("name"),
                "from_user", other == null ? "平台" : other.get("name")));
    }

    static BigDecimal positive(Req q, String k) {
        BigDecimal m = q.money(k);
        if (m.signum() <= 0 || m.scale() > 2) throw new Server.Fail("请输入正确的金额");
        return m;
    }

    static JSONObject mine(Req q, String table) {
        JSONObject r = db.get(table, q.need("id", "参数错误"));
        if (r == null || !eq(r.get("user_id"), q.uid())) throw new Server.Fail("记录不存在");
        return r;
    }

    static String token(Req q) {
        return db.add("transfer_token", o("user_id", q.uid())).getString("id");
    }

    static String tail(String no) {
        return no == null || no.length() < 4 ? "" : "（尾号" + no.substring(no.length() - 4) + "）";
    }

    static JSONArray rows(String[][] data, String... keys) {
        JSONArray a = new JSONArray();
        for (String[] r : data) {
            JSONObject o = new JSONObject(true);
            for (int i = 0; i < keys.length; i++) o.put(keys[i], r[i]);
            a.add(o);
        }
        return a;
    }

    static JSONArray cities(String pid) {
        JSONArray a = new JSONArray();
        for (String[] c : CITIES) if (c[1].equals(pid)) a.add(o("id", Integer.parseInt(c[0]), "name", c[2]));
        return a;
    }

    static JSONObject bankInfo() {
        return o("account_name", "示例物流平台有限公司", "account_no", "3702 0000 0000 0000 000", "bank_name", "中国工商银行",
                "branch_no", "102452000000", "area", "山东省青岛市");
    }

    public static JSONObject deposit(String phone, BigDecimal amount) {
        JSONObject u = db.one("user", "phone", phone);
        move(null, u, amount, "银行转账充值", "CZ" + db.seq.incrementAndGet());
        return u;
    }
}
