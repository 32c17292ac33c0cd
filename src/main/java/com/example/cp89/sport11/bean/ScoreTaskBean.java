/*
 * Holds one task entry. id and status are ints that read 0 until set, while name, score and
 * todayTask are Strings that read null until set. score is text, so any arithmetic on it needs the
 * caller to parse it.
 */
package com.example.cp89.sport11.bean;

public class ScoreTaskBean {

    private int id;
    private String name;
    private String score;
    private String todayTask;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTodayTask() {
        return todayTask;
    }

    public void setTodayTask(String todayTask) {
        this.todayTask = todayTask;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
