// Part of the backend server stand-in (see StubServer.java): one decoded API call.
package com.example.cp89.sport11.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One decoded API call of the server stand-in: the params the app put into {@code data}, the user
 * its token names (null for visitors) and the requester's address.
 */
final class Req {

    /** Refusal with the envelope code and message the app shows. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A handler answers with the envelope's data, or throws {@link Fail}. */
    interface Handler {
        JsonElement handle(Req r);
    }

    static final int REFUSED = 0;
    static final int NOT_LOGGED_IN = -4;

    final Store store;
    final JsonObject p;
    final JsonObject user;
    final String requester;

    Req(Store store, JsonObject params, String requester) {
        this.store = store;
        this.p = params;
        this.requester = requester;
        this.user = store.userByToken(J.s(params, "token"));
    }

    String s(String k) {
        return J.s(p, k);
    }

    int i(String k, int def) {
        String v = s(k).trim();
        if (v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int pageIndex() {
        return Math.max(1, i("pageIndex", 1));
    }

    int pageSize() {
        return Math.max(1, i("pageSize", 10));
    }

    JsonObject needUser() {
        if (user == null) throw new Fail(NOT_LOGGED_IN, "请先登录");
        return user;
    }

    int uid() {
        return user == null ? 0 : J.i(user, "userId");
    }

    /** Key of whoever makes the call: the user, or the visitor's address. */
    String owner() {
        return user != null ? "u" + J.i(user, "userId") : "v" + requester;
    }

    static Fail fail(String msg) {
        return new Fail(REFUSED, msg);
    }
}
