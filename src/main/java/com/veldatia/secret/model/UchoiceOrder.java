package com.veldatia.secret.model;

/**
 * The order as the list adapter of OrderListAdapterImpl shows it; same fields and states as Order.
 */
public class UchoiceOrder extends Order {
}
