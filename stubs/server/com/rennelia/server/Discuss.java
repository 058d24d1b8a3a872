// Stand-in backend: price bargaining threads on a cargo bid ("bid") or a line commission ("route_order").
package com.rennelia.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static com.rennelia.server.Server.db;
import static com.rennelia.server.Server.on;
import static com.rennelia.server.Store.eq;
import static com.rennelia.server.Store.o;

class Discuss {
    static void init(String prefix, String table, String key) {
        on(prefix + "discuss-list", q -> {
            JSONObject r = ref(q, table, key);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject d : Store.desc(db.where("discuss", d -> eq(d.get("ref"), table + r.get("id"))))) {
                JSONObject v = new JSONObject(true);
                v.putAll(d);
                v.put("route_order_id", r.get("id"));
                l.add(v);
            }
            return l;
        });
        on(prefix + "discuss-add", q -> {
            JSONObject r = ref(q, table, key);
            BigDecimal price = Money.positive(q, "price");
            String content = q.need("content", "请输入议价内容");
            BigDecimal before = r.getBigDecimal(table.equals("bid") ? "bid_money" : "price");
            if (table.equals("bid")) {
                if (eq(r.get("bidder_id"), q.uid())) r.putAll(o("bid_money", price, "status", "Y", "proposal", null, "version", r.getIntValue("version") + 1));
                else r.putAll(o("status", "N", "proposal", price));
            } else {
                if (!"N".equals(r.getString("status"))) throw new Server.Fail("该委托已结束");
                r.putAll(o("price", price, "responder_id", q.user.getString("id")));
            }
            db.add("discuss", o("ref", table + r.get("id"), "user_id", q.uid(), "user_name", q.user.get("name"), "price_before", before,
                    "price", price, "content", content, "gmt_create", Store.now()));
            q.msg = "提交成功";
            return null;
        });
        if (!table.equals("bid")) return;
        on(prefix + "discuss-agree", q -> {
            JSONObject r = ref(q, table, key);
            if (!eq(r.get("bidder_id"), q.uid()) || !"N".equals(r.getString("status"))) throw new Server.Fail("暂无待处理的议价");
            r.putAll(o("bid_money", r.get("proposal"), "status", "Y", "proposal", null));
            return null;
        });
        on(prefix + "discuss-cancel", q -> {
            JSONObject r = ref(q, table, key);
            if (!eq(r.get("bidder_id"), q.uid()) || !"N".equals(r.getString("status"))) throw new Server.Fail("暂无待处理的议价");
            r.putAll(o("bid_money", r.get("first_money"), "status", "Y", "proposal", null));
            return null;
        });
    }

    static JSONObject ref(Req q, String table, String key) {
        JSONObject r = db.get(table, q.need(key, "参数错误"));
        boolean party = r != null && (table.equals("bid") ? eq(r.get("bidder_id"), q.uid()) || eq(Cargo.get(r.get("cargo_id")).get("user_id"), q.uid())
                : eq(r.get("user_id"), q.uid()) || eq(r.get("company_user_id"), q.uid()));
        if (!party) throw new Server.Fail("记录不存在");
        return r;
    }
}
