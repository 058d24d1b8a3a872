// Stand-in backend, account area: SMS codes, login, registration, profile, "我的", verification, sub-accounts, messages.
package com.rennelia.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import static com.rennelia.server.Server.db;
import static com.rennelia.server.Server.on;
import static com.rennelia.server.Server.pub;

class Account {
    static final String[][] MENU = {
            {"wallet", "四方通宝", "AB"}, {"invoice", "网络货运税票", "A"}, {"add_driver", "熟车录入", "A"},
            {"add_route", "专线录入", "A"}, {"price_route", "运价查询", "A"}, {"entrust", "我的委托", "AB"},
            {"bid", "报价竞标", "B"}, {"issue_route", "发布专线", "B"}, {"child", "子账号", "M"},
            {"wms", "进销存", "A"}, {"scan", "扫一扫", "AB"}, {"message", "全部消息", "AB"},
            {"feed_back", "信息反馈", "AB"}, {"call_admin", "联系客服", "AB"}};
    static final String[][] STEPS = {
            {"avatar", "上传头像", "AB"}, {"id_card_front", "上传身份证正面", "AB"}, {"id_card_back", "上传身份证反面", "AB"},
            {"license_image", "上传营业执照", "A"}, {"enterprise_image", "上传门头照片", "A"}, {"authorization_image", "上传授权书", "A"},
            {"driver_license", "上传驾驶证", "B"}, {"vehicle_license_front", "上传行驶证主页", "B"},
            {"vehicle_license_back", "上传行驶证副页", "B"}, {"driver_cert_license", "上传从业资格证", "B"},
            {"truck_cert_license", "上传道路运输证", "B"}, {"truck_attribute", "上传车辆属性", "B"}};

