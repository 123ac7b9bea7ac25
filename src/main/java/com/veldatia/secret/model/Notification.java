/*
 * Plain set of on/off flags, one per notification category, plus home_notify.
 */
package com.veldatia.secret.model;

public class Notification {

    public boolean woman;

    public boolean fitness;

    public boolean vogue;

    public boolean exercise;

    public boolean story;

    public boolean home_notify;
}
