// Stand-in backend's request: form, JSON, query and multipart parameters, the caller's user and an uploaded file.
package com.rennelia.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class Req {
    public final String path;
    public final JSONObject p = new JSONObject(true);
    public final JSONObject user;
    public byte[] file;
    public String fileName;
    public String msg = "操作成功";
    public final JSONObject extra = new JSONObject(true);

    Req(HttpExchange ex, byte[] body) throws Exception {
        path = ex.getRequestURI().getPath();
        form(ex.getRequestURI().getRawQuery());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.contains("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (text.startsWith("{")) {
            JSONObject j = JSON.parseObject(text);
            for (String k : j.keySet()) p.putIfAbsent(k.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(), j.get(k));
            p.putAll(j);
        } else if (!text.isEmpty() && !text.equals("null")) {
            form(text);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? null : auth.replaceFirst("^Bearer ", "").trim();
        user = token == null || token.isEmpty() ? null : Server.db.one("user", "token", token);
    }

    private void form(String s) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) continue;
            p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String value = part.substring(h + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name");
            String fn = attr(head, "filename");
            if (fn != null) {
                file = value.getBytes(StandardCharsets.ISO_8859_1);
                fileName = new String(fn.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else if (name != null) {
                p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    public String str(String k) {
        String v = p.getString(k);
        return v == null ? null : v.trim();
    }

    public String need(String k, String msg) {
        String v = str(k);
        if (v == null || v.isEmpty()) throw new Server.Fail(msg);
        return v;
    }

    public int intv(String k, int def) {
        try {
            return Integer.parseInt(str(k));
        } catch (Exception e) {
            return def;
        }
    }

    public BigDecimal money(String k) {
        try {
            return new BigDecimal(str(k));
        } catch (Exception e) {
            throw new Server.Fail("金额错误");
        }
    }

    public long uid() {
        return user.getLongValue("id");
    }

    public long owner() {
        return user.getLongValue("owner_id");
    }
}
