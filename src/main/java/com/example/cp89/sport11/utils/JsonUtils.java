/*
 * Wraps fastjson so that serialization and parsing errors are printed and turned into null or
 * empty results instead of being thrown.
 */
package com.example.cp89.sport11.utils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtils {
    //json字符串
    public static String toJsonString(Object object) {
        // Null input gives "", but a serialization failure gives null, so callers can receive
        // either.
        if (object == null) {
            return "";
        }
        String result;
        try {
            result = JSON.toJSONString(object);
        } catch (Exception exception) {
            exception.printStackTrace();
            result = null;
        }
        return result;
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        T result;
        try {
            // The cast to Type selects fastjson's parseObject(String, Type) overload; any parse
            // error returns null.
            result = JSON.parseObject(json, (Type) clazz);
        } catch (Exception exception) {
            exception.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 返回的字符串用 JSON.parseArray
     */
    public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
        ArrayList<T> result = null;
        try {
            // The list is created before parsing, so null, empty or invalid JSON all give an empty
            // list, and the method never returns null.
            result = new ArrayList<>();
            if (json != null && json.length() > 0) {
                result.addAll(JSON.parseArray(json, clazz));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

}
