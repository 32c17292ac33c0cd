// Stands in for the Geetest GT3 captcha SDK's GT3ErrorBean (com.geetest.sdk); the code only prints
// it. This stand-in never fails, so none is made.
package com.geetest.sdk;

public class GT3ErrorBean {
}
