/*
 * Fetches goods details, searches and recommendations through the inherited client and turns each
 * reply into an entity for the caller's ValueCallback, reporting a failed request as null. Detail
 * requests can first pass a link through parseGoodsId, which recognises four host patterns and
 * cuts the id out of the URL. The detail reply is then parsed by hand with org.json:
 * parseJapanGoods handles goods type "0" and parseUsGoods handles "5". Both readers fill the same
 * GoodsDetailsEntity fields, but from different JSON keys, with different currencies and display
 * time zones. Search replies are mapped with JsonUtils and then get the patharr category path
 * attached.
 */
package com.jalrevio.global.shaogood.api;

import android.text.TextUtils;

import com.jalrevio.global.shaogood.R;
import com.jalrevio.global.shaogood.config.PriceUtils;
import com.jalrevio.global.shaogood.config.ShaogoodApplication;
import com.jalrevio.global.shaogood.config.ShippingConfig;
import com.jalrevio.global.shaogood.entity.GoodsDetailsEntity;
import com.jalrevio.global.shaogood.entity.RecommendGoodsEntity;
import com.jalrevio.global.shaogood.entity.SearchGoodsEntity;
import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取商品详情、搜索
 */

public class GoodsService extends BaseApi {

	private static GoodsService instance;
	/**
	 * Host part of the mobile page URL with its scheme removed, so a contains() test matches both
	 * http and https links.
	 */
	private final String mobileHost = ApiUrlConfig.wwwUrl("/shaogood/mobile").replaceAll("https://", "").replaceAll("http://", "");
	private final String ebayHost = "www.ebay.com";
	private final String yahooHost = "page.auctions.yahoo";
	/**
	 * Same scheme stripping for the site's own goods pages. This host is tested after mobileHost,
	 * so a link that matches both is treated as a mobile link.
	 */
	private final String shaogoodHost = ApiUrlConfig.wwwUrl("/shaogood").replaceAll("https://", "").replaceAll("http://", "");

	/**
	 * Creates the shared instance on the first call; every later call returns that same object.
	 */
	public static GoodsService getInstance() {
		if (instance == null) {
			instance = new GoodsService();
		}
		return instance;
	}

