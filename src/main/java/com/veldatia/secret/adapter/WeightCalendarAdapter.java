/*
 * Lays out one month as a GridView of day cells, with days of the previous and next months filling
 * the cells around it, today highlighted and each weight record's value shown on its day. setMonth
 * works out the month's length and leading cells through CalendarHelper, then fillDays writes the
 * 42 day labels, finds today's cell and maps each record to a cell index. getView styles each cell
 * from those indexes, and formatDay and getDate turn a cell index back into a date. The
 * constructor must call loadToday before loadDate, since fillDays compares each day against
 * today's date.
 */
package com.veldatia.secret.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldatia.secret.R;
import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.util.CalendarHelper;
import com.veldatia.secret.util.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Gridview适配器
 */
public class WeightCalendarAdapter extends BaseAdapter {
    static final String TAG = WeightCalendarAdapter.class.getName();
    private Context context;
    public OnDayClickListener listener;
    private boolean leapYear = false;
    private int daysInMonth = 0;
    /**
     * Number of cells before day 1, taken from CalendarHelper.getFirstWeekday; this is also the
     * cell index of day 1.
     */
    private int leadingBlanks = 0;
    private int year;             // 年份
    private int month;            // 月份
    private int previousMonthDays = 0; // 上个月的天数
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Six weeks of seven cells; only the first 35 are shown unless the month needs more.
     */
    private String[] dayLabels = new String[42]; // 显示的日期
    private CalendarHelper calendarHelper = null; // CalendarHelper类
    private int selectedIndex = -1;
    /**
     * Cell index of today, or -1 when the shown month is not the current one.
     */
    private int todayIndex = -1;
    private Date date; // 要显示的日历对象
    private List<WeightRecord> records;
    /**
     * Parallel to records: slot j holds the cell index of record j, or -1 when that record falls
     * outside the shown month.
     */
    private int[] recordIndexes = null;

    public WeightCalendarAdapter(Context context, Date date, List<WeightRecord> records) {
        this.context = context;
        calendarHelper = new CalendarHelper();
        this.date = date;
        // Today must be known before loadDate runs fillDays, which compares each day with it.
        loadToday();
        this.records = records;
        loadDate();
    }

    private void loadDate() {
        this.year = DateUtils.getYear(date);
        this.month = DateUtils.getMonth(date);
        setMonth(year, month);
    }

    private void loadToday() {
        Date today = new Date();
        Calendar calDate = Calendar.getInstance();
        calDate.setTime(today);
        currentYear = calDate.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to match the 1-based month used everywhere
        // else here.
        currentMonth = calDate.get(Calendar.MONTH) + 1;
        currentDay = calDate.get(Calendar.DAY_OF_MONTH);

    }

    @Override
    public int getCount() {
        // Five rows suffice unless the leading cells plus the month's days exceed 35, e.g. 31 days
        // with 6 leading cells need 37 cells, so all 42 are shown.
        if (getTotalCells() > 35) {
            return dayLabels.length;
        }
        return 35;
    }

