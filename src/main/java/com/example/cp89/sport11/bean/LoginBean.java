/*
 * Holds three strings, im_token, token and loginKey, each with a plain getter and setter; values
 * are stored and returned exactly as given, with no checks.
 */
package com.example.cp89.sport11.bean;

public class LoginBean {

    private String im_token;
    private String token;
    private String loginKey;

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginKey() {
        return loginKey;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }
}
