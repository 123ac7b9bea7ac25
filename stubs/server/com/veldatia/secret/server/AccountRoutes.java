// Part of the replacement server: the account endpoints: log in, register, passwords, phone, connections, profile.
package com.veldatia.secret.server;

final class AccountRoutes {

    static void install(ReplacementServer s) {
    }
}
