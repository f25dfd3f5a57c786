/*
 * Stand-in for the app's backend (stubs/server): one request's form fields, files and member.
 */
package com.zendavia.xingfupl.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    /** Every value of each form field, in order; "name[]" fields are kept under "name". */
    public final Map<String, List<String>> fields = new LinkedHashMap<>();
    /** Uploaded files by field name: original file name and bytes. */
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** The member that the field "auth" names, or null. */
    public Store.Member member;
    /** This server's address, e.g. http://127.0.0.1:8080, for URLs it hands out. */
    public final String baseUrl;

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        public Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public Req(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    void add(String name, String value) {
        if (name.endsWith("[]")) {
            name = name.substring(0, name.length() - 2);
        }
        fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    public boolean has(String name) {
        return fields.containsKey(name) && !str(name, "").isEmpty();
    }

    public String str(String name, String def) {
        List<String> values = fields.get(name);
        return values == null || values.isEmpty() ? def : values.get(0);
    }

    /** The field as a number, or def when it is absent or not a number. */
    public int integer(String name, int def) {
        try {
            return (int) Double.parseDouble(str(name, ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double number(String name, double def) {
        try {
            return Double.parseDouble(str(name, ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public List<String> list(String name) {
        return fields.getOrDefault(name, new ArrayList<>());
    }

    /** The member, or the login-timeout error that makes the app log out. */
    public Store.Member requireMember() throws ApiError {
        if (member == null) {
            throw new ApiError(ApiError.LOGIN_TIMEOUT, "登录已过期,请重新登录");
        }
        return member;
    }

    /** 1-based page number under either spelling the app uses. */
    public int page() {
        return Math.max(1, integer("page", integer("pageIndex", 1)));
    }

    public int pageSize() {
        return Math.max(1, integer("pagesize", integer("pageSize", 10)));
    }

    /** The page of items this request asks for; empty past the end. */
    public <T> List<T> page(List<T> all) {
        int from = (page() - 1) * pageSize();
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize())));
    }
}
