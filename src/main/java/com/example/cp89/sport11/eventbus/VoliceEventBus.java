/*
 * Event pairing a type, TYPE_HOME (1) or TYPE_AWAY (2), with a volice name; the constructor fixes
 * both values, and they are only read through getters.
 */
package com.example.cp89.sport11.eventbus;

/**
 * Description: 进球声选择EventBus; type tells the home or away voice.
 */
public class VoliceEventBus {
    public static int TYPE_HOME = 1;
    public static int TYPE_AWAY = 2;
    private int type;
    private String voliceName;

    public VoliceEventBus(int type, String voliceName) {
        this.type = type;
        this.voliceName = voliceName;
    }

    public int getType() {
        return type;
    }

    public String getVoliceName() {
        return voliceName;
    }
}
