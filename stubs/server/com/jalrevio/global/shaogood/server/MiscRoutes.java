// Stand-in for the app's own server, which can't be had here: the endpoints of messages, notices, help, customer service, cost trial and the price games.
package com.jalrevio.global.shaogood.server;

class MiscRoutes {

    static void register(ShaogoodServer server, Store store) {
    }
}
