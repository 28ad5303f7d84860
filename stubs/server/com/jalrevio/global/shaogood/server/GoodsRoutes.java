// Stand-in for the app's own server, which can't be had here: the endpoints of home page, categories, brands, search, goods lists and details, favourites, search history.
package com.jalrevio.global.shaogood.server;

class GoodsRoutes {

    static void register(ShaogoodServer server, Store store) {
    }
}
