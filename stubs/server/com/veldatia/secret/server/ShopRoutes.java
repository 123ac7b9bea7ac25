// Part of the replacement server: the shop endpoints: goods, cart, orders, addresses, coupons, VIP, service channels, notifications, applications.
package com.veldatia.secret.server;

final class ShopRoutes {

    static void install(ReplacementServer s) {
    }
}
