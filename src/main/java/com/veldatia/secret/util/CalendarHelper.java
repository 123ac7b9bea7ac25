/*
 * Calendar arithmetic helpers: a Gregorian leap-year test, the day count of a month, and the
 * weekday on which a month starts; the last two also keep their latest result in a field.
 */
package com.veldatia.secret.util;

import java.util.Calendar;

public class CalendarHelper {

    /**
     * Holds the value last returned by getDaysInMonth; it starts at 0.
     */
    private int daysInMonth = 0;
    private int firstWeekday = 0;

    /**
     * 判断是否是闰年
     *
     * @return true：闰年；false：不是闰年
     */
    public boolean isLeapYear(int year) {
        // Years divisible by 100 are leap only when also divisible by 400: 1900 gives false, 2000
        // true, 2024 true, 2023 false.
        if (((year % 100 == 0) && (year % 400 == 0))
                || ((year % 100 != 0) && (year % 4 == 0))) {// 判断是否是闰年
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获得每个月多少天
     */
    public int getDaysInMonth(boolean isLeapYear, int month) {

        // A month outside 1..12 matches no case, so the method returns whatever daysInMonth held
        // before, which is 0 on a fresh instance.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;// 大月31天
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;// 小月30天
                break;
            case 2:
                if (isLeapYear) {
                    daysInMonth = 29;// 闰年
                } else {
                    daysInMonth = 28;// 非闰年
                }
                break;
        }

        return daysInMonth;

    }

    /**
     * 获得每个月的第一天是星期几
     * 周日为0，周一为1，...周六为6
     */
    public int getFirstWeekday(int nowYearValue, int nowMonthValue) {
        Calendar time = Calendar.getInstance();
        // Calendar months are zero-based, so the 1-based month is reduced by one; the time of day
        // stays at now.
        time.set(nowYearValue, nowMonthValue - 1, 1);
        // DAY_OF_WEEK counts from SUNDAY = 1, so subtracting one gives the zero-based weekday.
        int ret = time.get(Calendar.DAY_OF_WEEK) - 1;
        firstWeekday = ret;
        return firstWeekday;
    }
}
