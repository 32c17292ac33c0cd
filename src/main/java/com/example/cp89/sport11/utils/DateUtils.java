/*
 * Builds date strings from Date values or from timestamps in seconds, and turns today's date into
 * seven-day selector lists of IndexBean. getNextSevenDays and getPastSevenDays call getDateOffset
 * for each entry and pass the result to formatYyyyMmDd, formatChineseDate, formatMonthDay and
 * getWeekdayName. Each SimpleDateFormat is created per call and uses the default time zone.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;

import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.IndexBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {
    // 转换成中文的日期
    public static String formatChineseDate(Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, hence the +1; parts are not zero-padded, so month index 2
        // prints "3月".
        return calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DATE) + "日";
    }

    // 格式化为字符串
    public static String formatYyyyMmDd(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String dateStr = dateFormat.format(date);
        return dateStr;
    }

    // 获得当天的日期
    public static String getToday() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date today = new Date();
        String tomorrow = simpleDateFormat.format(today);
        return tomorrow;
    }

    // 获取到明天的日期
    public static String getTomorrow() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance();
        // add rolls over month and year ends, so the last day of a month yields the first day of
        // the next.
        cal.add(Calendar.DATE, +1);
        Date tomorrow = cal.getTime();
        String tom = simpleDateFormat.format(tomorrow);
        return tom;
    }

    // 格式化日期  MM-dd HH:mm
    public static String formatShortDateTime(String dtStr) {
        // Input is seconds as text, and ×1000 gives milliseconds, e.g. "90" becomes 90000; unlike
        // CommonUtils, empty or non-numeric input throws NumberFormatException.
        long dt = Long.parseLong(dtStr) * 1000;
        Date date = new Date(dt);
        String str = new SimpleDateFormat("MM-dd HH:mm").format(date);
        return str;
    }

    // 返回yyyy-MM-dd HH:mm格式的日期
    public static String formatFullDateTime(String dtStr) {
        long dt = Long.parseLong(dtStr) * 1000;
        Date date = new Date(dt);
        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        return str;
    }

    public static ArrayList<IndexBean> getNextSevenDays(Context context) {
        ArrayList<IndexBean> list = new ArrayList<>();
        // Offsets run from 0 to 6, so the list starts with today.
        for (int i = 0; i < 7; i++) {
            // Only the first entry is flagged true and labelled "今日"; the others fill format_date
            // with MM-dd and the weekday name.
            if (i == 0) {
                list.add(new IndexBean(true, "今日", formatYyyyMmDd(getDateOffset(i)), formatChineseDate(getDateOffset(i))));
            } else {
                String formatStr = context.getResources().getString(R.string.format_date,
                        formatMonthDay(getDateOffset(i)), getWeekdayName(getDateOffset(i)));
                list.add(new IndexBean(false, formatStr, formatYyyyMmDd(getDateOffset(i)), formatChineseDate(getDateOffset(i))));
            }
        }
        return list;
    }

    public static ArrayList<IndexBean> getPastSevenDays(Context context) {
        ArrayList<IndexBean> list = new ArrayList<>();
        // Counting i down from 6 and negating it gives offsets -6 to 0, so the list runs oldest
        // first and today comes last.
        for (int i = 6; i >= 0; i--) {
            if (i == 0) {
                list.add(new IndexBean(true, "今日", formatYyyyMmDd(getDateOffset(-i)), formatChineseDate(getDateOffset(-i))));
            } else {
                String formatStr = context.getResources().getString(R.string.format_date,
                        formatMonthDay(getDateOffset(-i)), getWeekdayName(getDateOffset(-i)));
                list.add(new IndexBean(false, formatStr, formatYyyyMmDd(getDateOffset(-i)), formatChineseDate(getDateOffset(-i))));
            }
        }
        return list;
    }

    // 格式化日期   MM-dd
    public static String formatMonthDay(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
        String dateStr = dateFormat.format(date);
        return dateStr;
    }

    // 获取到某一天的date
    public static Date getDateOffset(int day) {
        // Keeps the current time of day; only the date moves, by a day count that may be negative.
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, day);
        date = calendar.getTime();

        return date;
    }

    //  获取到星期
    public static String getWeekdayName(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekDays
        // directly, e.g. Monday is 2, which gives 1 and "星期一".
        int weekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        if(weekIndex < 0){
            weekIndex = 0;
        }

        return weekDays[weekIndex];
    }
}
