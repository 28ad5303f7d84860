package com.jalrevio.global.shaogood.api;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalrevio.global.shaogood.ServerTestBase;
import com.jalrevio.global.shaogood.entity.CollectListEntity;
import com.jalrevio.global.shaogood.entity.HomeGIFShowEntity;
import com.jalrevio.global.shaogood.entity.RecommendGoodsEntity;
import com.jalrevio.global.shaogood.entity.SearchGoodsEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** The rules the goods screens rest on: the stand-in's filters, sorts and pages, recommendations, favourites pages. */
public class GoodsServiceTest extends ServerTestBase {

    private static <T> T await(java.util.function.Consumer<com.jalrevio.global.shaogood.util.ValueCallback2<T>> call) {
        AtomicReference<T> value = new AtomicReference<>();
        call.accept(value::set);
        waitUntil(() -> value.get() != null);
        return value.get();
    }

    /** Ids found by the search bar: platform, sort, order, buy type, condition, free shipping, seller type, page. */
    private static List<String> search(String platform, String sort, String order, String buyType, String condition,
                                       String freeShip, String sellerType, String page) {
        SearchGoodsEntity found = await(callback -> GoodsService.getInstance().searchGoods(null, platform, "0", "", sort, order,
                buyType, null, null, condition, freeShip, null, null, sellerType, page, callback));
        List<String> ids = new ArrayList<>();
        for (SearchGoodsEntity.DataBean row : found.getData()) ids.add(row.getAuctionID().get_$0());
        return ids;
    }

    @Test
    public void searchFiltersSortsAndPages() {
        assertEquals(6, search("0", null, null, null, null, null, null, "1").size());
        assertEquals(Arrays.asList("y1007"), search("0", null, null, null, null, null, null, "2"));
        assertEquals(0, search("0", null, null, null, null, null, null, "3").size());
        assertEquals(Arrays.asList("y1003", "y1007"), search("0", null, null, "1", null, null, null, "1"));
        assertEquals(Arrays.asList("y1001", "y1002", "y1004", "y1006"), search("0", null, null, null, "2", null, null, "1"));
        assertEquals(Arrays.asList("y1001", "y1003", "y1004", "y1007"), search("0", null, null, null, null, "1", null, "1"));
        assertEquals(Arrays.asList("y1004", "y1006"), search("0", null, null, null, null, null, "2", "1"));
        assertEquals("y1004", search("0", "bids", "d", null, null, null, null, "1").get(0));
        assertEquals("y1007", search("0", "end", "d", null, null, null, null, "1").get(0));
        assertEquals(Arrays.asList("e2001", "e2003", "e2004"), search("5", null, null, null, null, "1", null, "1"));
        assertEquals("e2005", search("5", "EndTimeSoonest", null, null, null, null, null, "1").get(0));
        assertEquals("e2004", search("5", "BidCountFewest", null, null, null, null, null, "1").get(0));
    }

    @Test
    public void recommendationsShareTheCategoryAndFavouritesComeInPages() {
        RecommendGoodsEntity similar = await(callback -> GoodsService.getInstance().getRecommendGoods("ebay", "e121", "e2003", callback));
        assertEquals(1, similar.getStatus());
        assertEquals(1, similar.getData().size());
        assertEquals("e2004", similar.getData().get(0).getId());

        String user = signIn().get("id").getAsString();
        JsonArray favorites = server.store().list("favorites", user);
        for (int i = 1; i <= 12; i++) {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("id", String.valueOf(i));
            favorite.addProperty("type", i % 4 == 0 ? "saler" : "goods");
            favorites.add(favorite);
        }
        CollectListEntity first = await(callback -> CollectApi.getInstance().getCollectList(user, "1", callback));
        // nine goods and three sellers, newest first
        assertEquals(9, first.getData().getGoods().size());
        assertEquals("11", first.getData().getGoods().get(0).getId());
        assertEquals("12", first.getData().getSaler().get(0).getId());
        assertEquals(0, await((com.jalrevio.global.shaogood.util.ValueCallback2<CollectListEntity> callback) ->
                CollectApi.getInstance().getCollectList(user, "2", callback)).getData().getGoods().size());

        server.store().seedObject("showPic").addProperty("state", 1);
        HomeGIFShowEntity gif = await(callback -> HomeApi.getInstance().loadHomeGif(callback));
        assertEquals(1, gif.getShaogood().getState());
        assertEquals(server.origin() + "/files/home_gif.png", gif.getShaogood().getPicPath());
    }
}
