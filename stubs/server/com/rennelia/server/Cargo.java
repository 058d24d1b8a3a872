// Stand-in backend, cargo area: publish, search, detail, bids, favourites, call logs, trucks, payees.
package com.rennelia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.rennelia.server.Server.db;
import static com.rennelia.server.Server.on;
import static com.rennelia.server.Store.eq;
import static com.rennelia.server.Store.o;

class Cargo {
    static final String[] NAMES = {"钢材", "钢板", "设备", "模具", "化工品", "饲料", "煤炭", "水泥", "粮食", "蔬菜", "水果", "建材", "家具", "日用品"};

    static void init() {
        on("/portal/cargo/search", q -> page(db.where("cargo", c -> "A".equals(c.getString("status")) && match(c, q)), q));
        on("/portal/cargo/my", q -> {
            String f = q.str("flag") == null ? "A" : q.str("flag");
            return page(db.where("cargo", c -> eq(c.get("user_id"), q.uid()) && (f.equals("C") ? "Y".equals(c.getString("status_fav"))
                    : f.equals(c.getString("status")))), q);
        });
        on("/portal/cargo/get", q -> detail(get(q.str("id") != null ? q.str("id") : q.str("cargo_id")), q.user));
        on("/portal/cargo/view", q -> q.intv("id", 0) == 0 ? o() : carried(get(q.str("id")), q.user) ? get(q.str("id")) : mine(q));
        on("/portal/cargo/edit", q -> q.intv("id", 0) == 0 ? o("id", db.seq.incrementAndGet()) : mine(q));
        on("/portal/cargo/create", q -> {
            JSONObject c = save(q, q.p);
            BigDecimal need = c.getBigDecimal("wallet_money") == null ? BigDecimal.ZERO : c.getBigDecimal("wallet_money").subtract(paid(c));
            q.extra.put("state", "Y");
            q.extra.put("pay", need.signum() > 0 ? "Y" : "N");
            q.extra.put("need_money", need.max(BigDecimal.ZERO));
            q.extra.put("old_data", o("id", 0));
            q.msg = "发布成功";
            return c;
        });
        on("/portal/cargo/submit", q -> {
            JSONObject c = q.p.get("id") == null ? save(q, q.p) : mine(q);
            Account.checkPwd(q.user, q.str("pwd"));
            BigDecimal m = q.p.getBigDecimal("wallet_money") == null ? BigDecimal.ZERO : q.p.getBigDecimal("wallet_money");
            escrow(q.user, c, m);
            if (q.str("fuel_card_name") != null) c.put("fuel_card_name", q.str("fuel_card_name"));
            if (q.p.get("fuel_card_money") != null) c.put("fuel_card_money", q.p.get("fuel_card_money"));
            q.msg = "发布成功";
            return c;
        });
        on("/portal/cargo/delete", q -> {
            mine(q).put("status", "D");
            q.msg = "下架成功";
            return null;
        });
        on("/portal/cargo/save-fav", q -> {
            JSONObject c = mine(q);
            c.put("status_fav", "Y".equals(c.getString("status_fav")) ? "N" : "Y");
            q.msg = "Y".equals(c.getString("status_fav")) ? "已存为常发货源" : "已取消常发货源";
            return null;
        });
        on("/portal/cargo/refresh-top", q -> {
            mine(q).put("update_time", Store.now());
            q.msg = "刷新成功";
            return null;
        });
        on("/portal/cargo/pay", q -> {
            Account.checkPwd(q.user, q.str("pwd"));
            BigDecimal m = Money.positive(q, "money");
            String id = q.need("id", "参数错误");
            JSONObject c = db.get("cargo", id);
            if (c != null && !eq(c.get("user_id"), q.uid())) throw new Server.Fail("货源不存在");
            Money.move(q.user, null, m, q.str("content") == null ? "运费托管" : q.str("content"), "YF" + id);
            return db.add("payment", o("user_id", q.uid(), "cargo_id", id, "money", m, "used", false));
        });
        on("/portal/cargo/update-cargo-money", q -> {
            JSONObject c = mine(q);
            if (!"A".equals(c.getString("status"))) throw new Server.Fail("货源已失效，不能修改运费");
            JSONArray list = q.p.getJSONArray("money_list");
            if (list == null || list.isEmpty()) throw new Server.Fail("请输入总运费金额");
            BigDecimal total = BigDecimal.ZERO, wallet = BigDecimal.ZERO, cash = BigDecimal.ZERO, bill = BigDecimal.ZERO, fuel = BigDecimal.ZERO;
            for (int i = 0; i < list.size(); i++) {
                JSONObject m = list.getJSONObject(i);
                BigDecimal v = new BigDecimal(m.getString("pay_money") == null ? "0" : m.getString("pay_money"));
                total = total.add(v);
                String t = String.valueOf(m.getString("pay_type"));
                if (t.equals("WALLET") && "回单费".equals(m.getString("pay_name"))) bill = bill.add(v);
                else if (t.equals("WALLET")) wallet = wallet.add(v);
                else if (t.equals("FUEL_CARD")) fuel = fuel.add(v);
                else cash = cash.add(v);
            }
            BigDecimal escrowed = wallet.add(bill), have = paid(c);
            if ("PAY".equals(q.str("step"))) {
                JSONObject p = db.get("payment", q.str("pay_id"));
                if (p == null || p.getBooleanValue("used") || !eq(p.get("cargo_id"), c.get("id"))) throw new Server.Fail("请先支付运费");
                p.put("used", true);
                c.put("paid_money", have = have.add(p.getBigDecimal("money")));
            }
            if (escrowed.compareTo(have) > 0) return o("step", "PAY", "pay_money", escrowed.subtract(have));
            if (have.compareTo(escrowed) > 0) {
                Money.move(null, q.user, have.subtract(escrowed), "运费托管退回", "YF" + c.get("id"));
                c.put("paid_money", escrowed);
            }
            c.putAll(o("money", total, "wallet_money", wallet, "bill_money", bill, "cash_money", cash, "fuel_card_money", fuel, "update_time", Store.now()));
            return o("step", "Y");
        });
        on("/portal/cargo/search-cargo-name", q -> {
            String kw = q.str("kw") == null ? "" : q.str("kw");
            List<String> names = new ArrayList<>();
            for (JSONObject c : db.t("cargo")) if (c.getString("cargo_name") != null && !names.contains(c.getString("cargo_name"))) names.add(c.getString("cargo_name"));
            for (String n : NAMES) if (!names.contains(n)) names.add(n);
            JSONArray a = new JSONArray();
            for (String n : names) if (n.contains(kw)) a.add(o("name", n));
            return a;
        });
        on("/portal/cargo/get-pay-type", q -> new Server.Raw(Money.rows(new String[][]{{"1", "平台托管", "运费付到平台，卸货后支付给承运人"}, {"2", "线下支付", "运费由货主线下直接支付给承运人"}}, "id", "name", "intro")));
        on("/portal/cargo/suggest-price", q -> {
            JSONArray a = new JSONArray();
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject c : db.where("cargo", c -> c.getBigDecimal("money") != null && c.getBigDecimal("money").signum() > 0)) {
                a.add(o("cargo_name", c.get("cargo_name"), "start_area", area(c, "start"), "end_area", area(c, "end"), "money", c.get("money"), "price", c.get("money"), "unit", "元/车"));
                sum = sum.add(c.getBigDecimal("money"));
            }
            if (a.isEmpty()) throw new Server.Fail("暂无可参考的成交价格");
            q.extra.put("price", sum.divide(new BigDecimal(a.size()), 0, BigDecimal.ROUND_HALF_UP));
            return a;
        });
        on("/portal/cargo/user-profile", q -> {
            JSONObject u = user(q.need("id", "参数错误"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : db.where("cargo", c -> eq(c.get("user_id"), u.get("id")) && "A".equals(c.getString("status")))) list.add(vo(c, q.user));
            return o("list", list, "user", userVo(u));
        });
        on("/portal/cargo/add-bid-money", q -> {
            JSONObject c = get(q.need("cargo_id", "参数错误"));
            if (!"Y".equals(c.getString("cargo_bid")) || !"A".equals(c.getString("status"))) throw new Server.Fail("该货源不在竞标中");
            if (eq(c.get("user_id"), q.uid())) throw new Server.Fail("您不能操作自己的货源");
            if (c.getString("gmt_bid") != null && c.getString("gmt_bid").compareTo(Store.now()) < 0) throw new Server.Fail("竞标已截止");
            JSONArray users = c.getJSONArray("bid_users");
            if (users != null && !users.isEmpty() && !users.contains(q.uid()) && !users.contains(String.valueOf(q.uid()))) throw new Server.Fail("您不是该货源的竞标候选人");
            BigDecimal m = Money.positive(q, "bid_money");
            Account.checkPwd(q.user, q.str("pwd"));
            JSONObject b = bidOf(c, q.uid());
            if (b == null) b = db.add("bid", o("cargo_id", c.get("id"), "bidder_id", q.uid(), "version", 0));
            b.putAll(o("bid_money", m, "first_money", b.get("first_money") == null ? m : b.get("first_money"), "status", "Y", "proposal", null));
            b.put("version", b.getIntValue("version") + 1);
            q.msg = "报价成功";
            return null;
        });
        on("/portal/cargo/select-cargo-bid", q -> {
            JSONObject c = get(q.need("cargo_id", "参数错误"));
            if (!eq(c.get("user_id"), q.uid())) throw new Server.Fail("货源不存在");
            JSONArray a = new JSONArray();
            for (JSONObject b : db.where("bid", b -> eq(b.get("cargo_id"), c.get("id")))) {
                JSONObject u = db.get("user", b.get("bidder_id"));
                JSONObject v = o("bidder_intro", u.getString("name") + " " + str(u.getString("truck_no")), "bidder_phone", u.get("phone"));
                v.putAll(b);
                a.add(v);
            }
            return a;
        });
        on("/portal/cargo-bid/list", q -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : db.where("cargo", c -> "Y".equals(c.getString("cargo_bid")) && "A".equals(c.getString("status")) && !eq(c.get("user_id"), q.uid()))) {
                JSONObject b = bidOf(c, q.uid());
                JSONArray users = c.getJSONArray("bid_users");
                boolean invited = users == null || users.isEmpty() || users.contains(q.uid()) || users.contains(String.valueOf(q.uid()));
                if (b == null && !invited) continue;
                JSONArray buttons = new JSONArray();
                buttons.add("报价");
                if (b != null) buttons.add("议价");
                if (b != null && "N".equals(b.getString("status"))) {
                    buttons.add("同意");
                    buttons.add("拒绝");
                }
                JSONObject u = db.get("user", c.get("user_id"));
                a.add(o("id", c.get("id"), "bid_id", b == null ? null : b.get("id"), "button_list", buttons,
                        "bid_remark", b == null ? "未报价" : "N".equals(b.getString("status")) ? "货主议价：￥" + b.get("proposal") : "我的报价：￥" + b.get("bid_money"),
                        "start_area_name", area(c, "start"), "end_area_name", area(c, "end"), "attr", attr(c), "intro", "货主:" + u.getString("name"),
                        "gmt_bid", c.get("gmt_bid"), "user_avatar", u.get("avatar"), "time_out", c.getString("gmt_bid") != null && c.getString("gmt_bid").compareTo(Store.now()) < 0 ? "Y" : "N"));
            }
            return a;
        });
        Discuss.init("/portal/cargo-bid/", "bid", "bid_id");
        on("/portal/order/add-bid-order", q -> {
            JSONObject b = db.get("bid", q.need("bid_id", "参数错误"));
            JSONObject c = b == null ? null : get(b.get("cargo_id"));
            if (c == null || !eq(c.get("user_id"), q.uid())) throw new Server.Fail("报价不存在");
            if (!"Y".equals(b.getString("status"))) throw new Server.Fail("您添加的议价对方还未回复，暂时不能操作中标");
            Account.checkPwd(q.user, q.str("pwd"));
            JSONObject d = db.get("user", b.get("bidder_id"));
            Order.create(c, d, d.getString("truck_no"), b.getBigDecimal("bid_money"), BigDecimal.ZERO, null, null);
            b.put("status", "W");
            q.msg = "提交中标成功";
            return null;
        });
        on("/portal/fav/get", q -> {
            if (fav(q) == null) throw new Server.Fail("未收藏");
            return null;
        });
        on("/portal/fav/create", q -> {
            JSONObject f = fav(q);
            if (f != null) {
                db.remove("fav", f.get("id"));
                return "已取消";
            }
            if (user(q.need("id", "参数错误")) == null) throw new Server.Fail("用户不存在");
            db.add("fav", o("user_id", q.uid(), "fav_id", q.str("id"), "type", q.str("type") == null ? "user" : q.str("type")));
            return "收藏成功";
        });
        on("/portal/cargo/select-driver", q -> {
            JSONArray a = new JSONArray();
            for (JSONObject f : db.where("fav", f -> eq(f.get("user_id"), q.uid()) && "user".equals(f.getString("type")))) {
                JSONObject u = db.get("user", f.get("fav_id"));
                if (u != null && "B".equals(u.getString("type"))) a.add(driverVo(u));
            }
            return a;
        });
        on("/portal/cargo/search-driver", q -> driverVo(driver(q.need("phone", "请输入手机号码"))));
        on("/portal/call-log/create", q -> {
            JSONObject c = get(q.need("cargo_id", "参数错误"));
            return db.add("call_log", o("user_id", q.uid(), "cargo_id", c.get("id"), "shipper_id", c.get("user_id"), "update_time", Store.now()));
        });
        on("/portal/call-log/list", q -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject l : db.where("call_log", l -> eq(l.get("user_id"), q.uid()))) {
                JSONObject c = get(l.get("cargo_id"));
                JSONObject u = db.get("user", c.get("user_id"));
                list.add(o("id", l.get("id"), "cargo_id", c.getString("id"), "shipper_avatar", u.get("avatar"), "start_area", area(c, "start"), "end_area", area(c, "end"),
                        "cargo_desc", intro(c), "cargo_status", "A".equals(c.getString("status")) ? "有效" : "已失效", "update_time", l.get("update_time")));
            }
            return Store.page(list, q);
        });
        on("/portal/cargo/call-log", q -> {
            JSONObject c = mine(get(q.need("cargo_id", "参数错误")), q);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject l : db.where("call_log", l -> eq(l.get("cargo_id"), c.get("id")))) {
                JSONObject u = db.get("user", l.get("user_id"));
                list.add(o("id", l.get("id"), "driver_phone", u.get("phone"), "driver_name", u.get("name"), "remark", str(u.getString("truck_no")), "gmt_update", l.get("update_time")));
            }
            JSONObject pg = Store.page(list, q);
            q.extra.put("list", pg.get("list"));
            q.extra.put("totalPage", pg.get("pages"));
            q.extra.put("totalRow", pg.get("total"));
            return pg;
        });
        on("/portal/truck/search", q -> Store.page(trucks(q), q));
        on("/portal/truck/get", q -> {
            JSONObject u = user(q.need("id", "参数错误"));
            return o("user", userVo(u), "truck", truckVo(u));
        });
        on("/user/payee/list", q -> db.where("payee", p -> eq(p.get("user_id"), q.uid())));
        on("/user/payee/delete", q -> {
            Money.mine(q, "payee");
            db.remove("payee", q.str("id"));
            q.msg = "删除成功";
            return null;
        });
        on("/user/payee/get", q -> {
            JSONObject u = db.one("user", "phone", q.need("phone", "请输入手机号码"));
            if (u == null) throw new Server.Fail("该手机号尚未注册，请邀请对方下载APP注册");
            JSONArray cards = new JSONArray();
            for (JSONObject c : db.where("bank_card", c -> eq(c.get("user_id"), u.get("id"))))
                cards.add(o("title", c.getString("bank_name") + Money.tail(c.getString("card_no")), "account_no", c.get("card_no"), "branch_no", c.get("branch_no"), "bank_name", c.get("bank_name")));
            return o("name", u.get("name"), "id_card_no", u.getString("id_card_no") == null ? "" : u.getString("id_card_no"), "bank_list", cards);
        });
        on("/user/payee/add", q -> {
            JSONObject u = db.one("user", "phone", q.need("payee_phone", "请输入手机号码"));
            if (u == null) throw new Server.Fail("收款人未注册");
            String no = q.need("account_no", "请输入银行卡号");
            db.add("payee", o("user_id", q.uid(), "payee_id", u.get("id"), "payee_name", u.get("name"), "payee_phone", u.get("phone"),
                    "account_no", no, "branch_no", q.str("branch_no"), "bank_name", q.need("bank_name", "请选择银行名称")));
            q.msg = "收款人添加成功";
            return null;
        });
    }

    static JSONObject save(Req q, JSONObject p) {
        boolean transfer = p.get("parent_order_id") != null && !"0".equals(p.getString("parent_order_id"));
        if (!transfer && !"A".equals(q.user.getString("type"))) throw new Server.Fail("只有货主可以发布货源");
        if (p.getJSONArray("end_area_code") == null || p.getJSONArray("end_area_code").isEmpty()) throw new Server.Fail("请选择目的地");
        if (p.getString("cargo_name") == null) throw new Server.Fail("请填写货物信息");
        JSONObject old = db.get("cargo", p.get("id"));
        JSONObject c = old != null && eq(old.get("user_id"), q.uid()) && "A".equals(old.getString("status")) ? old : db.add("cargo", o());
        Object id = c.get("id");
        c.putAll(p);
        c.putAll(o("id", id, "user_id", q.uid(), "status", "A", "update_time", Store.now(), "pwd", null));
        if (c.get("parent_order_id") != null && !"0".equals(c.getString("parent_order_id"))) {
            JSONObject po = db.get("order", c.get("parent_order_id"));
            if (po == null || !eq(po.get("driver_id"), q.uid()) && !eq(po.get("shipper_id"), q.uid())) throw new Server.Fail("原运单不存在");
        }
        String driver = c.getString("driver_id");
        if (driver != null && !driver.equals("0")) {
            JSONObject d = db.get("user", driver);
            if (d == null || !"B".equals(d.getString("type"))) throw new Server.Fail("请选择指定承运人");
            Order.create(c, d, d.getString("truck_no"), c.getBigDecimal("money"), BigDecimal.ZERO, c.getString("parent_order_id"), null);
        }
        return c;
    }

    static boolean carried(JSONObject c, JSONObject u) {
        return !db.where("order", o -> eq(o.get("cargo_id"), c.get("id")) && eq(o.get("driver_id"), u.get("id"))).isEmpty();
    }

    static BigDecimal paid(JSONObject c) {
        return c.getBigDecimal("paid_money") == null ? BigDecimal.ZERO : c.getBigDecimal("paid_money");
    }

    static void escrow(JSONObject u, JSONObject c, BigDecimal m) {
        Money.move(u, null, m, "运费托管", "YF" + c.get("id"));
        c.put("paid_money", paid(c).add(m));
    }

    static JSONObject get(Object id) {
        JSONObject c = db.get("cargo", id);
        if (c == null) throw new Server.Fail("货源不存在");
        return c;
    }

    static JSONObject mine(Req q) {
        return mine(get(q.need("id", "参数错误")), q);
    }

    static JSONObject mine(JSONObject c, Req q) {
        if (!eq(c.get("user_id"), q.uid())) throw new Server.Fail("货源不存在");
        return c;
    }

    static JSONObject user(Object id) {
        JSONObject u = db.get("user", id);
        if (u == null) throw new Server.Fail("用户不存在");
        return u;
    }

    static JSONObject driver(String phone) {
        JSONObject u = db.one("user", "phone", phone);
        if (u == null || !"B".equals(u.getString("type")) || !"Y".equals(u.getString("verify_status"))) throw new Server.Fail("承运人未注册或者未通过审核，无法承运！");
        return u;
    }

    static JSONObject bidOf(JSONObject c, Object uid) {
        List<JSONObject> l = db.where("bid", b -> eq(b.get("cargo_id"), c.get("id")) && eq(b.get("bidder_id"), uid));
        return l.isEmpty() ? null : l.get(0);
    }

    static JSONObject fav(Req q) {
        List<JSONObject> l = db.where("fav", f -> eq(f.get("user_id"), q.uid()) && eq(f.get("fav_id"), q.str("id")));
        return l.isEmpty() ? null : l.get(0);
    }

    static JSONObject page(List<JSONObject> rows, Req q) {
        rows.sort(Comparator.comparing((JSONObject c) -> c.getString("update_time")).thenComparing(c -> c.getLongValue("id")).reversed());
        JSONObject pg = Store.page(rows, q.intv("page", 1), 10);
        JSONArray list = new JSONArray();
        for (Object c : pg.getJSONArray("list")) list.add(vo((JSONObject) c, q.user));
        pg.put("list", list);
        return pg;
    }

    static boolean match(JSONObject c, Req q) {
        return within(q.p.getJSONArray("start_code"), c.getJSONArray("start_area_code")) && within(q.p.getJSONArray("end_code"), c.getJSONArray("end_area_code"))
                && codes(q.p.getJSONArray("truck_load"), one(c.get("truck_load"))) && codes(q.p.getJSONArray("truck_length"), c.getJSONArray("truck_length"))
                && codes(q.p.getJSONArray("truck_type"), c.getJSONArray("truck_type"));
    }

    static boolean within(JSONArray want, JSONArray have) {
        String w = null;
        if (want != null) for (Object o : want) if (o != null && !String.valueOf(o).isEmpty() && !"0".equals(String.valueOf(o))) w = String.valueOf(o);
        if (w == null) return true;
        if (have != null) for (Object h : have) if (String.valueOf(h).startsWith(w)) return true;
        return false;
    }

    static JSONArray one(Object v) {
        JSONArray a = new JSONArray();
        if (v != null) a.add(v);
        return a;
    }

    static boolean codes(JSONArray want, JSONArray have) {
        if (want == null) return true;
        boolean any = false;
        for (Object w : want) {
            String s = String.valueOf(w);
            if (s.isEmpty() || s.equals("0") || s.equals("null")) continue;
            any = true;
            if (have != null) for (Object h : have) if (s.equals(String.valueOf(h))) return true;
        }
        return !any;
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    static String join(Object list, String sep) {
        if (list == null) return "";
        if (!(list instanceof List)) return String.valueOf(list);
        StringBuilder b = new StringBuilder();
        for (Object o : (List<?>) list) if (o != null && !String.valueOf(o).isEmpty()) b.append(b.length() > 0 ? sep : "").append(o);
        return b.toString();
    }

    static String area(JSONObject c, String side) {
        String t = c.getString(side + "_area_title");
        if (t != null && !t.isEmpty()) return t;
        JSONArray n = c.getJSONArray(side + "_area_name");
        if (n == null || n.isEmpty()) return "";
        return n.size() > 1 ? n.getString(n.size() - 2) + n.getString(n.size() - 1) : n.getString(0);
    }

    static String attr(JSONObject c) {
        String len = join(c.get("truck_length"), "/");
        return join(Arrays.asList(c.get("truck_load"), len.isEmpty() ? "" : len + "米", join(c.get("truck_type"), "/")), " | ");
    }

    static String intro(JSONObject c) {
        return (str(c.getString("cargo_name")) + " " + (c.get("cargo_weight") == null ? "" : join(c.get("cargo_weight"), "-") + "吨 ")
                + (str(c.getString("cargo_volume")).isEmpty() ? "" : c.getString("cargo_volume") + "方")).trim();
    }

    static String money(JSONObject c) {
        BigDecimal m = c.getBigDecimal("money");
        return m == null || m.signum() == 0 ? "运费面议" : "运费" + m.stripTrailingZeros().toPlainString() + "元";
    }

    static double dbl(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (Exception e) {
            return 0;
        }
    }

    static JSONObject vo(JSONObject c, JSONObject me) {
        JSONObject u = db.get("user", c.get("user_id"));
        Object id = c.get("id");
        return o("id", id, "user_id", c.get("user_id"), "user_phone", u.get("phone"), "user_name", u.get("name"), "user_avatar", u.get("avatar"),
                "user_desc", "发货" + Account.count("cargo", "user_id", u.get("id")) + "次", "start_area_name", area(c, "start"), "end_area_name", area(c, "end"),
                "end_latitude", dbl(c.get("end_latitude")), "end_longitude", dbl(c.get("end_longitude")), "attr", attr(c), "intro", intro(c), "money", money(c),
                "hand_date", (str(c.getString("hand_date")) + " " + str(c.getString("hand_time")) + " " + str(c.getString("hand_type"))).trim(),
                "update_time", c.get("update_time"), "cargo_bid", "Y".equals(c.getString("cargo_bid")) ? "Y" : "N", "gmt_bid", c.get("gmt_bid"),
                "bid_count", String.valueOf(Account.count("bid", "cargo_id", id)), "update_money", "A".equals(c.getString("status")) ? "Y" : "N",
                "owner", me != null && eq(me.get("id"), c.get("user_id")), "fav_status", "Y".equals(c.getString("status_fav")), "status", c.get("status"));
    }

    static JSONObject detail(JSONObject c, JSONObject me) {
        JSONObject v = new JSONObject(true);
        v.putAll(c);
        v.remove("pwd");
        v.putAll(vo(c, me));
        JSONObject u = db.get("user", c.get("user_id"));
        boolean valid = "A".equals(c.getString("status")) && !eq(me.get("id"), c.get("user_id")) && "B".equals(me.getString("type"));
        v.putAll(o("user_info", "发货" + Account.count("cargo", "user_id", u.get("id")) + "次 成交" + Account.view(u).get("count_order") + "次",
                "enterprise_name", u.get("enterprise_name"), "enterprise_title", u.get("enterprise_name"),
                "start_geo_hash", new double[]{dbl(c.get("start_latitude")), dbl(c.get("start_longitude"))},
                "end_geo_hash", new double[]{dbl(c.get("end_latitude")), dbl(c.get("end_longitude"))},
                "valid_status", valid ? "Y" : "N", "valid_text", valid ? "货源有效" : !"A".equals(c.getString("status")) ? "货源已失效" : "B".equals(me.getString("type")) ? "不能操作自己的货源" : "只有司机可以下单",
                "valid_color", valid ? "1AAD19" : "999999", "truck_load", c.get("truck_load")));
        return v;
    }

    static JSONObject userVo(JSONObject u) {
        JSONObject v = Account.view(u);
        return o("id", u.get("id"), "name", u.get("name"), "phone", u.get("phone"), "avatar", u.get("avatar"), "count_cargo", v.get("count_cargo"),
                "count_order", v.get("count_order"), "enterprise_name", u.get("enterprise_name"), "enterprise_title", u.get("enterprise_name"),
                "enterprise_address", u.get("enterprise_address"), "gmt_locate", u.get("gmt_locate"), "locate_text", u.get("locate_text"),
                "locate_lat", u.get("locate_lat"), "locate_lng", u.get("locate_lng"), "owner_id", u.get("owner_id"), "signing_status", u.get("signing_status"));
    }

    static JSONObject driverVo(JSONObject u) {
        return o("id", u.get("id"), "name", u.get("name"), "phone", u.get("phone"), "avatar", u.get("avatar"), "truck_no", u.get("truck_no"),
                "intro", (str(u.getString("truck_no")) + " " + truckAttr(u)).trim());
    }

    static String truckAttr(JSONObject u) {
        JSONObject t = u.getJSONObject("truck_attribute");
        return t == null ? "" : (str(t.getString("truck_length")) + "米 " + str(t.getString("truck_type"))).trim();
    }

    static JSONObject truckVo(JSONObject u) {
        List<String> start = new ArrayList<>(), end = new ArrayList<>();
        for (JSONObject o : db.where("order", o -> eq(o.get("driver_id"), u.get("id")))) {
            JSONObject c = db.get("cargo", o.get("cargo_id"));
            if (c != null && !start.contains(area(c, "start"))) start.add(area(c, "start"));
            if (c != null && !end.contains(area(c, "end"))) end.add(area(c, "end"));
        }
        return o("id", u.get("id"), "truck_no", str(u.getString("truck_no")), "truck_attr", truckAttr(u), "user_name", u.get("name"), "user_phone", u.get("phone"),
                "user_avatar", u.get("avatar"), "start_area", join(start, "|"), "end_area", join(end, "|"), "locate_text", str(u.getString("locate_text")),
                "lat", u.getString("locate_lat") == null ? "0" : u.getString("locate_lat"), "lng", u.getString("locate_lng") == null ? "0" : u.getString("locate_lng"));
    }

    static List<JSONObject> trucks(Req q) {
        Predicate<JSONObject> p = u -> "B".equals(u.getString("type")) && "Y".equals(u.getString("verify_status"));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject u : db.where("user", p)) {
            JSONObject t = u.getJSONObject("truck_attribute");
            JSONArray codes = new JSONArray();
            for (JSONObject o : db.where("order", o -> eq(o.get("driver_id"), u.get("id")))) {
                JSONObject c = db.get("cargo", o.get("cargo_id"));
                if (c != null && c.getJSONArray("start_area_code") != null) codes.addAll(c.getJSONArray("start_area_code"));
                if (c != null && c.getJSONArray("end_area_code") != null) codes.addAll(c.getJSONArray("end_area_code"));
            }
            if (within(q.p.getJSONArray("start_code"), codes) && within(q.p.getJSONArray("end_code"), codes)
                    && codes(q.p.getJSONArray("truck_length"), one(t == null ? null : t.get("truck_length")))
                    && codes(q.p.getJSONArray("truck_type"), one(t == null ? null : t.get("truck_type")))) list.add(truckVo(u));
        }
        return list;
    }
}