	/**
	 * Returns the goods id cut out of a pasted link, or the decoded input itself when no known
	 * host appears in it, so a bare id passes through unchanged. Only the first matching branch
	 * runs, in the order eBay, mobile, Yahoo, site pages.
	 */
	public String parseGoodsId(String link) {
		try {
			// Percent-escapes are undone before matching. A malformed escape throws
			// IllegalArgumentException, which is caught, and the undecoded link is used instead.
			link = URLDecoder.decode(link, "utf-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			e.printStackTrace();
		}

		if (link.contains(ebayHost)) {
			String[] items = link.split("/");
			if (items.length > 0) {
				// The id sits in the last path segment. When that segment carries a query such as
				// "itm?item=12345", the piece after the first "=" is taken instead, giving
				// "12345".
				String item = items[items.length - 1];
				if (item.contains("=")) {
					items = item.split("=");
					if (items.length > 1) {
						item = items[1];
					}
				}
				// Every run of non-digits is deleted, so "12345abc" becomes "12345".
				link = item.replaceAll("[^\\d]+", "");
			}

		} else if (link.contains(mobileHost)) {
			// The id is the piece after the first "=", up to any next "="; a link without "=" is
			// kept whole.
			String[] items = link.split("=");
			if (items.length > 1) {
				link = items[1];
			}
		} else if (link.contains(yahooHost)) {
			String[] items = link.split("/");
			if (items.length > 0) {
				link = items[items.length - 1];
			}

		} else if (link.contains(shaogoodHost)) {
			String[] items = link.split("/");
			if (items.length > 0) {
				// The last segment has ".html" removed, so "12345.html" becomes "12345".
				link = items[items.length - 1].replaceAll(".html", "");
			}

		}
		return link;
	}

	/**
	 * Accepts either a full link or a plain id, because parseGoodsId returns unknown input
	 * unchanged.
	 */
	public void fetchGoodsDetails(String goodsType, String goodsId, ValueCallback<GoodsDetailsEntity> callback) {
		requestGoodsDetails(goodsType, parseGoodsId(goodsId), callback);
	}

	/**
	 * Expects an id that has already been extracted; the reply parser is chosen by goodsType
	 * inside the callback.
	 */
	public void requestGoodsDetails(String goodsType, String goodsId, final ValueCallback<GoodsDetailsEntity> callback) {
		client.fetchGoods(goodsType, goodsId, new ErrorCallback() {

			@Override
			public void onError(Exception e) {
				callback.onValue(null);
			}

			@Override
			public void onMessage(String result) {
				try {

					// Only "0" (parseJapanGoods) and "5" (parseUsGoods) have a case. For any other
					// type no case runs and the callback is not called.
					switch (goodsType) {
						case "0":
							callback.onValue(parseJapanGoods(result));
							break;
						case "5":
							callback.onValue(parseUsGoods(result));

							break;
					}

				} catch (JSONException e) {
					e.printStackTrace();
					callback.onValue(null);
				}
			}
		});
	}

	/**
	 * Reads code and msg from the top level, each defaulting to "error" when absent, then walks
	 * data.goods.Result. If any of those three objects is missing, the entity comes back with only
	 * code and msg set.
	 */
	private GoodsDetailsEntity parseJapanGoods(String result) throws JSONException {
		GoodsDetailsEntity entity = new GoodsDetailsEntity();
		JSONObject object = new JSONObject(result);
		entity.setCode(object.optString("code", "error"));
		entity.setMsg(object.optString("msg", "error"));
		object = object.optJSONObject("data");
		if (object == null) {
			return entity;
		}
		object = object.optJSONObject("goods");
		if (object == null) {
			return entity;
		}
		object = object.optJSONObject("Result");
		if (object == null) {
			return entity;
		}
		// 解析分类路径
		JSONArray classify = new JSONObject(result).optJSONArray("patharr");
		if (classify != null) {
			List<GoodsDetailsEntity.ClassifyListEntity> classifyListEntityList = new ArrayList<>();
			for (int i = 0; i < classify.length(); i++) {
				JSONObject json = classify.optJSONObject(i);
				if (json != null) {
					if (json.keys().hasNext()) {
						GoodsDetailsEntity.ClassifyListEntity classifyListEntity = new GoodsDetailsEntity.ClassifyListEntity();
						String key = json.keys().next();
						classifyListEntity.setClassifyID(key);
						classifyListEntity.setName(json.optString(key));
						classifyListEntityList.add(classifyListEntity);
					}
				}
			}
			entity.setClassifyList(classifyListEntityList);
		}
		entity.setCategoryIdPath(object.optString("CategoryIdPath"));
		entity.setGoodsCurrency("JPY");
		entity.setTaxRate(object.optString("TaxRate", "0"));
		// data was checked non-null above, so only content can be missing here.
		JSONObject contentObj = new JSONObject(result).optJSONObject("data").optJSONObject("content");

		if (contentObj != null) {
			// Only the "0" entry is used. Fixed widths of three or more digits become 100%, so
			// "WIDTH=640 " turns into "WIDTH=100% ", and every <IMG gets WIDTH=100% added. The
			// same text is then wrapped in the goods_html and goods_translate_html templates, both
			// with type 0.
			String content = contentObj.optString("0", "").trim().replaceAll("WIDTH=\\d{3,}\\s", "WIDTH=100% ").replaceAll("WIDTH=\\d{3,}+>", "WIDTH=100%>").replaceAll("<IMG\\s", "<IMG WIDTH=100% ");
			entity.setContentList(Arrays.asList(new GoodsDetailsEntity.GoodsContent(String.format(ShaogoodApplication.getAppContext().getString(R.string.goods_html), content), 0),
					new GoodsDetailsEntity.GoodsContent(String.format(ShaogoodApplication.getAppContext().getString(R.string.goods_translate_html), content), 0)));
		}
		entity.setQuantity(object.optString("Quantity", "1"));//数量
		entity.setGoodsId(object.optString("AuctionID", "1"));//商品唯一标签
		//获取成色
		JSONObject itemStatusObj = object.optJSONObject("ItemStatus");
		if (itemStatusObj != null) {
			String itemStatus = itemStatusObj.optString("Condition");
			String goodsSituation;
			// "new" gives the new-goods label with footprint "1". "used20", "other" and any other
			// value give footprint "0": "used20" is labelled second-hand and the rest other.
			// Without ItemStatus neither field is set.
			if (TextUtils.equals(itemStatus, "new")) {
				goodsSituation = ShaogoodApplication.getAppContext().getString(R.string.new_goods);
				entity.setFootprintSituation("1");
			} else if (TextUtils.equals(itemStatus, "used20")) {
				goodsSituation = ShaogoodApplication.getAppContext().getString(R.string.second_hand);
				entity.setFootprintSituation("0");
			} else if (TextUtils.equals(itemStatus, "other")) {
				goodsSituation = ShaogoodApplication.getAppContext().getString(R.string.other_goods);
				entity.setFootprintSituation("0");
			} else {
				goodsSituation = ShaogoodApplication.getAppContext().getString(R.string.other_goods);
				entity.setFootprintSituation("0");
			}
			entity.setGoodsSituation(goodsSituation);
		}
		//是否接受退货
		JSONObject itemReturnable = object.optJSONObject("ItemReturnable");
		if (itemReturnable != null) {
			// optBoolean yields false when Allowed is missing. When ItemReturnable itself is
			// missing, returnGoods is left unset.
			boolean allowed = itemReturnable.optBoolean("Allowed");
			entity.setReturnGoods(allowed);
		}
		//是否自动延期
		entity.setExtend(object.optBoolean("IsAutomaticExtension"));
		//是否提前结束
		entity.setEnd(object.optBoolean("IsEarlyClosing"));
		//当前价格
		entity.setPrice(object.optString("Price", "0.00"));
		// The minimum offer is derived from the price already stored on the entity, so setPrice
		// must run first.
		entity.setMinOffer(ShippingConfig.getPriceTier(entity.getPrice()));
		//出价次数
		entity.setBids(object.optString("Bids", "0"));

		//获取最高出价人id
		String nullText = ShaogoodApplication.getAppContext().getString(R.string.null_text);
		JSONObject highestBidders = object.optJSONObject("HighestBidders");
		if (highestBidders != null) {
			JSONObject bidder = highestBidders.optJSONObject("Bidder");
			// Bidder may arrive as a single object or as an array; for an array only the first
			// element is used. With no bidder, or no Id, the null_text label is stored.
			JSONArray bidders = highestBidders.optJSONArray("Bidder");
			if (bidder == null) {
				if (bidders != null && bidders.length() > 0) {
					bidder = bidders.optJSONObject(0);
				}
			}
			if (bidder != null) {
				nullText = bidder.optString("Id", ShaogoodApplication.getAppContext().getString(R.string.null_text));
			}
		}
		entity.setBidder(nullText);
		//原网址
		entity.setOriginalPageLink(object.optString("AuctionItemUrl"));
		//分类id
		entity.setCategoryId(object.optString("CategoryID"));

		//商品大图
		List<String> pictureImages = new ArrayList<>();
		JSONObject imgObject = object.optJSONObject("Img");
		if (imgObject != null) {
			// The whole Img object is kept as a JSON string. Its values are also collected into
			// the image list in the key order org.json iterates; with no Img the list stays empty.
			String images = imgObject.toString();
			entity.setPictureImages(images);

			Iterator<String> iterator = imgObject.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				pictureImages.add(imgObject.optString(key));
			}
		}
		entity.setImages(pictureImages); //set goods pictures list

		//商品小图
		JSONObject thumbnails = object.optJSONObject("Thumbnails");
		if (thumbnails != null) {
			String thumbnailStr = thumbnails.toString();
			entity.setThumbnailImages(thumbnailStr);
		}
		//商品名字
		entity.setGoodsNameStr(object.optString("Title"));
		//结束时间
		String endTime = object.optString("EndTime");
		if (!TextUtils.isEmpty(endTime)) {
			// EndTime is parsed as an instant with a numeric zone offset, then shown in GMT+09:00
			// inside the japan_time_1_s template. The timestamp is epoch milliseconds.
			// endTimeNotText uses the device's default zone, because defaultFormat is never given
			// one.
			SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			oldFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			format.setTimeZone(TimeZone.getTimeZone("GMT+09:00"));
			try {
				Date date = oldFormat.parse(endTime);
				endTime = format.format(date);
				entity.setEndTimeStamp(date.getTime());
				entity.setEndTime(String.format(ShaogoodApplication.getAppContext().getString(R.string.japan_time_1_s), endTime));
				entity.setEndTimeNotText(defaultFormat.format(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		//一口价
		entity.setBidorbuy(object.optString("Bidorbuy"));
		//卖家信息
		JSONObject seller = object.optJSONObject("Seller");
		// Seller fields start as empty strings, so the setters below get "" when Seller or Rating
		// is missing.
		String img = "";
		String name = "";
		String upStr = "";
		String downStr = "";
		String all = "";
		if (seller != null) {
			img = seller.optString("");
			name = seller.optString("Id");
			JSONObject rating = seller.optJSONObject("Rating");
			if (rating != null) {
				upStr = rating.optString("TotalGoodRating");
				downStr = rating.optString("TotalBadRating");
				all = rating.optString("Point");
			}
		}
		entity.setSellerALl(all);//点评总数
		entity.setSellerDownStr(downStr);//差评
		entity.setSellerImgUrl(img);//卖家头像
		entity.setSellerUpStr(upStr);//好评
		entity.setSellerNameStr(name);//卖家网名
		return entity;
	}

	/**
	 * Follows the same steps as parseJapanGoods but over data.goods.Item with different keys. It
	 * can also throw JSONException from put while building the image maps.
	 */
	private GoodsDetailsEntity parseUsGoods(String result) throws JSONException {

		GoodsDetailsEntity entity = new GoodsDetailsEntity();
		JSONObject object = new JSONObject(result);
		entity.setCode(object.optString("code", "error"));
		entity.setMsg(object.optString("msg", "error"));
		object = object.optJSONObject("data");
		if (object == null) {
			return entity;
		}
		object = object.optJSONObject("goods");
		if (object == null) {
			return entity;
		}
		object = object.optJSONObject("Item");
		if (object == null) {
			return entity;
		}
		// 解析分类路径
		JSONArray classify = new JSONObject(result).optJSONArray("patharr");
		if (classify != null) {
			List<GoodsDetailsEntity.ClassifyListEntity> classifyListEntityList = new ArrayList<>();
			for (int i = 0; i < classify.length(); i++) {
				JSONObject json = classify.optJSONObject(i);
				if (json != null) {
					if (json.keys().hasNext()) {
						GoodsDetailsEntity.ClassifyListEntity classifyListEntity = new GoodsDetailsEntity.ClassifyListEntity();
						String key = json.keys().next();
						classifyListEntity.setClassifyID(key);
						classifyListEntity.setName(json.optString(key));
						classifyListEntityList.add(classifyListEntity);
					}
				}
			}
			entity.setClassifyList(classifyListEntityList);
		}
		entity.setGoodsCurrency("USD");
		entity.setTaxRate(object.optString("TaxRate", "0"));
		// Unlike parseJapanGoods, content is always set, even when Description is absent, in which
		// case the templates wrap an empty string.
		String description = object.optString("Description", "");
		description = description.trim()
				.replaceAll("WIDTH=\\d{3,}\\s", "WIDTH=100% ")
				.replaceAll("WIDTH=\\d{3,}+>", "WIDTH=100%>")
				.replaceAll("<IMG\\s", "<IMG WIDTH=100% ");
		entity.setContentList(Arrays.asList(new GoodsDetailsEntity.GoodsContent(String.format(ShaogoodApplication.getAppContext().getString(R.string.goods_html), description), 0),
				new GoodsDetailsEntity.GoodsContent(String.format(ShaogoodApplication.getAppContext().getString(R.string.goods_translate_html), description), 0)));

		entity.setQuantity(object.optString("Quantity"));
		entity.setGoodsId(object.optString("ItemID"));
		//是否接受退货
		JSONObject specifics = object.optJSONObject("ItemSpecifics");
		JSONArray valueList;
		if (specifics != null) {
			// Scans for the entry named "All returns accepted" and sets returnGoods true only when
			// its Value is "Returns Accepted". The scan stops at the first match or at the first
			// element that is not an object; with no match returnGoods is left unset.
			valueList = specifics.optJSONArray("NameValueList");
			if (valueList != null) {
				for (int i = 0; i < valueList.length(); i++) {
					JSONObject json = valueList.optJSONObject(i);
					if (json == null) {
						break;
					}
					String name = json.optString("Name");
					if (TextUtils.equals(name, "All returns accepted")) {
						boolean allowed = TextUtils.equals(json.optString("Value"), "Returns Accepted");
						entity.setReturnGoods(allowed);
						break;
					}
				}
			}

		}
		entity.setBids(object.optString("BidCount", "0"));//出价次数
		// There is no default here, so a missing CurrentPrice gives an empty string, which is then
		// passed to getPriceStep.
		entity.setPrice(object.optString("CurrentPrice"));

		// The step uses both the stored price and the bid count, so both setters must run before
		// this line.
		entity.setMinOffer(PriceUtils.getPriceStep(entity.getPrice(), entity.getBids()));
		//获取最高出价人id
		String nullText = ShaogoodApplication.getAppContext().getString(R.string.null_text);
		JSONObject highBidder = object.optJSONObject("HighBidder");
		if (highBidder != null) {
			// Only a HighBidder object is read; its UserID, or the null_text label when it is
			// absent, becomes the bidder.
			nullText = highBidder.optString("UserID", ShaogoodApplication.getAppContext().getString(R.string.null_text));
		}
		entity.setBidder(nullText);
		//原网址
		entity.setOriginalPageLink(object.optString("ViewItemURLForNaturalSearch"));

		//商品大图
		JSONArray imgs = object.optJSONArray("PictureURL");
		if (imgs != null) {
			JSONObject obj = new JSONObject();
			List<String> pictureImages = new ArrayList<>();
			for (int i = 0; i < imgs.length(); i++) {
				obj.put(String.valueOf(i), imgs.optString(i));
				pictureImages.add(imgs.optString(i));
			}
			entity.setPictureImages(obj.toString());
			entity.setImages(pictureImages); //set goods pictures list
		} else {
			entity.setPictureImages(object.optString("PictureURL"));
			entity.setImages(Collections.singletonList(object.optString("PictureURL"))); //set goods pictures list
		}

		//商品小图
		imgs = object.optJSONArray("GalleryURL");
		if (imgs != null) {
			JSONObject obj = new JSONObject();
			for (int i = 0; i < imgs.length(); i++) {
				obj.put(String.valueOf(i), imgs.optString(i));
			}
			entity.setThumbnailImages(obj.toString());

		} else {
			entity.setThumbnailImages(object.optString("GalleryURL"));
		}
		//商品名字
		entity.setGoodsNameStr(object.optString("Title"));
		//结束时间
		String endTime = object.optString("EndTime");
		if (!TextUtils.isEmpty(endTime)) {
			// This format expects milliseconds and a literal Z and is read as UTC. The result is
			// shown in GMT+08:00 inside the china_time_1_s template.
			SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			oldFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
			try {
				Date date = oldFormat.parse(endTime);
				endTime = format.format(date);
				entity.setEndTimeStamp(date.getTime());
				entity.setEndTime(String.format(ShaogoodApplication.getAppContext().getString(R.string.china_time_1_s), endTime));
				entity.setEndTimeNotText(defaultFormat.format(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		//分类id
		entity.setCategoryId(object.optString("PrimaryCategoryID"));
		//卖家信息
		JSONObject seller = object.optJSONObject("Seller");
		// The seller block carries a positive-feedback percentage instead of good and bad counts,
		// and it has no avatar, so the image URL is set empty.
		String percentage = "";
		String name = "";
		String all = "";
		if (seller != null) {
			name = seller.optString("UserID");
			percentage = seller.optString("PositiveFeedbackPercent");
			all = seller.optString("FeedbackScore");
		}
		entity.setSellerALl(all);//点评总数
		entity.setSellerImgUrl("");//卖家头像
		entity.setSellerPercentage(percentage);//好评率
		entity.setSellerNameStr(name);//卖家网名
		return entity;

	}

	/**
	 * All fifteen filter and identity strings go to client.searchProducts in order; the reply is
	 * mapped by JsonUtils with no category path added.
	 */
	public void searchGoods(String goodsType, String goodsName, String order,
	                        String orderby, String page, String type,
	                        String exchangeGoodsPrice, String goodPrice, String isNew,
	                        String location, String user_id, String key, String salt,
	                        String version, String device_id, final ValueCallback<SearchGoodsEntity> callback) {
		client.searchProducts(goodsType, goodsName, order, orderby, page, type,
				exchangeGoodsPrice, goodPrice, isNew, location, user_id, key, salt,
				version, device_id, new ErrorCallback() {
					@Override
					public void onError(Exception e) {
						callback.onValue(null);
					}

					@Override
					public void onMessage(String result) {
						callback.onValue(JsonUtils.fromJson(result, SearchGoodsEntity.class));
					}
				});
	}

	public void searchGoodsWithoutCategories(String goodsType, String orderby, String order,
	                        String page, String type,
	                        String exchangeGoodsPrice, String goodPrice, String isNew,
	                        String location, String keyword, String key, String secret,
	                        String format, String sort,
	                        final ValueCallback<SearchGoodsEntity> callback) {
		// Forwards every argument by name and passes null for categories.
		searchGoodsWithCategories(goodsType, order, orderby, page, null, type,
				exchangeGoodsPrice, goodPrice, isNew, location, keyword, key, secret,
				format, sort, callback);
	}

	public void searchGoodsWithCategories(String goodsType, String order,
	                                      String orderby, String page, String categories, String type,
	                                      String exchangeGoodsPrice, String goodPrice, String isNew,
	                                      String location, String keyword, String key, String secret,
	                                      String format, String sort,
	                                      final ValueCallback<SearchGoodsEntity> callback) {
		client.fetchProductList(goodsType, order, orderby, page, categories, type,
				exchangeGoodsPrice, goodPrice, isNew, location, keyword, key, secret,
				format, sort, new ErrorCallback() {
					@Override
					public void onError(Exception e) {
						callback.onValue(null);
					}

					@Override
					public void onMessage(String result) {
						// A null entity from JsonUtils is passed on as it is. Otherwise patharr is
						// read from the raw reply with the same first-key rule as the detail
						// readers. If that second parse fails, the entity is still delivered, just
						// without a category list.
						SearchGoodsEntity entity = JsonUtils.fromJson(result, SearchGoodsEntity.class);
                        if (entity != null) {
                            try {
                                JSONObject obj = new JSONObject(result);
                                JSONArray classify = obj.optJSONArray("patharr");
                                if (classify != null) {
                                    List<GoodsDetailsEntity.ClassifyListEntity> classifyListEntityList = new ArrayList<>();
                                    for (int i = 0; i < classify.length(); i++) {
                                        JSONObject json = classify.optJSONObject(i);
                                        if (json != null) {
                                            if (json.keys().hasNext()) {
                                                GoodsDetailsEntity.ClassifyListEntity classifyListEntity = new GoodsDetailsEntity.ClassifyListEntity();
                                                String key = json.keys().next();
                                                classifyListEntity.setClassifyID(key);
                                                classifyListEntity.setName(json.optString(key));
                                                classifyListEntityList.add(classifyListEntity);
                                            }
                                        }
                                    }
                                    entity.setClassifyList(classifyListEntityList);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
						callback.onValue(entity);
					}
				});
	}

	/**
	 * The reply maps directly to RecommendGoodsEntity, and a failed request gives null.
	 */
	public void getRecommendGoods(String goodsId, String selections, String language, final ValueCallback<RecommendGoodsEntity> callback) {
		client.fetchRecommendations(goodsId, selections, language, new ErrorCallback() {
			@Override
			public void onError(Exception e) {
				callback.onValue(null);
			}

			@Override
			public void onMessage(String result) {
				callback.onValue(JsonUtils.fromJson(result, RecommendGoodsEntity.class));
			}
		});
	}
}
