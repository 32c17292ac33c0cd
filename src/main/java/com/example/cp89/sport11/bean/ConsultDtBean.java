package com.example.cp89.sport11.bean;

/**
 * 咨询数据实体类
 */

public class ConsultDtBean {
}
