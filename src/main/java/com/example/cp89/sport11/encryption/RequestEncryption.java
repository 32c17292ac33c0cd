/*
 * Prepares outgoing request parameters. buildParams adds a device type and a token to the caller's
 * map, turns it into JSON with mapToJson, and encrypts that text with P2PNative through
 * p2pEncrypt. The encrypted text and the app version code go into a new two-entry map. p2pDecrypt
 * is the matching inbound step. Both native wrappers print exceptions and return null instead of
 * throwing.
 */
package com.example.cp89.sport11.encryption;

import com.example.cp89.sport11.application.MyApplication;
import com.example.cp89.sport11.utils.AppVersionUtils;
import com.example.cp89.sport11.utils.P2PNative;
import com.example.cp89.sport11.utils.StringUtils;
import com.example.cp89.sport11.utils.TokenManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestEncryption {

    private static String key = "YOUR_AES_KEY";

    public static String p2pDecrypt(String src) {
        String res = null;
        try {
            // If the native call throws, res stays null and null is returned.
            res = P2PNative.getInstance().decrypt(src);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 对传输内容进行加密
     *
     * @return String
     **/
    public static String p2pEncrypt(String src) {
        String res = null;
        try {
            res = P2PNative.getInstance().encrypt(src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 把HashMap对象转换成JSONObject
     */
    public static JSONObject mapToJson(HashMap<String, String> hashMap) {

        JSONObject result = new JSONObject();
        // Entries are copied into a list only to index them, so the key order follows HashMap
        // iteration and is unspecified.
        List<Map.Entry<String, String>> data = new ArrayList<>(hashMap.entrySet());
        for (int i = 0; i < data.size(); i++) {
            String jsonStr = data.get(i).getKey();
            String jsonVal = data.get(i).getValue();
            try {
                // A failed put only skips this entry, and the remaining entries are still added.
                result.put(jsonStr, jsonVal);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 将所有请求参数加密
     */
    public static HashMap<String, String> buildParams(HashMap<String, String> params) {

        HashMap<String, String> param = new HashMap<>();

        // A null map is treated as empty, so the request still carries deviceType and token.
        if (params == null)
            params = new HashMap<>();

        String newToken = TokenManager.getInstance().getToken(MyApplication.getInstance());

        // A non-empty token passed by the caller overrides the stored one. Removing it here means
        // it is put back exactly once below. params is changed in place, so the caller's map ends
        // up with these entries.
        String oldToken = params.remove("token");
        if (!StringUtils.isEmptyJson(oldToken))
            newToken = oldToken;
        params.put("deviceType", "1");
        // An empty token is sent as "" so the token key is always present.
        params.put("token", StringUtils.isEmptyJson(newToken) ? "" : newToken);

        // If encryption fails, p2pEncrypt returns null and "data" holds null.
        param.put("data", p2pEncrypt(mapToJson(params).toString()));
        // The version code travels in plain text next to the encrypted data.
        param.put("version", "" + AppVersionUtils.getVersionCode(MyApplication.getInstance().getApplicationContext()));
        return param;
    }
}
