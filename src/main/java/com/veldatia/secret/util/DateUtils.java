/*
 * Formats, parses and shifts dates, most of them held as strings in the pattern constants below,
 * and builds display text such as weekday names, relative times and durations. Most helpers create
 * a fresh SimpleDateFormat per call, which uses the default locale and time zone. Several of them
 * go through parseDate, which returns null instead of throwing. The add* methods parse a
 * yyyy-MM-dd or yyyyMM string, move it with Calendar and return a Date.
 */
package com.veldatia.secret.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * 日期处理类
 */
public class DateUtils {
    /**
     * Patterns for SimpleDateFormat; the _CN, SLASH and DASH ones use single M and d, so month and
     * day print without zero padding.
     */
    public final static String DATE_TIME_ISO        = "yyyy-MM-dd'T'HH:mm:ss";
    public final static String DATE_TIME            = "yyyy-MM-dd HH:mm:ss";
    public final static String DATE_TIME_MINUTE     = "yyyy-MM-dd HH:mm";
    public final static String DATE                 = "yyyy-MM-dd";
    public final static String YEAR_MONTH_COMPACT   = "yyyyMM";
    public final static String YEAR_MONTH           = "yyyy-MM";
    public final static String YEAR                 = "yyyy";
    public final static String MONTH_DAY_TIME       = "MM-dd HH:mm";
    public final static String MONTH_DAY            = "MM-dd";
    public final static String MONTH                = "MM";
    public final static String DAY                  = "dd";
    public final static String YEAR_MONTH_CN        = "yyyy年M月";
    public final static String YEAR_MONTH_DAY_CN    = "yyyy年M月d日";
    public final static String MONTH_DAY_CN         = "M月d日";
    public final static String SLASH_MONTH_DAY      = "M/d";
    public final static String DASH_MONTH_DAY       = "M-d";

