package com.rennelia.app.jobs;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rennelia.app.AppTest;
import com.rennelia.server.Server;

/** Shared steps of the cargo job tests: verified users with a payment password, and cargo published on the server. */
abstract class CargoHallSteps extends AppTest {
    /** A verified user of the given type with payment password PWD, registered on the server only. */
    static JSONObject ready(String type) {
        String phone = newPhone();
        signUp(phone, type);
        JSONObject u = Server.approve(phone);
        u.put("password_status", "Y");
        u.put("pay_pwd", PWD);
        return login(phone);
    }

    /** Logs the server user in again and stores the login in the app. */
    static JSONObject loginAsExisting(String phone) {
        return use(login(phone));
    }

    private static JSONObject login(String phone) {
        call("/user/sso/captcha", new JSONObject().fluentPut("phone", phone), null);
        return call("/user/sso/login", new JSONObject().fluentPut("phone", phone).fluentPut("captcha", Server.lastCaptcha(phone)), null).getJSONObject("data");
    }

    /** Publishes a cargo from province start to city end as the given shipper, through the server's create call. */
    static JSONObject publish(JSONObject shipper, String name, String start, String end, JSONObject more) {
        JSONObject c = new JSONObject(true);
        c.put("cargo_name", name);
        c.put("start_area_code", codes(start));
        c.put("end_area_code", codes(end));
        c.put("start_area_title", start);
        c.put("end_area_title", end);
        c.put("truck_load", "整车");
        c.put("truck_length", JSONArray.parseArray("[\"9.6\"]"));
        c.put("truck_type", JSONArray.parseArray("[\"厢式\"]"));
        c.put("cargo_weight", JSONArray.parseArray("[\"10\",\"12\"]"));
        c.put("hand_date", "2030-01-01");
        c.put("hand_time", "上午");
        c.put("hand_type", "一装一卸");
        c.put("end_latitude", "30.6");
        c.put("end_longitude", "104.0");
        for (String k : new String[]{"money", "cash_money", "wallet_money", "bill_money", "fuel_card_money", "driver_id"}) c.put(k, 0);
        if (more != null) c.putAll(more);
        JSONObject r = call("/portal/cargo/create", c, shipper.getString("token"));
        assertEquals(r.toJSONString(), 200, (int) r.getInteger("code"));
        return r.getJSONObject("data");
    }

    private static JSONArray codes(String area) {
        JSONArray a = new JSONArray();
        switch (area) {
            case "西藏自治区": a.add("54"); break;
            case "青海省": a.add("63"); break;
            case "拉萨市": a.add("5401"); break;
            case "西宁市": a.add("6301"); break;
            default: a.add("5101");
        }
        return a;
    }
}