    static void init() {
        pub("/user/sso/check-user", q -> {
            if (db.one("user", "phone", q.need("phone", "请输入手机号")) == null) throw new Server.Fail("用户不存在");
            q.msg = "用户已存在";
            return null;
        });
        pub("/user/sso/captcha", q -> {
            String phone = q.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new Server.Fail("手机号码错误");
            String code = Server.code6();
            Server.captchas.put(phone, code);
            System.out.println("[sms] " + phone + " " + code);
            q.msg = "验证码已发送";
            return null;
        });
        pub("/user/sso/register", q -> {
            String phone = q.need("phone", "请输入手机号");
            checkCode(phone, q.str("captcha"));
            if (db.one("user", "phone", phone) != null) throw new Server.Fail("用户已存在，请直接登录");
            String type = q.str("type");
            if (!Arrays.asList("A", "B", "C", "E").contains(type)) throw new Server.Fail("请选择用户类型");
            JSONObject u = newUser(phone, type, null);
            u.put("referrer", q.str("referrer"));
            q.msg = "注册成功";
            return null;
        });
        pub("/user/sso/login", q -> {
            String phone = q.need("phone", "请输入手机号");
            checkCode(phone, q.str("captcha"));
            JSONObject u = db.one("user", "phone", phone);
            if (u == null) throw new Server.Fail("用户不存在，请先注册");
            Server.captchas.remove(phone);
            u.put("token", UUID.randomUUID().toString().replace("-", ""));
            u.put("gmt_login", Store.now());
            u.put("count_login", u.getIntValue("count_login") + 1);
            return view(u);
        });
        pub("/user/user/change-type", q -> {
            String phone = q.need("phone", "请输入手机号");
            checkCode(phone, q.str("code"));
            JSONObject u = db.one("user", "phone", phone);
            if (u == null) throw new Server.Fail("用户不存在");
            String type = q.need("type", "请选择用户类型");
            u.put("type", type);
            u.put("type_name", typeName(type));
            u.put("token", UUID.randomUUID().toString().replace("-", ""));
            return view(u);
        });
        on("/user/user/profile", q -> view(q.user));
        on("/user/user/center", Account::center);
        on("/user/user/change-password", q -> {
            checkCode(q.user.getString("phone"), q.str("captcha"));
            String pwd = q.need("pwd", "请输入密码");
            if (!pwd.equals(q.str("repwd"))) throw new Server.Fail("两次输入密码不一致");
            if (!pwd.matches("\\d{6}")) throw new Server.Fail("支付密码为6位数字");
            q.user.put("pay_pwd", pwd);
            q.user.put("password_status", "Y");
            q.msg = "支付密码设置成功";
            return null;
        });
        on("/user/user/change-phone", q -> {
            if (!q.user.getString("phone").equals(q.str("phone"))) throw new Server.Fail("原手机号错误");
            String phone = q.need("new_phone", "请输入新手机号");
            if (!phone.matches("1\\d{10}")) throw new Server.Fail("请输入正确的手机号码");
            checkCode(phone, q.str("captcha"));
            checkPwd(q.user, q.str("pwd"));
            if (db.one("user", "phone", phone) != null) throw new Server.Fail("该手机号已注册");
            Server.captchas.remove(phone);
            q.user.put("phone", phone);
            q.msg = "手机号修改成功";
            return null;
        });
        on("/user/user/upload", q -> {
            if (q.file == null) throw new Server.Fail("请选择文件");
            String type = q.str("type") == null ? "file" : q.str("type").toLowerCase();
            String ext = q.fileName != null && q.fileName.contains(".") ? q.fileName.substring(q.fileName.lastIndexOf('.')) : "";
            String name = "upload/" + type + "/" + db.seq.incrementAndGet() + ext;
            Server.files.put(name, q.file);
            JSONObject row = new JSONObject(true);
            row.put("url", name);
            row.put("type", q.str("type"));
            row.put("title", q.str("title"));
            row.put("size", q.file.length);
            row.put("user_id", q.uid());
            return db.add("upload", row);
        });
        on("/user/verify/check", q -> {
            JSONArray list = new JSONArray();
            if (!"N".equals(q.user.getString("verify_status"))) return list;
            JSONObject done = verify(q.user);
            int sort = 0;
            for (String[] s : STEPS) {
                if (!s[2].contains(role(q.user)) || q.user.getBooleanValue("child") && s[2].length() == 1) continue;
                sort++;
                if (done.containsKey(s[0])) continue;
                JSONObject o = new JSONObject(true);
                o.put("title", "第" + sort + "步," + s[1]);
                o.put("name", s[0]);
                o.put("sort", sort);
                o.put("required", s[0].equals("truck_attribute") ? Arrays.asList("truck_type", "truck_length") : new ArrayList<>());
                list.add(o);
            }
            return list;
        });
        on("/user/verify/user-verify", q -> {
            JSONObject done = verify(q.user);
            int n = 0;
            for (String[] s : STEPS) {
                Object v = q.p.get(s[0]);
                if (v == null) continue;
                if (s[0].equals("truck_attribute")) {
                    JSONObject t = obj(v);
                    if (t.getString("truck_type") == null || t.getString("truck_length") == null) throw new Server.Fail("请选择车型和车长");
                    q.user.put("truck_attribute", t);
                }
                done.put(s[0], v);
                n++;
            }
            if (n == 0) throw new Server.Fail("请上传认证资料");
            JSONObject front = obj(q.p.get("id_card_front")), lic = obj(q.p.get("license_image")), car = obj(q.p.get("vehicle_license_front"));
            if (front.getString("name") != null) {
                q.user.put("name", front.getString("name"));
                q.user.put("id_card_no", front.getString("id_card_no"));
            }
            if (lic.getString("enterprise_name") != null) q.user.put("enterprise_name", lic.getString("enterprise_name"));
            if (car.getString("plate_no") != null) q.user.put("truck_no", car.getString("plate_no"));
            if (q.p.getString("avatar") != null) q.user.put("avatar", q.p.getString("avatar"));
            if (((JSONArray) Server.routes.get("/user/verify/check").handle(q)).isEmpty()) submitted(q.user);
            return null;
        });
        on("/user/verify/info", q -> q.user.getJSONObject("verify_info"));
        on("/user/verify/save-info", q -> {
            if ("Y".equals(q.user.getString("verify_status"))) throw new Server.Fail("已经认证请不要重复提交");
            q.need("name", "姓名不能为空");
            if (!q.need("id_card_no", "身份证号码不能为空").matches("[1-9][0-9]{16}[0-9X]")) throw new Server.Fail("身份证号码错误");
            q.user.put("verify_info", q.p);
            q.user.put("name", q.str("name"));
            q.user.put("id_card_no", q.str("id_card_no"));
            if (q.user.getBooleanValue("child")) submitted(q.user);
            return null;
        });
        on("/user/verify/certificate", q -> q.user.getJSONObject("verify_" + q.need("step", "参数错误")));
        on("/user/verify/save-enterprise", q -> {
            q.need("enterprise_name", "公司名称不能为空");
            q.user.put("verify_shipper", q.p);
            q.user.put("enterprise_name", q.str("enterprise_name"));
            submitted(q.user);
            return null;
        });
        on("/user/verify/save-driver", q -> {
            q.user.put("verify_driver", q.p);
            q.user.put("truck_no", q.str("truck_no"));
            submitted(q.user);
            return null;
        });
        on("/user/user/child-list", q -> Store.page(db.where("user", u -> u.getBooleanValue("child") && Store.eq(u.get("owner_id"), q.uid())), q));
        on("/user/user/add-child", q -> {
            if (q.user.getBooleanValue("child")) throw new Server.Fail("子账号不能添加子账号");
            if (children(q.user) >= q.user.getIntValue("count_total_child")) throw new Server.Fail(500, "请先购买子账号", "need-buy");
            checkPwd(q.user, q.str("pwd"));
            String phone = q.need("phone", "手机号不能为空");
            checkCode(phone, q.str("captcha"));
            if (db.one("user", "phone", phone) != null) throw new Server.Fail("该手机号已注册");
            JSONObject c = newUser(phone, "A", q.user);
            if (q.str("name") != null) c.put("name", q.str("name"));
            q.msg = "子账号添加成功";
            return null;
        });
        pub("/portal/app/version", q -> {
            JSONObject last = null;
            for (JSONObject v : db.t("app_version")) if (last == null || v.getIntValue("version_code") > last.getIntValue("version_code")) last = v;
            JSONObject r = new JSONObject(true);
            if (last != null && last.getIntValue("version_code") > q.intv("version_code", 0)) r.putAll(last);
            r.put("update", !r.isEmpty());
            return new Server.Raw(r);
        });
        on("/user/user/get-sid", q -> "https://portal.example/share/user.html?sid=" + q.uid());
        on("/portal/feedback/create-id", q -> db.seq.incrementAndGet());
        on("/portal/feedback/create", q -> {
            JSONObject f = new JSONObject(true);
            f.put("id", q.str("id"));
            f.put("content", q.need("content", "请填写投诉意见或建议"));
            f.put("user_id", q.uid());
            return db.add("feedback", f);
        });
        on("/bigdata/message/list", q -> Store.page(db.where("message", m -> Store.eq(m.get("user_id"), q.uid())), q));
        on("/bigdata/message/get", q -> {
            JSONObject m = db.get("message", q.need("id", "参数错误"));
            if (m == null || !Store.eq(m.get("user_id"), q.uid())) throw new Server.Fail("消息不存在");
            m.put("is_read", true);
            return m;
        });
        on("/bigdata/locate/create", q -> {
            JSONObject l = new JSONObject(true);
            l.putAll(q.p);
            l.put("user_id", q.uid());
            l.put("create_time", Store.now());
            q.user.put("gmt_locate", Store.now());
            q.user.put("locate_lat", q.str("lat"));
            q.user.put("locate_lng", q.str("lng"));
            q.user.put("locate_text", q.str("address"));
            return db.add("locate", l);
        });
    }

