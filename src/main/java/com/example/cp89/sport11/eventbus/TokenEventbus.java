/*
 * Carries a single login flag, which reads false until setLogin is called.
 */
package com.example.cp89.sport11.eventbus;

/**
 * Description: 登录状态改变EventBus
 */
public class TokenEventbus {
    private boolean login;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }
}