    @Override
    public Object getItem(int position) {
        // The item is just the position; formatDay or getDate gives the date of a cell.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 返回指定格子的日期字符串 (yyyy-MM-dd)
     */
    public String formatDay(int index) {
        // Leading and trailing cells hold day numbers of the neighbouring months and get their
        // year and month, e.g. a leading "28" in 2016-01 gives 2015-12-28.
        int cellYear = year;
        int cellMonth = index < leadingBlanks ? month - 1 : (index < daysInMonth + leadingBlanks ? month : month + 1);
        if (cellMonth < 1) {
            cellMonth = 12;
            cellYear--;
        } else if (cellMonth > 12) {
            cellMonth = 1;
            cellYear++;
        }
        // Both month and day are zero-padded, e.g. year 2016, month 3 and label 7 give 2016-03-07.
        return cellYear + "-" + String.format("%02d", cellMonth) + "-"
                + String.format("%02d", Integer.parseInt(dayLabels[index]));
    }

    public Date getDate(int index) {
        // Parses the string from formatDay with the same yyyy-MM-dd pattern.
        return DateUtils.parseDate(formatDay(index), "yyyy-MM-dd");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CalendarViewHolder holder ;
        if(convertView == null){
            holder = new CalendarViewHolder();
            // Inflated only when no recycled cell is given; the holder caches the three views in
            // the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar_weight,null);
            holder.container = (FrameLayout) convertView.findViewById(R.id.fl_weight_content);
            holder.dayText = (TextView) convertView.findViewById(R.id.day);
            holder.weightText = (TextView) convertView.findViewById(R.id.weight);
            convertView.setTag(holder);
        }else {
            holder = (CalendarViewHolder) convertView.getTag();
        }
        holder.dayText.setText(dayLabels[position]);

        // Today is checked first so its style wins over the in-month style.
        if (todayIndex == position) { // 设置今日背景
            holder.container.setBackgroundResource(R.drawable.img_calendar_today);
            holder.dayText.setTextColor(context.getResources().getColor(R.color.color_main));
            holder.weightText.setTextColor(context.getResources().getColor(R.color.color_progress));

        }else if (position < daysInMonth + leadingBlanks && position >= leadingBlanks) {
            // 设置当月之内日期文本显示颜色
            holder.container.setBackgroundResource(0);
            holder.dayText.setTextColor(context.getResources().getColor(R.color.color_main));
            holder.weightText.setTextColor(context.getResources().getColor(R.color.color_progress));
        } else {
            // 设置当月之外日期文本显示颜色
            holder.container.setBackgroundResource(0);
            // Out-of-month cells set only the day colour; the weight colour stays as the reused
            // cell last had it.
            holder.dayText.setTextColor(context.getResources().getColor(R.color.color_light));
        }
        // Shows the weight of the record whose slot in recordIndexes points at this cell, and none
        // on a day without one.
        holder.weightText.setText("");
        // Every record is checked for this cell; if several point at it, the last one in the list
        // is shown.
        if(recordIndexes != null && recordIndexes.length > 0){
            for(int i=0;i<recordIndexes.length;i++){
                if(recordIndexes[i] == position && records.get(i) instanceof WeightRecord){
                    holder.weightText.setText(""+records.get(i).weight);
                }
            }
        }
        return convertView;
    }

    /**
     * 设置要显示的月份
     *
     * @param year  年份
     * @param month 月份
     */
    public void setMonth(int year, int month) {
        // Kept for formatDay, so the cells' dates follow the month shown.
        this.year = year;
        this.month = month;
        // The leap flag is computed for this year and used for both this month and the one before
        // it.
        leapYear = calendarHelper.isLeapYear(year);
        daysInMonth = calendarHelper.getDaysInMonth(leapYear, month);
        leadingBlanks = calendarHelper.getFirstWeekday(year, month);
        // Length of the previous month, used to label the leading cells back from its last day.
        previousMonthDays = calendarHelper.getDaysInMonth(leapYear, month - 1);
        // Must run after the values above are set, since fillDays reads all of them.
        fillDays(year, month);
    }

    /**
     * 设置GridView填充数据
     */
    private void fillDays(int year, int month) {
        int count = 0;
        // A month without today highlights no cell.
        todayIndex = -1;
        if(records != null && records.size() > 0){
            // Rebuilt for each month shown, so record cells from the previous month do not carry
            // over.
            recordIndexes = new int[records.size()];
            // A record outside the month points at no cell.
            Arrays.fill(recordIndexes, -1);
        }
        for (int i = 0; i < dayLabels.length; i++) {

            if (i < leadingBlanks) {
                // 为了填满42个格子
                int firstLeadingDay = previousMonthDays - leadingBlanks + 1;
                dayLabels[i] = "" + ((i + firstLeadingDay));
            } else if (i < daysInMonth + leadingBlanks) {
                int day = i - leadingBlanks + 1;
                dayLabels[i] = "" + (i - leadingBlanks + 1);
                // 验证是否为当天
                if (currentYear == year && currentMonth == month && currentDay == day) {
                    todayIndex = i;
                }
                if (records != null && records.size() > 0) {
                    // Every record is checked against every day of the month, so this runs days
                    // times records.
                    for (int j = 0; j < records.size(); j++) {
                        WeightRecord record = records.get(j);
                        int y = record.getYear();
                        int m = record.getMonth();
                        int d = record.getDay();
                        // A record matches by year, month and day; its slot in recordIndexes is
                        // its own index in records.
                        if (y == year && m == month && d == day) {
                            recordIndexes[j] = i;
                        }
                    }
                }
            } else {
                // Trailing cells count up from 1 as the days of the next month.
                count++;
                dayLabels[i] = "" + (count);
            }
        }
    }

    public int getLeadingBlanks() {
        return leadingBlanks;
    }

    public int getTotalCells() {
        // Cells taken by the leading days and the month itself; getCount compares this with 35.
        return daysInMonth + leadingBlanks;
    }

    //定义接口
    public interface OnDayClickListener {  //自定义接口
        public void onDayClick(int position);  //接口中的方法
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        this.listener = listener;
    }  //自定义要设置的监听器的方法

    /**
     * Holds one cell's container, day text and weight text, stored as the cell's tag.
     */
    final class CalendarViewHolder{
        public TextView dayText;
        public TextView weightText;
        public FrameLayout container;
    }
}
