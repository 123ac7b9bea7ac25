// Stands in for the hellocharts fork's date utility (one entry per day of a range).
package lecho.lib.hellocharts.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DayUtils {

    /** Every day from start to end (both yyyy-MM-dd, inclusive) as yyyy-MM-dd; empty if unparsable. */
    public static List<String> getDays(String start, String end) {
        return days(start, end, "yyyy-MM-dd");
    }

    /** The same days as axis labels, e.g. "3/14". */
    public static ArrayList<String> getDayLabels(String start, String end) {
        return days(start, end, "M/d");
    }

    private static ArrayList<String> days(String start, String end, String pattern) {
        ArrayList<String> days = new ArrayList<>();
        if (start == null || end == null) {
            return days;
        }
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(parser.parse(start));
            Calendar last = Calendar.getInstance();
            last.setTime(parser.parse(end));
            while (!day.after(last)) {
                days.add(format.format(day.getTime()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (ParseException e) {
            days.clear();
        }
        return days;
    }
}