    /**
     * Round-trips the date through the pattern, which drops any field the pattern lacks; with
     * DATE, a 14:30 time on some day comes back as midnight of that day. Returns null if parsing
     * back fails.
     */
    public static Date reformatDate(Date date, String format) {
        SimpleDateFormat _format = new SimpleDateFormat(format);
        String dateNew = _format.format(date);
        try {
            return _format.parse(dateNew);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 格式化Date为String
     *
     * @param date   date
     * @param format format
     * @return String
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }

    /**
     * Returns null rather than throwing when the string does not match; SimpleDateFormat is
     * lenient by default, so out-of-range fields roll over instead of failing.
     */
    public static Date parseDate(String stringDate, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = dateFormat.parse(stringDate);
        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * On a parse failure the calendar still holds the current time, so callers cannot tell a bad
     * string from now.
     */
    public static Calendar parseCalendar(String stringDate, String format) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            calendar.setTime(dateFormat.parse(stringDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * An empty string signals unparseable input; converting a yyyy-MM-dd value for month 03, day
     * 05 to MONTH_DAY_CN gives 3月5日.
     */
    public static String convertDateFormat(String date, String fromFormat, String toFormat) {
        Date parsed = parseDate(date, fromFormat);
        if (parsed == null) {
            return "";
        }
        return formatDate(parsed, toFormat);
    }

    //返回相隔天数  后面的日期减前面的日期
    public static long daysBetween(String begin, String end) {
        //根据传递的date类型格式化成自己设置的日期格式
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取开始时间
        long btime = 0;
        try {
            Date bdate = simpleFormat.parse(begin);
            //获取结束时间
            Date edate = simpleFormat.parse(end);
            btime = edate.getTime() - bdate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Dividing the millisecond difference by 86400000, one day, truncates toward zero, so
        // partial days are dropped. The result is negative when end precedes begin, and stays 0 if
        // either string fails to parse.
        return btime / 86400000;
    }

    public static Date addWeeks(String date, int num) {
        Calendar now = Calendar.getInstance();
        // The string must parse as DATE, because parseDate's result goes to setTime without a null
        // check. Adding WEEK_OF_MONTH moves by whole weeks, so num 2 adds 14 days.
        now.setTime(parseDate(date, DATE));
        now.add(Calendar.WEEK_OF_MONTH, num);
        return new Date(now.getTimeInMillis());
    }


    public static Date addDays(String date, int num) {
        Calendar now = Calendar.getInstance();
        now.setTime(parseDate(date, DATE));
        now.add(Calendar.DAY_OF_MONTH, num);
        return new Date(now.getTimeInMillis());
    }

    public static Date addYears(String date, int num) {
        Calendar now = Calendar.getInstance();
        now.setTime(parseDate(date, DATE));
        now.add(Calendar.YEAR, num);
        return new Date(now.getTimeInMillis());
    }

    public static Date addMonths(String date, int num) {
        Calendar now = Calendar.getInstance();
        now.setTime(parseDate(date, DATE));
        // Calendar clamps the day when the target month is shorter, so adding one month to the
        // 31st of January gives the last day of February.
        now.add(Calendar.MONTH, num);
        return new Date(now.getTimeInMillis());
    }

    public static Date addMonthsCompact(String date, int num) {
        Calendar now = Calendar.getInstance();
        // A yyyyMM string parses to the first day of that month, so month 12 plus one gives
        // January 1 of the next year.
        now.setTime(parseDate(date, YEAR_MONTH_COMPACT));
        now.add(Calendar.MONTH, num);
        return new Date(now.getTimeInMillis());
    }

    public static boolean isToday(String date) {
        String today = DateUtils.formatDate(new Date(), DateUtils.DATE);
        // This is a plain string comparison, so date only matches when written exactly as
        // zero-padded yyyy-MM-dd.
        return today != null && today.equals(date);
    }

    public static boolean isYesterday(String date) {
        String today = DateUtils.formatDate(new Date(), DateUtils.DATE);
        // Going back through addDays on today's string lets month and year boundaries roll back,
        // so March 1 gives the last day of February.
        String yesterday = DateUtils.formatDate(addDays(today, -1), DateUtils.DATE);
        return yesterday != null && yesterday.equals(date);
    }

    public static String getChineseWeekday(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String days[] = {"周日", "周一", "周二", "周三", "周四", "周五", "周六",};
        Date parsed = parseDate(date, DATE);
        if (parsed == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array,
        // with Sunday at 0.
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0)
            index = 0;
        return days[index];
    }

    public static String getEnglishMonthDay(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }

        String months[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sept",
                "Oct", "Nov", "Dec",};
        Date parsed = parseDate(date, DATE);
        if (parsed == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, with January as 0, which matches the order of the months
        // array.
        int months_index = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        if (months_index < 0)
            months_index = 0;
        // Fields are joined with slashes and no zero padding; day 5 with month index 8 gives
        // Sept/5/ followed by the year.
        return String.format("%1$s/%2$s/%3$s", months[months_index], day, year);
    }

    public static boolean isDaytime() {
        final Calendar calendar = Calendar.getInstance();
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // True from 09:00 up to, but not including, 23:00 local time.
        return (hour >= 9 && hour < 23);
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH is zero-based, so adding 1 returns 1 for January through 12 for December.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static Date firstDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the day field is reset; the time of day is kept.
        calendar.set(Calendar.DATE, 1);
        return calendar.getTime();
    }

    public static Date lastDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum follows month length and leap years, giving 29 for February in a leap
        // year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    // 已经记录天数
    public static int daysSince(Date date) {
        Date now = new Date();
        long diff = now.getTime() - date.getTime();
        // The divisor is 86,400,000 ms, one day, which fits in an int. A date less than 24 hours
        // ago gives 0, and a future date gives a negative count.
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

    public static String formatDuration(int duration) {
        // Only milliseconds strictly between 0 and one day (86,400,000) are formatted; anything
        // else shows 00:00.
        if (duration <= 0 || duration >= 86400000) {
            return "00:00";
        }
        int second = duration / 1000;
        int sec = second % 60;
        int min = second / 60 % 60;
        int hour = second / 3600;
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        String result;
        // Hours appear only when non-zero: 3,725,000 ms is 3725 s, which is hour 1, min 2, sec 5,
        // so 1:02:05; 125,000 ms gives 02:05.
        if (hour > 0) {
            result = mFormatter.format("%d:%02d:%02d", hour, min, sec).toString();
        } else {
            result = mFormatter.format("%02d:%02d", min, sec).toString();
        }
        return result;
    }

    public static String formatRelativeTime(String stringDate) {
        Date date = parseDate(stringDate, DATE_TIME_ISO);
        if (date == null) {
            return "";
        }
        long now = new Date().getTime();
        // diff is whole minutes since the DATE_TIME_ISO timestamp. A future time gives a negative
        // diff, which falls through to the month-day display.
        long diff = (now - date.getTime()) / 60000;
        if (diff == 0) {
            return "刚刚";
        } else if (diff > 0 && diff < 60) {
            return diff + "分钟前";
        }
        // After converting to hours, 60 to 1439 minutes reads as 1 to 23 hours ago; from 24 hours
        // on, MONTH_DAY_TIME is shown instead.
        diff /= 60;
        if (diff > 0 && diff < 24) {
            return diff + "小时前";
        }
        return formatDate(date, DateUtils.MONTH_DAY_TIME);
    }
}
