/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.example.cp89.sport11.bean;

public class BasicInfoBean {
}
