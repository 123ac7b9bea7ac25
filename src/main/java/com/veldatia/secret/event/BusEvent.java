package com.veldatia.secret.event;

/**
 * Posted on RxBus when the user's orders changed (paid or cancelled elsewhere); the order list
 * reloads.
 */
public class BusEvent {
}
