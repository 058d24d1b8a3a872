// Stand-in backend, order area: waybills, their server-defined step forms, receipts, complaints, insurance, ratings, track.
package com.rennelia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.rennelia.server.Server.db;
import static com.rennelia.server.Server.on;
import static com.rennelia.server.Store.eq;
import static com.rennelia.server.Store.o;

class Order {
    static final String[] STATUS = {"A", "待装货", "B", "待卸货", "C", "待付运费", "E", "已完成", "X", "已取消"};

    static void init() {
        on("/portal/cargo/add-order", q -> {
            JSONObject c = Cargo.get(q.str("cargo_id") != null ? q.str("cargo_id") : q.need("id", "参数错误"));
            check(c, q.user);
            JSONArray trucks = new JSONArray();
            if (q.user.getString("truck_no") != null) trucks.add(o("id", q.uid(), "no", q.user.get("truck_no")));
            return o("order_id", db.seq.incrementAndGet(), "truck", trucks);
        });
        on("/portal/order/create", q -> {
            JSONObject c = Cargo.get(q.str("cargo_id") != null ? q.str("cargo_id") : q.need("id", "参数错误"));
            check(c, q.user);
            String truck = q.need("truck_no", "请先选择车牌号");
            Account.checkPwd(q.user, q.str("pwd"));
            BigDecimal book = q.str("book_money") == null || q.str("book_money").isEmpty() ? BigDecimal.ZERO : Money.positive(q, "book_money");
            if (q.user.getBigDecimal("wallet_money").compareTo(book) < 0) {
                q.extra.put("recharge", "Y");
                throw new Server.Fail("余额不足，请先充值");
            }
            q.user.putIfAbsent("truck_no", truck);
            JSONObject o = create(c, q.user, truck, c.getBigDecimal("money"), book, null, q.str("order_id"));
            o.put("remark", q.str("remark"));
            q.msg = "下单成功";
            return o("order_id", o.get("id"));
        });
        on("/portal/order/search", q -> {
            String tag = q.str("tags") == null ? "全部" : q.str("tags");
            String kw = q.str("kw") == null ? "" : q.str("kw");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : db.where("order", o -> party(o, q.user) && tag(o, tag))) {
                JSONObject v = simple(o, q.user);
                if (kw.isEmpty() || (v.getString("order_no") + v.get("truck_no") + v.get("start_area") + v.get("end_area") + v.get("driver_name") + v.get("user_phone") + v.get("cargo_text")).contains(kw)) rows.add(v);
            }
            rows.sort((a, b) -> (b.getString("update_time") + String.format("%012d", b.getLongValue("order_id"))).compareTo(a.getString("update_time") + String.format("%012d", a.getLongValue("order_id"))));
            return Store.page(rows, q.intv("page", 1), 10);
        });
        on("/portal/order/get", q -> detail(mine(q, "id"), q.user));
        on("/portal/order/select-child-order", q -> {
            JSONObject p = mine(q, "order_id");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : db.where("order", o -> eq(o.get("parent_order_id"), p.get("id")))) l.add(simple(o, q.user));
            return l;
        });
        on("/portal/machine/form", q -> form(q.need("flow_id", "flow_id为空！"), q.user));
        on("/portal/order/confirm-load", q -> step(q, "A", "B", "driver", o -> {
            o.put("load_time", time(q, "gmt_shipment"));
            if (q.str("truck_no") != null) o.put("truck_no", q.str("truck_no"));
        }, "装货成功"));
        on("/portal/order/driver-finish", q -> step(q, "B", "C", "driver", o -> {
            o.put("unload_time", time(q, "gmt_unload"));
            if (q.str("unload_image") != null) o.put("unload_image", q.str("unload_image"));
        }, "卸货成功"));
        on("/portal/order/wlhy-status", q -> {
            JSONObject o = mine(q, "order_id");
            return new Server.Raw(o.getString("status").equals("start_locate".equals(q.str("type")) ? "B" : "C") ? "Y" : "N");
        });
        on("/portal/order/cancel", q -> step(q, "A", "X", "shipper", o -> {
            o.put("cancel_reason", q.str("reason"));
            JSONObject c = db.get("cargo", o.get("cargo_id"));
            if (c != null && "B".equals(c.getString("status"))) c.put("status", "A");
            Money.move(q.user, db.get("user", o.get("driver_id")), o.getBigDecimal("book_money"), "信息费退回", o.getString("order_no"));
        }, "订单已取消"));
        on("/portal/order/pay", q -> step(q, "C", "E", "shipper", o -> {
            JSONObject s = q.user, d = db.get("user", o.get("driver_id"));
            String type = q.str("pay_type") != null ? q.str("pay_type") : q.str("type");
            if (type == null) throw new Server.Fail("请选择支付方式");
            Account.checkPwd(s, q.str("pwd"));
            BigDecimal m = o.getBigDecimal("money") == null ? BigDecimal.ZERO : o.getBigDecimal("money");
            if (type.equals("WALLET")) {
                JSONObject c = db.get("cargo", o.get("cargo_id"));
                BigDecimal held = c == null ? BigDecimal.ZERO : Cargo.paid(c).min(m);
                Money.move(s, null, m.subtract(held), "支付运费", o.getString("order_no"));
                if (held.signum() > 0) c.put("paid_money", Cargo.paid(c).subtract(held));
                Money.move(null, d, m, "运费收入", o.getString("order_no"));
            } else if (!type.equals("CASH")) throw new Server.Fail("不支持的支付方式");
            o.put("pay_type", type);
            o.put("gmt_paid", Store.now());
        }, "支付成功"));
        on("/portal/order/check-location", q -> {
            if (!locates(mine(q, "order_id"), q.user)) throw new Server.Fail("该运单无需上报网络货运定位");
            return null;
        });
        on("/portal/order/szwl-upload", q -> {
            JSONObject o = mine(q, "id");
            o.putAll(o("truck_no", q.need("truck_no", "车牌号不能为空！"), "load_time", q.need("start_time", "装货时间不能为空！"), "unload_time", q.need("end_time", "卸货时间不能为空！")));
            q.msg = "提交成功";
            return null;
        });
        on("/portal/order/image-list", q -> {
            JSONObject o = mine(q, "order_id");
            return db.where("order_image", i -> eq(i.get("order_id"), o.get("id")) && (q.str("type") == null || q.str("type").equals(i.getString("type"))));
        });
        on("/portal/order/image-upload", q -> {
            JSONObject o = mine(q, "order_id");
            String url = q.need("url", "请上传图片");
            if (!Server.files.containsKey(url)) throw new Server.Fail("图片不存在，请重新上传");
            db.add("order_image", o("order_id", o.get("id"), "url", url, "type", q.str("type"), "title", q.str("title"), "user_id", q.uid()));
            q.msg = "上传成功";
            return null;
        });
        on("/portal/order/image-delete", q -> {
            JSONObject o = mine(q, "order_id");
            List<JSONObject> l = db.where("order_image", i -> eq(i.get("order_id"), o.get("id")) && eq(i.get("url"), q.str("url")) && eq(i.get("user_id"), q.uid()));
            if (l.isEmpty()) throw new Server.Fail("图片不存在");
            db.remove("order_image", l.get(0).get("id"));
            q.msg = "删除成功";
            return null;
        });
        on("/portal/order/feedback/create-id", q -> String.valueOf(db.seq.incrementAndGet()));
        on("/portal/order/feedback/create", q -> {
            JSONObject o = mine(q, "order_id");
            q.need("content", "请填写投诉意见或建议");
            return db.add("complaint", o("complaint_id", q.str("id"), "order_id", o.get("id"), "user_id", q.uid(), "type", q.str("type"), "content", q.str("content"), "image", q.str("image")));
        });
        on("/portal/order/insurance-add", q -> {
            JSONObject o = mine(q, "order_id");
            o.putAll(o("insurance_no", q.need("insurance_no", "请输入保险单号"), "insurance_company_no", q.str("insurance_company_no"), "insurance_company_name", q.need("insurance_company_name", "请选择保险公司")));
            q.msg = "提交成功";
            return null;
        });
        on("/portal/order/comment/create-id", q -> String.valueOf(db.seq.incrementAndGet()));
        on("/portal/order/comment/create", q -> {
            JSONObject o = mine(q, "order_id");
            if (!"E".equals(o.getString("status"))) throw new Server.Fail("运单完成后才能评价");
            if (!db.where("comment", c -> eq(c.get("order_id"), o.get("id")) && eq(c.get("user_id"), q.uid())).isEmpty()) throw new Server.Fail("您已评价过该运单");
            JSONObject c = o("order_id", o.get("id"), "user_id", q.uid(), "content", q.str("content"));
            for (String k : Arrays.asList("star", "star_time", "star_cargo", "star_service")) c.put(k, Math.max(1, Math.min(5, q.intv(k, 5))));
            q.msg = "评价成功";
            return db.add("comment", c);
        });
        on("/portal/order/select-plus-info", q -> {
            JSONObject o = mine(q, "order_id");
            return o("source_money", o.get("source_money"), "out_trade_no", o.get("out_trade_no"), "source_customer", o.get("source_customer"));
        });
        on("/portal/order/save-plus-info", q -> {
            JSONObject o = mine(q, "order_id");
            boolean any = false;
            for (String k : Arrays.asList("source_customer", "out_trade_no", "source_money"))
                if (q.str(k) != null && !q.str(k).isEmpty()) {
                    o.put(k, q.str(k));
                    any = true;
                }
            if (!any) throw new Server.Fail("请至少填写一个信息");
            q.msg = "提交成功";
            return null;
        });
        on("/portal/order/track", q -> {
            JSONObject o = mine(q, q.str("order_id") != null ? "order_id" : "id");
            String from = o.getString("load_time") == null ? o.getString("gmt_create") : o.getString("load_time");
            String to = o.getString("unload_time") == null ? "9999" : o.getString("unload_time");
            return Store.page(db.where("locate", l -> eq(l.get("user_id"), o.get("driver_id")) && l.getString("gmt_create").compareTo(from) >= 0
                    && l.getString("gmt_create").compareTo(to) <= 0), q);
        });
    }

    interface Change {
        void apply(JSONObject o) throws Exception;
    }

    static Object step(Req q, String from, String to, String who, Change ch, String msg) throws Exception {
        JSONObject o = mine(q, "id");
        if (!eq(o.get(who + "_id"), q.uid())) throw new Server.Fail("您无权操作该运单");
        if (!from.equals(o.getString("status"))) throw new Server.Fail("运单状态已变化，请刷新后重试");
        ch.apply(o);
        o.put("status", to);
        o.put("update_time", Store.now());
        Account.notify(db.get("user", o.get("driver_id".equals(who + "_id") ? "shipper_id" : "driver_id")), "运单" + o.getString("order_no") + statusText(to), msg);
        q.msg = msg;
        return null;
    }

    static String time(Req q, String k) {
        String t = q.str(k);
        return t == null || t.isEmpty() ? Store.now() : t;
    }

    static void check(JSONObject c, JSONObject u) {
        if (!"A".equals(c.getString("status"))) throw new Server.Fail("货源已失效");
        if (eq(c.get("user_id"), u.get("id"))) throw new Server.Fail("您不能操作自己的货源");
        if (!"B".equals(u.getString("type"))) throw new Server.Fail("只有司机可以下单");
    }

    static JSONObject create(JSONObject c, JSONObject d, String truck, BigDecimal money, BigDecimal book, String parent, String id) {
        JSONObject s = db.get("user", c.get("user_id"));
        JSONObject o = o("order_no", "YD" + System.currentTimeMillis() % 100000000 + db.seq.get(), "cargo_id", c.get("id"), "shipper_id", s.get("id"),
                "driver_id", d.get("id"), "truck_no", truck, "money", money == null ? BigDecimal.ZERO : money, "book_money", book, "status", "A",
                "parent_order_id", parent == null || parent.equals("0") ? null : Long.valueOf(parent), "update_time", Store.now());
        if (id != null && db.get("order", id) == null) o.put("id", Long.valueOf(id));
        db.add("order", o);
        o.put("order_no", "YD" + o.get("id"));
        Money.move(d, s, book, "信息费", o.getString("order_no"));
        if (!"零担".equals(c.getString("truck_load"))) c.put("status", "B");
        Account.notify(s, "新运单", d.getString("name") + "已承运您的货源，运单号" + o.get("order_no"));
        Account.notify(d, "新运单", "您已承运货源，运单号" + o.get("order_no"));
        return o;
    }

    static JSONObject mine(Req q, String key) {
        JSONObject o = db.get("order", q.need(key, "参数错误"));
        if (o == null || !party(o, q.user)) throw new Server.Fail("运单不存在");
        return o;
    }

    static boolean party(JSONObject o, JSONObject u) {
        return eq(o.get("shipper_id"), u.get("id")) || eq(o.get("driver_id"), u.get("id"));
    }

    static boolean receipt(JSONObject o) {
        return !db.where("order_image", i -> eq(i.get("order_id"), o.get("id")) && "RECEIPT".equals(i.getString("type"))).isEmpty();
    }

    static boolean tag(JSONObject o, String tag) {
        String s = o.getString("status");
        switch (tag) {
            case "全部":
                return true;
            case "待传回单":
                return ("C".equals(s) || "E".equals(s)) && !receipt(o);
            case "待付回单":
                return "C".equals(s) && o.getBigDecimal("bill_money") != null && o.getBigDecimal("bill_money").signum() > 0;
            case "取消中":
                return false;
            default:
                return tag.equals(statusText(s));
        }
    }

    static String statusText(String s) {
        for (int i = 0; i < STATUS.length; i += 2) if (STATUS[i].equals(s)) return STATUS[i + 1];
        return "";
    }

    static String flow(JSONObject o, JSONObject u) {
        boolean driver = eq(o.get("driver_id"), u.get("id"));
        switch (o.getString("status")) {
            case "A":
                return driver ? "load" : "cancel";
            case "B":
                return driver ? "unload" : null;
            case "C":
                return driver ? null : "pay";
            default:
                return null;
        }
    }

    static final String[] FLOWS = {"load", "确认装货", "/portal/order/confirm-load", "unload", "确认卸货", "/portal/order/driver-finish",
            "cancel", "取消订单", "/portal/order/cancel", "pay", "支付运费", "/portal/order/pay"};

    static String flowTitle(String f) {
        for (int i = 0; i < FLOWS.length; i += 3) if (FLOWS[i].equals(f)) return FLOWS[i + 1];
        return null;
    }

    static JSONObject button(String title, String flow) {
        return o("title", title, "flow_id", flow);
    }

    static JSONObject simple(JSONObject o, JSONObject u) {
        JSONObject c = db.get("cargo", o.get("cargo_id")), s = db.get("user", o.get("shipper_id")), d = db.get("user", o.get("driver_id"));
        boolean driver = eq(d.get("id"), u.get("id"));
        JSONObject other = driver ? s : d;
        JSONArray buttons = new JSONArray();
        String st = o.getString("status"), f = flow(o, u);
        if ("B".equals(st)) buttons.add(button("转运", ""));
        if (!db.where("order", x -> eq(x.get("parent_order_id"), o.get("id"))).isEmpty()) buttons.add(button("查看子订单", ""));
        if ("B".equals(st) || "C".equals(st)) buttons.add(button("运输轨迹", ""));
        if (driver && ("C".equals(st) || "E".equals(st))) buttons.add(button("回单上传", ""));
        if ("E".equals(st) && db.where("comment", x -> eq(x.get("order_id"), o.get("id")) && eq(x.get("user_id"), u.get("id"))).isEmpty()) buttons.add(button("评价", ""));
        if (f != null) buttons.add(button(flowTitle(f), f + "-" + o.get("id")));
        return o("order_id", o.getString("id"), "order_no", o.get("order_no"), "cargo_id", o.getString("cargo_id"), "driver_id", d.getString("id"),
                "truck_no", o.get("truck_no"), "start_area", c == null ? "" : Cargo.area(c, "start"), "end_area", c == null ? "" : Cargo.area(c, "end"),
                "cargo_text", c == null ? "" : Cargo.intro(c), "user_name", other.get("name"), "user_phone", other.get("phone"), "driver_name", d.get("name"),
                "shipper_name", s.get("name"), "money_text", "运费￥" + o.getBigDecimal("money").stripTrailingZeros().toPlainString(),
                "status_text", statusText(st), "update_time", o.get("update_time"), "button_list", buttons);
    }

    static JSONObject detail(JSONObject o, JSONObject u) {
        JSONObject v = simple(o, u), d = db.get("user", o.get("driver_id")), c = db.get("cargo", o.get("cargo_id"));
        String f = flow(o, u);
        JSONArray money = new JSONArray();
        money.add(o("title", "运费", "value", "￥" + o.getBigDecimal("money").toPlainString()));
        money.add(o("title", "信息费", "value", "￥" + o.getBigDecimal("book_money").toPlainString()));
        money.add(o("title", "支付方式", "value", o.get("pay_type") == null ? "未支付" : "WALLET".equals(o.getString("pay_type")) ? "平台钱包" : "线下支付"));
        v.putAll(o("create_time", o.get("gmt_create"), "driver_phone", d.get("phone"), "driver_avatar", d.get("avatar"),
                "consignee_name", c == null ? null : c.get("end_person"), "consignee_phone", c == null ? null : c.get("end_phone"),
                "load_time", o.get("load_time"), "unload_time", o.get("unload_time"), "remark", o.get("remark"),
                "payee_text", d.getString("name") + " " + d.getString("phone"), "flow_id", f == null ? "" : f + "-" + o.get("id"), "flow_title", flowTitle(f),
                "money_list", money, "insurance_company_name", o.get("insurance_company_name"), "insurance_no", o.get("insurance_no")));
        return v;
    }

    static JSONObject item(String type, String name, String title, Object value, String placeholder) {
        return o("type", type, "name", name, "title", title, "value", value == null ? "" : String.valueOf(value), "placeholder", placeholder);
    }

    static JSONObject event(String type, JSONObject o) {
        JSONObject c = db.get("cargo", o.get("cargo_id"));
        JSONObject e = item("event", type, "网络货运定位", "Y", null);
        e.put("url", "/portal/order/wlhy-status?order_id=" + o.get("id") + "&type=" + type);
        e.put("data", Arrays.asList(o("title", "order_no", "value", o.get("order_no")), o("title", "start_code", "value", code(c, "start")),
                o("title", "end_code", "value", code(c, "end")), o("title", "serial_number", "value", "0000")));
        return e;
    }

    static boolean locates(JSONObject o, JSONObject u) {
        String f = flow(o, u);
        return "load".equals(f) || "unload".equals(f);
    }

    static String code(JSONObject c, String side) {
        JSONArray a = c == null ? null : c.getJSONArray(side + "_area_code");
        return a == null || a.isEmpty() ? "" : a.getString(a.size() - 1);
    }

    static JSONObject form(String flowId, JSONObject u) {
        int i = flowId.lastIndexOf('-');
        if (i < 0) throw new Server.Fail("flow_id错误");
        String f = flowId.substring(0, i);
        JSONObject o = db.get("order", flowId.substring(i + 1));
        if (o == null || !party(o, u)) throw new Server.Fail("运单不存在");
        if (!f.equals(flow(o, u))) throw new Server.Fail("运单状态已变化，请刷新后重试");
        JSONArray items = new JSONArray();
        items.add(item("hidden", "id", "运单", o.get("id"), null));
        items.add(item("label", "order_no", "运单号", o.get("order_no"), null));
        switch (f) {
            case "load":
                items.add(item("truck_no", "truck_no", "车牌号", o.get("truck_no"), "请输入车牌号"));
                items.add(item("datetime", "gmt_shipment", "装货时间", "", "请选择装货时间"));
                break;
            case "unload":
                items.add(item("datetime", "gmt_unload", "卸货时间", "", "请选择卸货时间"));
                items.add(item("image", "unload_image", "卸货凭证", "", "上传卸货凭证"));
                break;
            case "cancel":
                items.add(item("input", "reason", "取消原因", "", "请输入取消原因"));
                break;
            default:
                items.add(item("label", "money", "运费", "￥" + o.getBigDecimal("money").toPlainString(), null));
                JSONObject sel = item("select", "pay_type", "支付方式", "", "请选择支付方式");
                sel.put("data", Arrays.asList(o("title", "平台钱包", "value", "WALLET"), o("title", "线下支付", "value", "CASH")));
                items.add(sel);
                items.add(item("password", "pwd", "支付密码", "", "请输入支付密码"));
        }
        if (locates(o, u)) items.add(event(f.equals("load") ? "start_locate" : "end_locate", o));
        for (int k = 0; k < FLOWS.length; k += 3)
            if (FLOWS[k].equals(f)) return o("title", FLOWS[k + 1], "action", FLOWS[k + 2], "action_title", "提交", "items", items);
        return null;
    }
}
