// Stand-in for the app's own server, which can't be had here: the endpoints of browsing history (footprints) and addresses.
package com.jalrevio.global.shaogood.server;

class CollectRoutes {

    static void register(ShaogoodServer server, Store store) {
    }
}
