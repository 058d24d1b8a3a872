// Stand-in backend, tax area: invoicing, familiar drivers, dedicated lines and prices, price inquiry, commissions, driver routes.
package com.rennelia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.rennelia.server.Server.db;
import static com.rennelia.server.Server.on;
import static com.rennelia.server.Store.eq;
import static com.rennelia.server.Store.o;

class Tax {
    static final BigDecimal FEE = new BigDecimal("0.03");

    static void init() {
        on("/portal/invoice/view-company", q -> mineAll(q, "tax_company"));
        on("/portal/invoice/add-company", q -> {
            for (String[] k : new String[][]{{"company_name", "开票公司名称不能为空"}, {"tax_no", "税票信息不能为空"}, {"bank_name", "开户行名称不能为空"},
                    {"bank_no", "银行卡号不能为空"}, {"delivery_address", "邮寄地址不能为空"}}) q.need(k[0], k[1]);
            JSONObject c = q.intv("id", 0) > 0 ? Money.mine(q, "tax_company") : db.add("tax_company", o("user_id", q.uid()));
            for (String k : Arrays.asList("company_name", "tax_no", "bank_name", "bank_no", "name", "phone", "delivery_address"))
                if (q.str(k) != null) c.put(k, q.str(k));
            c.put("gmt_creat", c.get("gmt_create"));
            return c;
        });
        on("/portal/invoice/select-order", q -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject o : invoiceable(q)) {
                JSONObject c = db.get("cargo", o.get("cargo_id")), d = db.get("user", o.get("driver_id"));
                l.add(o("id", o.getString("id"), "order_no", o.get("order_no"), "start_area", Cargo.area(c, "start"), "end_area", Cargo.area(c, "end"),
                        "truck_attr", Cargo.attr(c), "hand_type", c.get("hand_type"), "money_info", "运费￥" + o.getBigDecimal("money").toPlainString(),
                        "driver_name", d.get("name"), "driver_phone", d.get("phone")));
            }
            return l;
        });
        on("/portal/invoice/calculate", q -> {
            BigDecimal total = total(q, orders(q));
            BigDecimal fee = total.multiply(FEE).setScale(2, BigDecimal.ROUND_HALF_UP);
            return o("invoiceTotalMoney", total, "invoiceTax", fee, "invoiceMoney", total.add(fee));
        });
        on("/portal/invoice/add-invoice", q -> {
            List<JSONObject> orders = orders(q);
            if (orders.isEmpty()) throw new Server.Fail("请至少选择一个运单");
            JSONObject co = db.get("tax_company", q.need("drawee_user_id", "受票公司不能为空"));
            if (co == null || !eq(co.get("user_id"), q.uid())) throw new Server.Fail("受票公司不能为空");
            for (String[] k : new String[][]{{"express_address", "邮寄地址不能为空"}, {"express_name", "收件人姓名不能为空"}, {"express_phone", "收件人电话不能为空"}}) q.need(k[0], k[1]);
            Account.checkPwd(q.user, q.str("pwd"));
            BigDecimal total = total(q, orders), fee = total.multiply(FEE).setScale(2, BigDecimal.ROUND_HALF_UP);
            Money.move(q.user, null, fee, "开票手续费", "KP" + db.seq.incrementAndGet());
            for (JSONObject o : orders) o.put("invoiced", true);
            db.add("invoice", o("user_id", q.uid(), "order_ids", q.p.get("ids"), "invoice_total_money", total, "invoice_tax", fee, "drawee_name", co.get("company_name"),
                    "express_address", q.str("express_address"), "express_name", q.str("express_name"), "express_phone", q.str("express_phone"),
                    "remark", q.str("remark") == null ? "" : q.str("remark"), "flow_name", "待开票", "express_company", "", "express_no", ""));
            q.msg = "开票成功";
            return null;
        });
        on("/portal/invoice/view-invoice", q -> mineAll(q, "invoice"));
        on("/portal/invoice/driver-list", q -> mineAll(q, "tax_driver"));
        on("/portal/invoice/search-driver", q -> {
            JSONObject d = Cargo.driver(q.need("truck_phone", "请输入手机号码"));
            JSONObject v = Cargo.driverVo(d);
            v.put("intro", Cargo.str(d.getString("truck_no")));
            return v;
        });
        on("/portal/invoice/add-driver", q -> {
            String phone = q.need("truck_phone", "手机号不能为空");
            q.need("truck_name", "姓名不能为空");
            if (q.str("truck_type") == null && q.str("truck_length") == null) throw new Server.Fail("车长车型不能为空");
            if (!db.where("tax_driver", d -> eq(d.get("user_id"), q.uid()) && phone.equals(d.getString("truck_phone"))).isEmpty()) throw new Server.Fail("该司机已录入");
            JSONObject d = o("user_id", q.uid());
            for (String k : Arrays.asList("truck_phone", "truck_name", "truck_no", "truck_type", "truck_length")) d.put(k, q.str(k));
            q.msg = "添加成功";
            return db.add("tax_driver", d);
        });
        lines("/portal/invoice/", "tax_line");
        on("/portal/invoice/view-route", q -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject r : mineAll(q, "tax_line")) {
                if (r.get("company_name") == null) continue;
                JSONObject v = new JSONObject(true);
                v.putAll(r);
                List<String> ends = new ArrayList<>();
                for (JSONObject d : details("tax_line", r)) ends.add(d.getString("end_area_name"));
                v.put("end_area_detail", Cargo.join(ends, " "));
                v.put("truck_length", Cargo.join(r.get("truck_length"), "/"));
                v.put("truck_type", Cargo.join(r.get("truck_type"), "/"));
                l.add(v);
            }
            return l;
        });
        on("/portal/invoice/view-route-detail", q -> {
            if (q.intv("id", 0) == 0) return db.add("tax_line", o("user_id", q.uid())).getLong("id");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject d : details("tax_line", line(q, "tax_line", q.str("id"))))
                l.add(o("id", d.get("id"), "end_area_name", d.get("end_area_name"), "end_address", d.get("end_address"), "price1", d.get("price1"), "price2", d.get("price2"), "price3", d.get("price3")));
            return l;
        });
        on("/portal/invoice/add-route-detail", q -> {
            JSONObject r = line(q, "tax_line", q.need("route_id", "参数错误"));
            q.need("end_area", "路线目的地不能为空");
            if (q.str("price1") == null && q.str("price2") == null && q.str("price3") == null) throw new Server.Fail("请至少填写一种价格");
            JSONObject d = detailRow(q, r);
            for (String k : Arrays.asList("price1", "price2", "price3")) d.put(k, q.str(k));
            return db.add("tax_line_detail", d);
        });
        on("/portal/invoice/delete-route", q -> deleteDetail(q, "tax_line"));
        on("/portal/route/select-route", q -> {
            List<JSONObject> l = mineAll(q, "route");
            return l.isEmpty() ? db.add("route", o("user_id", q.uid(), "contact_name", q.user.get("name"), "phone", q.user.get("phone"))) : l.get(0);
        });
        lines("/portal/route/", "route");
        on("/portal/route/view-route-detail", q -> {
            List<JSONObject> mine = mineAll(q, "route");
            JSONObject r = q.intv("id", 0) > 0 ? line(q, "route", q.str("id")) : mine.isEmpty() ? null : mine.get(0);
            if (r == null) throw new Server.Fail("请先申请专线");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject d : details("route", r)) {
                JSONArray prices = d.getJSONArray("price");
                l.add(o("id", d.get("id"), "name", d.get("end_area_name"), "end_area_name", d.get("end_area_name"), "address", d.get("end_address"),
                        "end_address", d.get("end_address"), "days", d.getIntValue("days"), "price", prices == null || prices.isEmpty() ? "" : prices.getJSONObject(0).getString("price")));
            }
            return q.intv("id", 0) > 0 ? l : o("route", r, "detail", l);
        });
        on("/portal/route/delete-route-detail", q -> deleteDetail(q, "route"));
        on("/portal/route/update-route", q -> line(q, "route", q.need("id", "参数错误")).put("gmt_update", Store.now()));
        on("/portal/route/select-route-detail", q -> {
            JSONObject d = db.get("route_detail", q.need("id", "参数错误"));
            if (d == null) throw new Server.Fail("记录不存在");
            line(q, "route", d.get("route_id"));
            return o("end_area_name", d.get("end_area_name"), "end_area_code", d.get("end_area"), "days", d.get("days"), "end_address", d.get("end_address"),
                    "price_list", d.get("price"), "lat", d.get("end_latitude"), "lon", d.get("end_longitude"));
        });
        on("/portal/route/add-route-detail", q -> {
            JSONObject r = line(q, "route", q.need("route_id", "参数错误"));
            q.need("end_area", "落货地不能为空");
            JSONArray prices = q.p.getJSONArray("price");
            if (prices == null || prices.isEmpty()) throw new Server.Fail("请输入价格");
            JSONObject d = q.intv("id", 0) > 0 ? db.get("route_detail", q.str("id")) : null;
            if (d != null && !eq(d.get("route_id"), r.get("id"))) throw new Server.Fail("记录不存在");
            JSONObject n = detailRow(q, r);
            n.putAll(o("days", q.intv("days", 0), "price", prices));
            if (d == null) return db.add("route_detail", n);
            d.putAll(n);
            return d;
        });
        on("/portal/route/search-route-price", q -> {
            JSONArray a = new JSONArray();
            double weight = Cargo.dbl(q.str("cargo_weight")), volume = Cargo.dbl(q.str("cargo_size") != null ? q.str("cargo_size") : q.str("cargo_volume"));
            for (JSONObject r : db.where("route", r -> "Y".equals(db.get("user", r.get("user_id")).getString("route_status"))
                    && within(q.p.get("start_area_code"), r.get("start_area"))))
                for (JSONObject d : details("route", r)) {
                    if (!within(q.p.get("end_area_code"), d.get("end_area"))) continue;
                    BigDecimal price = BigDecimal.ZERO;
                    StringBuilder intro = new StringBuilder();
                    for (Object p : d.getJSONArray("price")) {
                        JSONObject pr = (JSONObject) p;
                        BigDecimal unit = new BigDecimal(pr.getString("price") == null ? "0" : pr.getString("price"));
                        double qty = String.valueOf(pr.getString("unit")).contains("方") ? volume : weight;
                        price = price.max(unit.multiply(BigDecimal.valueOf(qty)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        intro.append(Cargo.str(pr.getString("type"))).append(unit.toPlainString()).append(Cargo.str(pr.getString("unit"))).append("；");
                    }
                    JSONObject u = db.get("user", r.get("user_id"));
                    a.add(o("user_id", u.getString("id"), "user_name", u.get("name"), "user_phone", u.get("phone"), "company_name", r.get("company_name"),
                            "start_area_name", q.str("start_area_title"), "start_area_code", r.getString("start_area"), "start_latitude", r.get("start_latitude"),
                            "start_longitude", r.get("start_longitude"), "end_area_name", q.str("end_area_title"), "end_area_code", d.getString("end_area"),
                            "end_latitude", d.get("end_latitude"), "end_longitude", d.get("end_longitude"), "cargo_weight", q.str("cargo_weight"),
                            "cargo_size", q.str("cargo_size"), "price", price.toPlainString(), "price_intro", intro + "时效" + d.getIntValue("days") + "天"));
                }
            return a;
        });
        on("/portal/route/select-route-collection", q -> Store.desc(db.where("route_collect", r -> eq(r.get("collector_id"), q.uid()))));
        on("/portal/route/add-route-collection", q -> {
            q.need("user_id", "user_id为空");
            JSONObject c = new JSONObject(true);
            c.putAll(q.p);
            c.remove("id");
            c.put("collector_id", q.uid());
            if (!db.where("route_collect", x -> eq(x.get("collector_id"), q.uid()) && eq(x.get("user_id"), q.str("user_id"))
                    && eq(x.get("end_area_code"), q.str("end_area_code"))).isEmpty()) throw new Server.Fail("已收藏该专线");
            db.add("route_collect", c);
            q.msg = "专线信息收藏成功";
            return null;
        });
        on("/portal/route-order/add", q -> {
            JSONObject carrier = Cargo.user(q.need("company_user_id", "参数错误"));
            if (eq(carrier.get("id"), q.uid())) throw new Server.Fail("不能委托自己的专线");
            q.need("cargo_name", "请填写货物名称");
            JSONObject r = new JSONObject(true);
            r.putAll(q.p);
            r.putAll(o("user_id", q.uid(), "user_name", q.user.get("name"), "user_phone", q.user.get("phone"), "company_user_id", carrier.getString("id"),
                    "status", "N", "responder_id", q.user.getString("id"), "cargo_size", q.str("cargo_volume"),
                    "truck_load", Cargo.join(q.p.get("truck_load"), ",")));
            db.add("route_order", r);
            Account.notify(carrier, "新委托", q.user.getString("name") + "委托您运输" + q.str("cargo_name"));
            q.msg = "委托成功";
            return null;
        });
        on("/portal/route-order/list", q -> Store.desc(db.where("route_order", r -> eq(r.get("user_id"), q.uid()) || eq(r.get("company_user_id"), q.uid()))));
        on("/portal/route-order/cancel", q -> {
            JSONObject r = Discuss.ref(q, "route_order", "id");
            if (!"N".equals(r.getString("status"))) throw new Server.Fail("该委托已结束");
            r.put("status", "C");
            q.msg = "取消成功";
            return null;
        });
        on("/portal/route-order/agree", q -> {
            JSONObject r = Discuss.ref(q, "route_order", "id");
            if (!eq(r.get("company_user_id"), q.uid()) || !"N".equals(r.getString("status"))) throw new Server.Fail("暂无待处理的委托");
            r.put("responder_id", q.user.getString("id"));
            r.put("agreed", "Y");
            q.msg = "提交成功";
            return null;
        });
        Discuss.init("/portal/route-order/", "route_order", "route_order_id");
        on("/portal/cargo/create-assign", q -> {
            JSONObject r = Discuss.ref(q, "route_order", "entrust_id");
            if (!eq(r.get("user_id"), q.uid()) || !"N".equals(r.getString("status"))) throw new Server.Fail("该委托已结束");
            JSONObject d = Cargo.user(r.get("company_user_id"));
            String id = q.need("id", "参数错误");
            BigDecimal total = BigDecimal.ZERO, wallet = BigDecimal.ZERO;
            JSONArray list = q.p.getJSONArray("money_list");
            for (int i = 0; list != null && i < list.size(); i++) {
                BigDecimal v = new BigDecimal(list.getJSONObject(i).getString("pay_money") == null ? "0" : list.getJSONObject(i).getString("pay_money"));
                total = total.add(v);
                if ("WALLET".equals(list.getJSONObject(i).getString("pay_type"))) wallet = wallet.add(v);
            }
            BigDecimal paid = BigDecimal.ZERO;
            if ("PAY".equals(q.str("step"))) {
                JSONObject p = db.get("payment", q.str("pay_id"));
                if (p == null || p.getBooleanValue("used") || !eq(p.get("cargo_id"), id)) throw new Server.Fail("请先支付运费");
                p.put("used", true);
                paid = p.getBigDecimal("money");
            }
            if (wallet.compareTo(paid) > 0) return o("step", "PAY", "pay_money", wallet.subtract(paid));
            JSONObject c = o("id", Long.valueOf(id), "user_id", q.uid(), "status", "A", "cargo_name", r.get("cargo_name"), "cargo_volume", r.get("cargo_volume"),
                    "cargo_weight", Arrays.asList(String.valueOf(q.p.get("cargo_weight")).split(",")), "start_area_title", r.get("start_area_name"),
                    "end_area_title", r.get("end_area_name"), "start_area_code", Arrays.asList(Cargo.str(r.getString("start_area_code")).split(",")),
                    "end_area_code", Arrays.asList(Cargo.str(r.getString("end_area_code")).split(",")), "start_latitude", r.get("start_latitude"),
                    "start_longitude", r.get("start_longitude"), "end_latitude", r.get("end_latitude"), "end_longitude", r.get("end_longitude"),
                    "truck_load", r.get("truck_load"), "truck_length", Arrays.asList(Cargo.str(r.getString("truck_length")).split(",")),
                    "truck_type", Arrays.asList(Cargo.str(r.getString("truck_type")).split(",")), "hand_date", r.get("hand_date"), "hand_time", r.get("hand_time"),
                    "hand_type", r.get("hand_type"), "end_person", q.str("end_person"), "money", total, "wallet_money", wallet, "paid_money", paid,
                    "update_time", Store.now(), "entrust_id", r.get("id"));
            db.add("cargo", c);
            Order.create(c, d, d.getString("truck_no"), total, BigDecimal.ZERO, null, null);
            r.put("status", "Y");
            return o("step", "Y");
        });
        on("/portal/route/list", q -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject r : mineAll(q, "driver_route"))
                l.add(o("id", r.get("id"), "start_area_name", names(r, "start_area", "name", " "), "end_area_name", names(r, "end_area", "name", " "),
                        "start_area_code", names(r, "start_area", "id", "|"), "end_area_code", names(r, "end_area", "id", "|"),
                        "truck_length", Cargo.join(r.get("truck_length"), "|"), "truck_type", Cargo.join(r.get("truck_type"), "|")));
            return l;
        });
        on("/portal/route/get", q -> q.intv("id", 0) == 0 ? null : Money.mine(q, "driver_route"));
        on("/portal/route/create", q -> {
            JSONArray s = q.p.getJSONArray("start_area"), e = q.p.getJSONArray("end_area");
            if (s == null || s.isEmpty() || e == null || e.isEmpty()) throw new Server.Fail("请选择出发地和目的地");
            JSONObject r = q.intv("id", 0) > 0 ? Money.mine(q, "driver_route") : db.add("driver_route", o("user_id", q.uid()));
            for (String k : Arrays.asList("start_area", "end_area", "truck_length", "truck_load", "truck_type")) r.put(k, q.p.get(k));
            q.msg = "保存成功";
            return r;
        });
        on("/portal/route/delete", q -> {
            Money.mine(q, "driver_route");
            db.remove("driver_route", q.str("id"));
            q.msg = "删除成功";
            return null;
        });
    }

    static void lines(String prefix, String table) {
        on(prefix + "add-route", q -> {
            JSONObject r = line(q, table, q.need("id", "参数错误"));
            q.need("company_name", "公司名称不能为空");
            if (q.str("phone") == null && q.str("tel") == null) throw new Server.Fail("手机号码或者座机号码请至少填写一个");
            q.need("start_area", "出发地不能为空");
            for (String k : Arrays.asList("company_name", "contact_name", "phone", "tel", "address", "remark", "start_address", "start_area",
                    "start_latitude", "start_longitude", "truck_length", "truck_type")) if (q.p.get(k) != null) r.put(k, q.p.get(k));
            r.put("start_area_name", areaName(q.str("start_area")));
            if (table.equals("route")) q.user.put("route_status", "V");
            q.msg = "添加成功";
            return null;
        });
    }

    static JSONObject line(Req q, String table, Object id) {
        JSONObject r = db.get(table, id);
        if (r == null || !eq(r.get("user_id"), q.uid())) throw new Server.Fail("专线不存在");
        return r;
    }

    static List<JSONObject> details(String table, JSONObject r) {
        return db.where(table + "_detail", d -> eq(d.get("route_id"), r.get("id")));
    }

    static JSONObject detailRow(Req q, JSONObject r) throws Exception {
        String addr = q.str("end_address") != null ? q.str("end_address") : q.str("end_adress");
        return o("route_id", r.get("id"), "end_area", q.str("end_area"), "end_area_name", areaName(q.str("end_area")),
                "end_address", addr, "end_latitude", q.str("end_latitude"), "end_longitude", q.str("end_longitude"));
    }

    static String areaName(String code) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:src/main/assets/region.db");
             PreparedStatement s = c.prepareStatement("select names from area where id = ?")) {
            s.setString(1, code);
            try (ResultSet r = s.executeQuery()) {
                return r.next() ? r.getString(1) : null;
            }
        }
    }

    static Object deleteDetail(Req q, String table) {
        JSONObject d = db.get(table + "_detail", q.need("id", "参数错误"));
        if (d == null) throw new Server.Fail("记录不存在");
        line(q, table, d.get("route_id"));
        db.remove(table + "_detail", d.get("id"));
        q.msg = "删除成功";
        return null;
    }

    static List<JSONObject> mineAll(Req q, String table) {
        return Store.desc(db.where(table, r -> eq(r.get("user_id"), q.uid())));
    }

    static List<JSONObject> invoiceable(Req q) {
        return Store.desc(db.where("order", o -> eq(o.get("shipper_id"), q.uid()) && "E".equals(o.getString("status")) && !o.getBooleanValue("invoiced")));
    }

    static List<JSONObject> orders(Req q) {
        JSONArray ids = q.p.getJSONArray("ids");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : invoiceable(q)) if (ids != null && (ids.contains(o.getLong("id")) || ids.contains(o.getString("id")) || ids.contains(o.getInteger("id")))) l.add(o);
        if (ids != null && l.size() != ids.size()) throw new Server.Fail("运单不可开票");
        return l;
    }

    static BigDecimal total(Req q, List<JSONObject> orders) {
        BigDecimal t = BigDecimal.ZERO;
        for (JSONObject o : orders) t = t.add(o.getBigDecimal("money"));
        return t;
    }

    static boolean within(Object want, Object have) {
        boolean any = false;
        for (Object w : want instanceof List ? (List<?>) want : Cargo.one(want)) {
            String s = String.valueOf(w);
            if (s.isEmpty() || s.equals("0") || s.equals("null")) continue;
            any = true;
            if (have != null && String.valueOf(have).startsWith(s)) return true;
        }
        return !any;
    }

    static String names(JSONObject r, String key, String field, String sep) {
        List<String> l = new ArrayList<>();
        JSONArray a = r.getJSONArray(key);
        for (int i = 0; a != null && i < a.size(); i++) l.add(a.getJSONObject(i).getString(field));
        return Cargo.join(l, sep);
    }
}
