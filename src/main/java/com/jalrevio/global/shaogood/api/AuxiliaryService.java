/*
 * Wraps four calls on the inherited client in typed callbacks. Each method forwards its arguments
 * unchanged, parses the reply string into an entity with JsonUtils.fromJson and hands the result
 * to the caller's ValueCallback. A failed request reaches the caller as onValue(null), so callers
 * see the same value for a transport error as for a reply that parses to null. Everyone shares one
 * instance obtained from getInstance.
 */
package com.jalrevio.global.shaogood.api;

import com.jalrevio.global.shaogood.entity.GoodsGameEntity;
import com.jalrevio.global.shaogood.entity.ShaoShaoLeEntity;
import com.jalrevio.global.shaogood.entity.WangBasicsEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class AuxiliaryService extends BaseApi {

	private static AuxiliaryService instance;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static AuxiliaryService getInstance() {
		if (instance == null) {
			instance = new AuxiliaryService();
		}
		return instance;
	}

	/**
	 * The ten filter strings go straight to client.sendBidPrice in the same order, and the reply
	 * is read as a WangBasicsEntity.
	 */
	public void getWangBasics(String goodsType, String goodsName, String order,
							  String orderby, String page, String type,
							  String exchangeGoodsPrice, String goodPrice, String isNew,
							  String location, final ValueCallback<WangBasicsEntity> callback) {
		client.sendBidPrice(goodsType, goodsName, order, orderby, page, type,
		exchangeGoodsPrice, goodPrice, isNew, location, new ErrorCallback() {
			@Override
			public void onError(Exception e) {
				callback.onValue(null);
			}

			@Override
			public void onMessage(String result) {
				callback.onValue(JsonUtils.fromJson(result, WangBasicsEntity.class));
			}
		});
	}

	public void getGoodsGame(String key, String salt, final ValueCallback<GoodsGameEntity> callback) {
		client.fetchGame(key, salt, new ErrorCallback() {
			@Override
			public void onError(Exception e) {
				callback.onValue(null);
			}

			@Override
			public void onMessage(String result) {
				callback.onValue(JsonUtils.fromJson(result, GoodsGameEntity.class));
			}
		});
	}

	public void getShaoShaoLe(String keyword, String format, final ValueCallback<ShaoShaoLeEntity> callback) {
		client.fetchBiddingList(keyword, format, new ErrorCallback() {
			@Override
			public void onError(Exception e) {
				callback.onValue(null);
			}

			@Override
			public void onMessage(String result) {
				callback.onValue(JsonUtils.fromJson(result, ShaoShaoLeEntity.class));
			}
		});
	}

	/**
	 * Yields the same entity type as getWangBasics, but from the client's confirmUser request made
	 * with type and imgUrl.
	 */
	public void getWangBasicsByType(String type, String imgUrl, final ValueCallback<WangBasicsEntity> callback) {
		client.confirmUser(type, imgUrl, new ErrorCallback() {
			@Override
			public void onError(Exception e) {
				callback.onValue(null);
			}

			@Override
			public void onMessage(String result) {
				callback.onValue(JsonUtils.fromJson(result, WangBasicsEntity.class));
			}
		});
	}



}
