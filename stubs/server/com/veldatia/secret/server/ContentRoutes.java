// Part of the replacement server: the content endpoints: homes, tabs, videos, stories, recommends, likes, favs, comments.
package com.veldatia.secret.server;

final class ContentRoutes {

    static void install(ReplacementServer s) {
    }
}
