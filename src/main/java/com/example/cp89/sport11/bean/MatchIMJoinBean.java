/*
 * Holds a message string, an int code and a chatroom id string; code stays 0 until setCode runs,
 * and no code value is given a meaning here.
 */
package com.example.cp89.sport11.bean;

public class MatchIMJoinBean {

    private String msg;
    private int code;
    private String chatroom_id;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getChatroom_id() {
        return chatroom_id;
    }

    public void setChatroom_id(String chatroom_id) {
        this.chatroom_id = chatroom_id;
    }
}