    static JSONObject newUser(String phone, String type, JSONObject owner) {
        JSONObject u = new JSONObject(true);
        u.put("phone", phone);
        u.put("name", phone);
        u.put("type", type);
        u.put("type_name", typeName(type));
        u.put("status", "E");
        u.put("verify_status", "N");
        u.put("password_status", "N");
        u.put("signing_status", "N");
        u.put("premium_status", "N");
        u.put("route_status", "N");
        u.put("wallet_status", "Y");
        u.put("wallet_money", BigDecimal.ZERO);
        u.put("count_total_child", 0);
        u.put("child", owner != null);
        db.add("user", u);
        u.put("owner_id", owner == null ? u.getLong("id") : owner.getLong("id"));
        if (owner != null) u.put("enterprise_name", owner.getString("enterprise_name"));
        notify(u, "欢迎注册", "欢迎使用，完成资格认证后即可使用全部功能。");
        return u;
    }

    static JSONObject obj(Object v) {
        return v instanceof JSONObject ? (JSONObject) v : new JSONObject();
    }

    static void submitted(JSONObject u) {
        u.put("verify_status", u.getBooleanValue("child") ? "Y" : "V");
        u.put("gmt_verify", Store.now());
        notify(u, "认证资料已提交", "认证资料已提交，请等待审核。");
    }

