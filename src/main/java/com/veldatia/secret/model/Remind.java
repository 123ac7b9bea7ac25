package com.veldatia.secret.model;

import java.util.Locale;

/**
 * A daily reminder of the tmdb database; type is also the notification id of its alarm.
 */
public class Remind {

    public int id;

    public int type;

    public String code;

    public String name;

    public int hour;

    public int minute;

    public int is_open;

    /**
     * Only 1 counts as open; 0 and any other value mean closed.
     */
    public boolean is_open() {
        return is_open == 1;
    }

    public String formatTime() {
        // For hour 7 and minute 5 this gives "07:05". Locale.US keeps ASCII digits on every
        // device.
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
