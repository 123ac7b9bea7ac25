package com.veldatia.secret.model;

/**
 * A tip shown by a reminder notification.
 */
public class RemindTip {

    /**
     * Filled from remind_tip by RemindTipDao, then stored by NoticeDao.
     */
    public int id;

    public String code;

    public String name;

    public String message;
}
