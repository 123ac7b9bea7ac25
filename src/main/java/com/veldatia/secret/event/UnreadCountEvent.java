package com.veldatia.secret.event;

/**
 * Posted on RxBus when the customer-service unread count may have changed; receivers read the
 * count from App.
 */
public class UnreadCountEvent {
}
