/*
 * Groups static helpers for the UI layer: color and drawable lookups, compound drawables on
 * TextViews, money and decimal handling, formatting of timestamps given in seconds, URL checks,
 * and decoding a Base64 image and drawing it over a solid color. The one piece of shared state is
 * lastClickTime, which isFastClick reads and then overwrites on every call. getSysConfig reads the
 * JSON that PrefsHelper stores under "sys_config" and parses it with JsonUtils.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import com.example.cp89.sport11.bean.SysConfigBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    // 上一次点击的时间,用于判断点击间隔
    private static long lastClickTime;

    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context,id);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int id){
        return ContextCompat.getDrawable(context,id);
    }

    // 设置drawableRight
    public static void setRightDrawable(Context context, TextView tv, int id){
        // An id of 0 clears all four compound drawables, not only the right one, so a left
        // drawable set earlier is removed too.
        if (id != 0) {
            Drawable img = getDrawable(context, id);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        }else{
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    // 设置drawableLeft
    public static void setLeftDrawable(Context context, TextView tv, int id){
        // As in setRightDrawable, 0 clears every side, including the right.
        if (id != 0) {
            Drawable img = getDrawable(context, id);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tv.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        }else{
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    // 格式化金额
    public static String formatPrice(String money) {
        // Null, empty or unparsable input leaves balance at 0, so the result is "0.00" instead of
        // an exception; "3.5" gives "3.50".
        double balance = 0;
        if (!TextUtils.isEmpty(money)) {
            try {
                balance = Double.valueOf(money);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // DecimalFormat takes its symbols from the default locale, so the decimal separator can
        // differ from "." on some devices.
        return new DecimalFormat("0.00").format(balance);
    }

    /** 比较两个数的大小
     * @param str1 传入的数为String类型
     * @param str2 传入的数为String类型
     * @return str1>str2 返回1
     *         str1=str2 返回0
     *         str1<str2 返回-1
     */
    public static int compareDecimal(String str1,String str2) {
        // compareTo ignores scale, so "1.0" against "1.00" returns 0; null or text that BigDecimal
        // cannot parse throws, so callers must pass plain numeric strings.
        BigDecimal begin=new BigDecimal(str1);//构造方法的字符串必须在0-9及.之间
        BigDecimal end=new BigDecimal(str2);//如new BigDecimal("1,0002.36");将报错。
        return begin.compareTo(end);
    }

    //判断是否为数字
    public static boolean isNumeric(String str) {
        // Scans from the end and stops at the first non-digit; an empty string returns true, null
        // throws, and "-1" or "1.5" return false because signs and points are not digits.
        for (int i=str.length()-1;i>=0;i--) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static SysConfigBean getSysConfig(Context context) {
        String sysConfig = PrefsHelper.getInstance(context).getString("sys_config");
        SysConfigBean bean = JsonUtils.parseObject(sysConfig, SysConfigBean.class);
        // A missing or unparsable config gives a default bean, so callers never receive null.
        if (bean == null) {
            bean = new SysConfigBean();
        }
        return bean;
    }

    public static String formatDateTime(String dateTimeStr) {
        // Input is a Unix time in seconds as text; empty or "0" returns "无" before any parsing.
        if (TextUtils.isEmpty(dateTimeStr) || dateTimeStr.equals("0")) {
            return "无";
        }
        // Appending "000" multiplies by 1000 as text, e.g. "90" becomes "90000" ms; non-numeric
        // input then throws NumberFormatException from Long.valueOf.
        String dateTimeStrMS = dateTimeStr + "000";
        // The pattern is applied in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(Long.valueOf(dateTimeStrMS));
        return formatter.format(date);
    }

    public static String formatDate(String dateTimeStr) {
        if (TextUtils.isEmpty(dateTimeStr) || dateTimeStr.equals("0")) {
            // Unlike the other formatters here, formatDate falls back to the epoch date instead of
            // "无".
            return "1970-01-01";
        }
        String dateTimeStrMS = dateTimeStr + "000";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(Long.valueOf(dateTimeStrMS));
        return formatter.format(date);
    }

    /**
     * Same seconds-to-milliseconds rule as formatDateTime; only the output pattern differs.
     */
    public static String formatMonthDayTime(String dateTimeStr) {
        if (TextUtils.isEmpty(dateTimeStr) || dateTimeStr.equals("0")) {
            return "无";
        }
        String dateTimeStrMS = dateTimeStr + "000";
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date(Long.valueOf(dateTimeStrMS));
        return formatter.format(date);
    }

    public static String formatHourMinute(String dateTimeStr) {
        if (TextUtils.isEmpty(dateTimeStr) || dateTimeStr.equals("0")) {
            return "无";
        }
        String dateTimeStrMS = dateTimeStr + "000";
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date date = new Date(Long.valueOf(dateTimeStrMS));
        return formatter.format(date);
    }

    public static String formatMonthDay(String dateTimeStr) {
        if (TextUtils.isEmpty(dateTimeStr) || dateTimeStr.equals("0")) {
            return "无";
        }
        String dateTimeStrMS = dateTimeStr + "000";
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        Date date = new Date(Long.valueOf(dateTimeStrMS));
        return formatter.format(date);
    }

    // 防止连续点击
    public static boolean isFastClick() {
        boolean ifFastClick;
        long time_interval = 1000;
        long time = System.currentTimeMillis();
        // The first call compares against 0 and returns false; calls under 1000 ms apart return
        // true.
        ifFastClick = time - lastClickTime < time_interval;
        // The timestamp is updated even when a click is judged fast, so tapping every 900 ms keeps
        // returning true.
        lastClickTime = time;
        return ifFastClick;
    }

    // 判断是一个URL
    public static boolean isUrl(String url) {
        String regEx = "^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+$";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(url);
        return m.find();
    }

    // 将Base64格式的图片转换成Bitmap
    public static Bitmap decodeBase64ToBitmap(String base64Image) {
        Bitmap bitmap = null;

        try {
            // Flag 0 is Base64.DEFAULT; malformed Base64 throws IllegalArgumentException, which
            // the catch turns into null.
            byte[] decodedBytes = Base64.decode(base64Image, 0);
            // decodeByteArray returns null when the bytes are not a decodable image, so null
            // covers both kinds of failure.
            bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception ex) {
            ex.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    // 图片加上颜色
    public static Bitmap applyColorOverlay(Bitmap sourceBitmap, int overlayColor) {
        if (sourceBitmap == null) return null;
        Paint color = new Paint();
        color.setColor(overlayColor);
        // 创建与源位图相同尺寸的新位图
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        // 创建画布并绘制
        Canvas canvas = new Canvas(resultBitmap);
        // The rectangle fills the whole result with overlayColor, so transparent areas of the
        // source show that color.
        canvas.drawRect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), color);  // 绘制颜色层
        // The same Paint is reused, so the alpha of overlayColor also applies to the source drawn
        // on top; an opaque color draws the source unchanged.
        canvas.drawBitmap(sourceBitmap, 0, 0, color);  // 绘制原图
        return resultBitmap;
    }
}
