// Part of the backend server stand-in (see StubServer.java): JSON tree helpers.
package com.example.cp89.sport11.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small helpers over Gson's JSON tree, used by the server stand-in's store and handlers.
 */
final class J {

    private J() {
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static long l(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return (long) d(o, k);
        }
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    /** The array under k, created when missing. */
    static JsonArray a(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    /** The object under k, created when missing. */
    static JsonObject o(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** obj("k1", v1, "k2", v2, ...) */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) o.add((String) kv[n], el(kv[n + 1]));
        return o;
    }

    static JsonArray arr(Object... vs) {
        JsonArray a = new JsonArray();
        for (Object v : vs) a.add(el(v));
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray toArr(Collection<? extends JsonElement> c) {
        JsonArray a = new JsonArray();
        for (JsonElement e : c) a.add(e);
        return a;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return out;
    }

    static JsonObject find(JsonArray a, String k, String v) {
        if (a == null || v == null) return null;
        for (JsonElement e : a) {
            if (e.isJsonObject() && v.equals(s(e.getAsJsonObject(), k))) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean contains(JsonArray a, String v) {
        if (a != null) for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(v)) return true;
        return false;
    }

    /** Adds or removes v; returns true when v is in the array afterwards. */
    static boolean toggle(JsonArray a, String v) {
        for (int n = 0; n < a.size(); n++) {
            if (a.get(n).isJsonPrimitive() && a.get(n).getAsString().equals(v)) {
                a.remove(n);
                return false;
            }
        }
        a.add(v);
        return true;
    }

    static boolean remove(JsonArray a, String v) {
        for (int n = 0; n < a.size(); n++) {
            if (a.get(n).isJsonPrimitive() && a.get(n).getAsString().equals(v)) {
                a.remove(n);
                return true;
            }
        }
        return false;
    }

    /** One page of items: {data, pageCount, totalCount, pageIndex}; pageIndex starts at 1. */
    static JsonObject page(List<? extends JsonElement> items, int pageIndex, int pageSize) {
        if (pageIndex < 1) pageIndex = 1;
        if (pageSize < 1) pageSize = 10;
        int total = items.size();
        int from = Math.min(total, (pageIndex - 1) * pageSize);
        int to = Math.min(total, from + pageSize);
        JsonArray data = new JsonArray();
        for (JsonElement e : items.subList(from, to)) data.add(e);
        int pageCount = (total + pageSize - 1) / pageSize;
        return obj("data", data, "pageCount", pageCount, "totalCount", total, "pageIndex", pageIndex);
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    /** 2.5 -> "2.5", 3.0 -> "3", -0.25 -> "-0.25" */
    static String num(double v) {
        if (v == Math.rint(v)) return String.valueOf((long) v);
        String s = String.format(java.util.Locale.US, "%.2f", v);
        while (s.endsWith("0")) s = s.substring(0, s.length() - 1);
        return s;
    }
}