    static void notify(JSONObject u, String title, String content) {
        JSONObject m = new JSONObject(true);
        m.put("user_id", u.get("id"));
        m.put("title", title);
        m.put("content", content);
        m.put("is_read", false);
        m.put("create_time", Store.now());
        db.add("message", m);
    }

    static void checkCode(String phone, String code) {
        String c = Server.captchas.get(phone);
        if (c == null || !c.equals(code)) throw new Server.Fail("验证码错误");
    }

    static void checkPwd(JSONObject u, String pwd) {
        if (!"Y".equals(u.getString("password_status"))) throw new Server.Fail("请先设置支付密码");
        if (pwd == null || !pwd.equals(u.getString("pay_pwd"))) throw new Server.Fail("支付密码错误");
    }

    static String typeName(String type) {
        return "A".equals(type) ? "货主" : "B".equals(type) ? "司机" : "C".equals(type) ? "场站" : "服务商";
    }

    static String role(JSONObject u) {
        return "A".equals(u.getString("type")) ? "A" : "B";
    }

    static JSONObject verify(JSONObject u) {
        JSONObject v = u.getJSONObject("verify");
        if (v == null) u.put("verify", v = new JSONObject(true));
        return v;
    }

    static int children(JSONObject u) {
        return db.where("user", c -> c.getBooleanValue("child") && Store.eq(c.get("owner_id"), u.get("id"))).size();
    }

    static int count(String table, String key, Object id) {
        return db.where(table, r -> Store.eq(r.get(key), id)).size();
    }

    static JSONObject view(JSONObject u) {
        JSONObject v = new JSONObject(true);
        v.putAll(u);
        v.remove("pay_pwd");
        v.remove("verify");
        Object id = u.get("id");
        v.put("count_child", children(u));
        v.put("count_cargo", count("cargo", "user_id", id));
        v.put("count_order", db.where("order", o -> Store.eq(o.get("shipper_id"), id) || Store.eq(o.get("driver_id"), id)).size());
        v.put("count_bank_card", count("bank_card", "user_id", id));
        int unread = db.where("message", m -> Store.eq(m.get("user_id"), id) && !m.getBooleanValue("is_read")).size();
        v.put("count_msg", unread);
        v.put("msg_count", unread);
        return v;
    }

    static JSONObject center(Req q) {
        JSONObject u = view(q.user);
        JSONObject info = new JSONObject(true);
        info.put("avatar", u.getString("avatar") == null ? "" : u.getString("avatar"));
        info.put("name", u.getString("name"));
        info.put("title", u.getString("phone"));
        info.put("sub_title", u.getString("enterprise_name") == null ? "" : u.getString("enterprise_name"));
        info.put("expired_date", u.getString("gmt_expiry") == null ? "" : u.getString("gmt_expiry"));
        info.put("intro", (u.getBooleanValue("child") ? "子账号" : "") + u.getString("type_name"));
        JSONArray total = new JSONArray();
        total.add(item("wallet_money", u.getBigDecimal("wallet_money").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
        total.add(item("count_bank_card", u.getString("count_bank_card")));
        if ("A".equals(role(u))) total.add(item("count_cargo", u.getString("count_cargo")));
        total.add(item("count_order", u.getString("count_order")));
        JSONArray menu = new JSONArray();
        for (String[] m : MENU) {
            String r = m[2].equals("M") ? (u.getBooleanValue("child") || !"A".equals(role(u)) ? "" : "A") : m[2];
            if (!r.contains(role(u))) continue;
            JSONObject o = new JSONObject(true);
            o.put("name", m[0]);
            o.put("title", m[1]);
            menu.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("info", info);
        d.put("total", total);
        d.put("menu", menu);
        return d;
    }

    static JSONObject item(String name, String value) {
        JSONObject o = new JSONObject(true);
        o.put("name", name);
        o.put("value", value);
        return o;
    }
}
