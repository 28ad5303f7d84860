// Stand-in for the app's own server, which can't be had here: the endpoints of bidding, orders, cases, delivery, deposit, balance, payment and the order counts.
package com.jalrevio.global.shaogood.server;

class OrderRoutes {

    static void register(ShaogoodServer server, Store store) {
    }
}
