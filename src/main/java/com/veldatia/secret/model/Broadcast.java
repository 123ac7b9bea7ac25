/*
 * Plain field holder for one broadcast message entry: title, sender, preview text, creation time
 * and a read flag.
 */
package com.veldatia.secret.model;

/**
 * 消息广播
 */

public class Broadcast {

    public int id;

    public String preview_body;

    public String title;

    public String from;

    public String created_at;

    public boolean read;

}
