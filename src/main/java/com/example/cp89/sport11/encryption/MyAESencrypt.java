/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding. encrypt turns plain text
 * into single-line Base64 cipher text, and decrypt reverses that step. Each call builds its own
 * key and Cipher, and no state is shared between calls. On any failure the stack trace is printed
 * and an empty string is returned instead of an exception.
 */
package com.example.cp89.sport11.encryption;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

public class MyAESencrypt {

    /**
     * Both directions use this transformation, so changing it stops existing cipher text from
     * decrypting.
     */
    private static final String AESTYPE = "AES/ECB/PKCS5Padding";

    /*
     * 生成key
     * */
    private static Key generateKey(String key) throws Exception {
        try {
            // The raw bytes of key are used as the AES key. Cipher.init rejects a length other
            // than 16, 24 or 32 bytes, and encrypt or decrypt then returns an empty string.
            Key keySpec = new SecretKeySpec(key.getBytes(), "AES");
            return keySpec;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 加密String明文输入,String密文输出
     */
    public static String encrypt(String key, String content) {
        byte byteContent[];
        try {
            Key k = generateKey(key);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.ENCRYPT_MODE, k);
            byteContent = cipher.doFinal(content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        // NO_WRAP keeps the output on one line, and decrypt must decode with the same flag.
        return Base64.encodeToString(byteContent, Base64.NO_WRAP);
    }


    /**
     * 解密
     */
    public static String decrypt(String key, String content) {
        try {
            Key k = generateKey(key);
            Cipher cipher = Cipher.getInstance(AESTYPE);
            cipher.init(Cipher.DECRYPT_MODE, k);
            byte[] test = Base64.decode(content, Base64.NO_WRAP);
            byte[] testResult = cipher.doFinal(test);
            String buff = new String(testResult);
            // trim strips leading and trailing whitespace, so such whitespace in the original text
            // does not survive the round trip.
            return buff.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
