/*
 * Pairs an int code, which reads 0 until set, with a file name string; both use plain accessors.
 */
package com.example.cp89.sport11.bean;

public class ImageUploadBean {

    private int code;
    private String fileName;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
