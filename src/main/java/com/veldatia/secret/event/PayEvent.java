package com.veldatia.secret.event;

/**
 * Posted on EventBus when the spokesperson application is accepted: the fee order to pay and its
 * price.
 */
public class PayEvent {
    private final int payId;
    /**
     * A float holds amounts like 0.1 only approximately, so exact sums need care.
     */
    private final float price;

    public PayEvent(int payId, float price) {
        this.payId = payId;
        this.price = price;
    }

    public int getPayId() {
        return payId;
    }

    public float getPrice() {
        return price;
    }
}
