/*
 * Turns the app's request values into OkHttp GET URLs and POST bodies for two hosts. Paths given
 * to www go under the appApi prefix on the address ApiUrlConfig.wwwUrl returns, while bms paths go
 * to ApiUrlConfig.bmsUrl unchanged. Most public builders pass alternating name/value strings to
 * one of three private helpers: form for URL-encoded bodies, multipart for bodies with image
 * files, and url for query strings. Each helper drops any pair whose value is null.
 * buildAddFavoriteForm, buildRedirectUrl and baseUrlBuilder work without these helpers, and the
 * class keeps no fields, so calls may come in any order.
 */
package com.jalrevio.global.shaogood.money;

import com.jalrevio.global.shaogood.entity.AddCollectEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the URLs of the GET requests and the bodies of the POST requests that ApiClient sends.
 * Each meaning has one field name, the same in every request; a null value is left out.
 */
public class ApiRequestBuilder {

    /**
     * Prefix added by www and buildRedirectUrl; bms paths never get it.
     */
    private static final String APP_API = "/shaogood/mobile/appApi";
    /**
     * Every file part is sent with this one wildcard image type, whatever the file's real
     * extension or content.
     */
    private static final MediaType IMAGE_TYPE = MediaType.parse("image/*");

    /**
     * Names shared by all builders below; changing a value here changes that field in every
     * request that uses the constant.
     */
    public static final String CUSTOMER = "customer";           // user id
    public static final String EMAIL = "email";                 // account name (w_user)
    public static final String ACCOUNT = "account";             // what the user typed to log in
    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String OLD_PASSWORD = "old_password";
    public static final String PAY_PASSWORD = "pay_password";
    public static final String TOKEN = "token";                 // login token or one-time token
    public static final String CODE = "code";                   // SMS code
    public static final String CODE_TYPE = "code_type";         // 0 register, 1 login/verify, 3 new mobile
    public static final String LOGIN = "login";                 // which login.php request this is
    public static final String OPENID = "openid";
    public static final String UNIONID = "unionid";
    public static final String PAGE = "page";
    public static final String PLATFORM = "platform";           // "0" or "5"
    public static final String SOURCE = "source";               // "yahoo" or "ebay"
    public static final String AREA = "area";                   // "0" Japan, "1" USA
    public static final String TYPE = "type";                   // favourite type "goods" or "saler"
    public static final String LOCALE = "locale";
    public static final String KEYWORD = "keyword";
    public static final String SORT = "sort";
    public static final String SORT_ORDER = "sort_order";
    public static final String BUY_TYPE = "buy_type";
    public static final String MIN_PRICE = "min_price";
    public static final String MAX_PRICE = "max_price";
    public static final String CONDITION = "condition";
    public static final String FREE_SHIP = "free_ship";
    public static final String SELLER = "seller";
    public static final String SELLER_TYPE = "seller_type";
    public static final String CATEGORY = "category";           // category id
    public static final String GOODS_ID = "goods_id";
    public static final String ID = "id";                       // help class or article id
    public static final String IDS = "ids";                     // comma-joined record ids
    public static final String ORDER_ID = "order_id";
    public static final String ADDRESS_ID = "address_id";
    public static final String KIND = "kind";                   // order kind "a" or "b"
    public static final String STATUS = "status";               // bid list "1", "2" or "-1"
    public static final String STATE = "state";                 // case stage
    public static final String WAREHOUSE = "warehouse";
    public static final String FINISH = "finish";
    public static final String BILL = "bill";
    public static final String MONTH = "month";
    public static final String QUANTITY = "quantity";
    public static final String MAX_BID = "max_bid";
    public static final String METHOD = "method";
    public static final String NOTIFY = "notify";
    public static final String INSURANCE = "insurance";
    public static final String REMARK = "remark";
    public static final String MODE = "mode";                   // logistics mode key
    public static final String W_YKJ = "w_ykj";
    public static final String W_ZPLP_JP = "w_zplp_jp";
    public static final String EE_INFO = "ee_info";
    public static final String PURPOSE = "purpose";
    public static final String AMOUNT = "amount";
    public static final String PAY_TYPE = "pay_type";
    public static final String CURRENCY = "currency";
    public static final String REFUND_TYPE = "refund_type";
    public static final String BANK_ACCOUNT = "bank_account";
    public static final String REASON = "reason";
    public static final String PRICES = "prices";
    public static final String WEIGHT = "weight";
    public static final String PACKING = "packing";
    public static final String MATERIALS = "materials";
    public static final String NAME = "name";                   // person's name
    public static final String REGION = "region";
    public static final String DETAIL = "detail";
    public static final String POSTAL = "postal";
    public static final String FRONT = "front";                 // ID card front photo
    public static final String BACK = "back";                   // ID card back photo
    public static final String AUTH = "auth";
    public static final String ID_NUMBER = "id_number";
    public static final String NICKNAME = "nickname";
    public static final String SEX = "sex";
    public static final String BIRTHDAY = "birthday";
    public static final String PORTRAIT = "portrait";
    public static final String MESSAGE = "message";             // SMS notice switch
    public static final String REMAINAPPEAR = "remainappear";   // balance visibility switch
    public static final String MESSAGE_TYPE = "message_type";
    public static final String NOTICE_TYPE = "notice_type";
    public static final String DATE = "date";
    public static final String FOOTPRINTS = "footprints";       // offline footprints, JSON text
    public static final String TITLE = "title";
    public static final String IMAGE = "image";
    public static final String IMAGES = "images";
    public static final String THUMBNAILS = "thumbnails";
    public static final String PRICE = "price";
    public static final String END_TIME = "end_time";
    public static final String LINK = "link";
    public static final String CATEGORY_IDS = "category_ids";
    public static final String CATEGORY_NAMES = "category_names";
    public static final String BUY_NOW = "buy_now";
    public static final String FLAG = "flag";
    public static final String SITUATION = "situation";
    public static final String BIDS = "bids";
    public static final String POINTS = "points";
    public static final String GUESS_PRICE = "guess_price";

    /**
     * A form of name/value pairs; pairs whose value is null are skipped.
     */
    private static RequestBody form(String... pairs) {
        FormBody.Builder builder = new FormBody.Builder();
        // pairs must alternate name then value, so its length has to be even, because an odd count
        // makes pairs[i + 1] read past the end. Example: form(CUSTOMER, "7", PAGE, null) visits i
        // = 0 and i = 2 and yields the body customer=7 only.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                // FormBody.Builder appends, so a name given twice is sent twice rather than
                // replaced; the builder does the URL encoding.
                builder.add(pairs[i], pairs[i + 1]);
            }
        }
        return builder.build();
    }

    /**
     * A multipart form: the named local image files (name, path pairs) and the text pairs.
     */
    private static RequestBody multipart(String[] files, String... pairs) {
        // The FORM type makes each part a form-data field, which lets the text pairs and the files
        // share one body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Text parts are added before file parts, so the body lists every non-null text pair first
        // and then the images, each group in the order given.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                builder.addFormDataPart(pairs[i], pairs[i + 1]);
            }
        }
        // files uses the same name, path layout as pairs; a null path adds no part for that name,
        // so passing only null paths sends text alone.
        for (int i = 0; i < files.length; i += 2) {
            if (files[i + 1] != null) {
                // The part's filename is the last path segment, e.g. /sdcard/a/front.jpg gives
                // front.jpg; OkHttp reads the file only when the body is written, so a missing or
                // unreadable file fails at send time, not while building.
                File file = new File(files[i + 1]);
                builder.addFormDataPart(files[i], file.getName(), RequestBody.create(IMAGE_TYPE, file));
            }
        }
        return builder.build();
    }

    /**
     * base with the pairs as URL-encoded query parameters; pairs whose value is null are skipped.
     */
    private static String url(String base, String... pairs) {
        // HttpUrl.parse returns null for a base that is not a well-formed http or https URL, so
        // base must be one; newBuilder keeps any query already in base, and the loop appends after
        // it.
        HttpUrl.Builder builder = HttpUrl.parse(base).newBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                // addQueryParameter percent-encodes the value, e.g. keyword "red bag" becomes
                // keyword=red%20bag, so callers pass raw text; text that is already encoded would
                // be encoded twice.
                builder.addQueryParameter(pairs[i], pairs[i + 1]);
            }
        }
        return builder.build().toString();
    }

    private static String www(String path, String... pairs) {
        // Example: www("/home/goods.php", PLATFORM, "0", GOODS_ID, "x1") asks ApiUrlConfig.wwwUrl
        // for /shaogood/mobile/appApi/home/goods.php and appends ?platform=0&goods_id=x1.
        return url(ApiUrlConfig.wwwUrl(APP_API + path), pairs);
    }

    private static String bms(String path, String... pairs) {
        // Same as www but on the bms host and without the appApi prefix, so path must already be
        // the full API path, such as /api/product/recommend.
        return url(ApiUrlConfig.bmsUrl(path), pairs);
    }

    public HttpUrl.Builder baseUrlBuilder(String url) {
        // Gives the caller a builder to extend; like url, it needs a well-formed URL, because
        // parse returns null otherwise.
        return HttpUrl.parse(url).newBuilder();
    }

    /**
     * The domain request goes to the server address setting, never to the hosts it replaces.
     */
    public String buildRedirectUrl() {
        // Joined as plain text, not through url, so nothing is parsed or encoded and no query is
        // added.
        return ApiUrlConfig.serverUrl() + APP_API + "/home/domain.php";
    }

    // ---- account ----

    public RequestBody buildMobileCodeForm(String mobile, String codeType) {
        return form(MOBILE, mobile, CODE_TYPE, codeType);
    }

    public RequestBody buildRegisterForm(String password, String email, String mobile, String code,
                                         String openid, String unionid) {
        // openid and unionid are dropped when null, so the same form serves a register with or
        // without them.
        return form(PASSWORD, password, EMAIL, email, MOBILE, mobile, CODE, code,
                OPENID, openid, UNIONID, unionid);
    }

    public RequestBody buildCheckCodeForm(String mobile, String code) {
        // The fixed login value picks the request: "code" here, and "password", "wechat",
        // "wechat_check" and "wechat_bind" in the four builders below. These literals are not
        // among the constants.
        return form(LOGIN, "code", MOBILE, mobile, CODE, code);
    }

    public RequestBody buildPasswordLoginForm(String account, String mobile, String password) {
        // account and mobile are both optional, and whichever is null is left out, so a caller may
        // send either or both with the password.
        return form(LOGIN, "password", ACCOUNT, account, MOBILE, mobile, PASSWORD, password);
    }

    public RequestBody buildWechatLoginForm(String openid, String unionid) {
        return form(LOGIN, "wechat", OPENID, openid, UNIONID, unionid);
    }

    public RequestBody buildWechatCheckForm(String openid, String unionid) {
        return form(LOGIN, "wechat_check", OPENID, openid, UNIONID, unionid);
    }

    public RequestBody buildWechatBindForm(String customer, String openid, String unionid) {
        return form(LOGIN, "wechat_bind", CUSTOMER, customer, OPENID, openid, UNIONID, unionid);
    }

    public RequestBody buildResetPasswordForm(String password, String mobile, String code) {
        return form(PASSWORD, password, MOBILE, mobile, CODE, code);
    }

    public RequestBody buildTokenForm(String customer, String token) {
        return form(CUSTOMER, customer, TOKEN, token);
    }

    public RequestBody buildChangePasswordForm(String customer, String oldPassword, String password) {
        return form(CUSTOMER, customer, OLD_PASSWORD, oldPassword, PASSWORD, password);
    }

    public RequestBody buildCodeForm(String customer, String code) {
        // buildCodeForm and buildVerifyCodeForm build identical bodies, customer and code; only
        // the caller decides which endpoint each one reaches.
        return form(CUSTOMER, customer, CODE, code);
    }

    public RequestBody buildVerifyCodeForm(String customer, String code) {
        return form(CUSTOMER, customer, CODE, code);
    }

    public RequestBody buildOldValueForm(String customer, String payPassword) {
        return form(CUSTOMER, customer, PAY_PASSWORD, payPassword);
    }

    public RequestBody buildResetPasswordByTokenForm(String customer, String token, String payPassword) {
        return form(CUSTOMER, customer, TOKEN, token, PAY_PASSWORD, payPassword);
    }

    public RequestBody buildVerifyResetForm(String customer, String mobile, String code, String token) {
        return form(CUSTOMER, customer, MOBILE, mobile, CODE, code, TOKEN, token);
    }

    public RequestBody buildProfileBody(String customer, String nickname, String sex, String birthday,
                                        String portraitPath) {
        // With a null portraitPath the body has only the text fields; a non-null path adds one
        // portrait file part after them.
        return multipart(new String[]{PORTRAIT, portraitPath},
                CUSTOMER, customer, NICKNAME, nickname, SEX, sex, BIRTHDAY, birthday);
    }

    public RequestBody buildIdentityUploadBody(String customer, String name, String idNumber, String mobile,
                                               String frontPath, String backPath) {
        // frontPath is listed first, so when both paths are given the front photo part comes
        // before the back one; a null path is omitted.
        return multipart(new String[]{FRONT, frontPath, BACK, backPath},
                CUSTOMER, customer, NAME, name, ID_NUMBER, idNumber, MOBILE, mobile);
    }

    public RequestBody buildMessageForm(String customer, String message) {
        return form(CUSTOMER, customer, MESSAGE, message);
    }

    public RequestBody buildStatusForm(String customer, String remainappear) {
        return form(CUSTOMER, customer, REMAINAPPEAR, remainappear);
    }

    public RequestBody buildCustomerForm(String customer) {
        // buildCustomerForm and buildCustomerOnlyForm build the same single-field body.
        return form(CUSTOMER, customer);
    }

    public RequestBody buildCustomerOnlyForm(String customer) {
        return form(CUSTOMER, customer);
    }

    public String buildWechatTokenUrl(String code) {
        // The code travels as a query parameter on a GET URL, not in a body, so url
        // percent-encodes it.
        return www("/auth/wechattoken.php", CODE, code);
    }

    public String buildInterestUrl(String customer) {
        return www("/member/interest.php", CUSTOMER, customer);
    }

    public RequestBody buildInterestForm(String customer, String ids) {
        // ids is sent as one string, so the caller has to join the ids before calling.
        return form(CUSTOMER, customer, IDS, ids);
    }

    // ---- home, goods, search ----

    public String buildSearchHistoryUrl(String customer) {
        return www("/home/searchhistory.php", CUSTOMER, customer);
    }

    public RequestBody buildGoodsSearchForm(String customer, String platform, String locale, String keyword,
                                            String sort, String sortOrder, String buyType,
                                            String minPrice, String maxPrice, String condition,
                                            String freeShip, String seller, String category,
                                            String sellerType, String page) {
        // All fifteen values are optional; for example, only keyword "shoe" and page "1" gives the
        // body keyword=shoe&page=1, in that order.
        return form(CUSTOMER, customer, PLATFORM, platform, LOCALE, locale, KEYWORD, keyword,
                SORT, sort, SORT_ORDER, sortOrder, BUY_TYPE, buyType, MIN_PRICE, minPrice,
                MAX_PRICE, maxPrice, CONDITION, condition, FREE_SHIP, freeShip, SELLER, seller,
                CATEGORY, category, SELLER_TYPE, sellerType, PAGE, page);
    }

    /**
     * The fifth value is always null from the callers and is not sent.
     */
    public String buildGoodsListUrl(String platform, String keyword, String category, String seller,
                                    String unused, String sort, String sortOrder, String buyType,
                                    String minPrice, String maxPrice, String condition, String freeShip,
                                    String locale, String sellerType, String page) {
        // Query parameters come in the order of this call, and a null removes its parameter; e.g.
        // all null except platform "0" gives just ?platform=0.
        return www("/home/goodslist.php", PLATFORM, platform, KEYWORD, keyword, CATEGORY, category,
                SELLER, seller, SORT, sort, SORT_ORDER, sortOrder, BUY_TYPE, buyType,
                MIN_PRICE, minPrice, MAX_PRICE, maxPrice, CONDITION, condition, FREE_SHIP, freeShip,
                LOCALE, locale, SELLER_TYPE, sellerType, PAGE, page);
    }

    public String buildGoodsUrl(String platform, String goodsId) {
        return www("/home/goods.php", PLATFORM, platform, GOODS_ID, goodsId);
    }

    public String buildRecommendUrl(String source, String category, String goodsId) {
        // Uses the bms host, so there is no appApi prefix, unlike the goods, classify, tree and
        // notice URLs around it.
        return bms("/api/product/recommend", SOURCE, source, CATEGORY, category, GOODS_ID, goodsId);
    }

    public String buildClassifyUrl(String platform) {
        return www("/home/classify.php", PLATFORM, platform);
    }

    public String buildSubClassifyUrl(String platform, String category) {
        return www("/home/subclassify.php", PLATFORM, platform, CATEGORY, category);
    }

    public String buildCategoryTreeUrl(String platform, String category) {
        return www("/home/categorytree.php", PLATFORM, platform, CATEGORY, category);
    }

    public String buildNoticeUrl(String noticeType, String page) {
        return www("/home/notice.php", NOTICE_TYPE, noticeType, PAGE, page);
    }

    public String buildMessageListUrl(String messageType, String email, String page) {
        // The user is identified by email here rather than by customer, as in the other bms
        // requests below.
        return bms("/api/message/list", MESSAGE_TYPE, messageType, EMAIL, email, PAGE, page);
    }

    // ---- help ----

    public String buildHelpListUrl() {
        // No query values, so the result is just the help list address.
        return www("/help/helplist.php");
    }

    public String buildSubHelpListUrl(String id) {
        return www("/help/subhelplist.php", ID, id);
    }

    public String buildHelpUrl(String id) {
        return www("/help/help.php", ID, id);
    }

    public String buildHelpSearchUrl(String keyword) {
        return www("/help/helpsearch.php", KEYWORD, keyword);
    }

    // ---- favourites ----

    public String buildFavoriteCheckUrl(String customer, String area, String goodsId, String seller) {
        // Each of area, goodsId and seller may be null; only the non-null ones reach the query.
        return www("/member/favoritecheck.php", CUSTOMER, customer, AREA, area, GOODS_ID, goodsId,
                SELLER, seller);
    }

    /**
     * One form field per entity field, named as the field.
     */
    public RequestBody buildAddFavoriteForm(AddCollectEntity entity) {
        FormBody.Builder builder = new FormBody.Builder();
        // Gson omits null fields by default, so a null entity field produces no form field. The
        // names are the ones Gson serializes: the Java field names, unless the entity annotates
        // otherwise.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(entity).getAsJsonObject().entrySet()) {
            // getAsString is called on every value, so each field must serialize to a JSON
            // primitive; numbers and booleans are sent in their text form, e.g. an int 3 as "3"
            // and true as "true".
            builder.add(field.getKey(), field.getValue().getAsString());
        }
        return builder.build();
    }

    public RequestBody buildBatchOperationBody(String customer, String type, String ids) {
        // ids carries all the records in one string, and type says which kind they are.
        return form(CUSTOMER, customer, TYPE, type, IDS, ids);
    }

    public String buildFavoriteUrl(String customer, String page) {
        return www("/member/favorite.php", CUSTOMER, customer, PAGE, page);
    }

    // ---- orders and cases ----

    public RequestBody buildPurchaseRequestForm(String customer, String platform, String goodsId,
                                                String quantity, String addressId, String maxBid,
                                                String method, String notify, String insurance,
                                                String remark, String mode) {
        // Every value is dropped when null, so one builder covers requests with or without maxBid,
        // addressId, insurance, remark or mode.
        return form(CUSTOMER, customer, PLATFORM, platform, GOODS_ID, goodsId, QUANTITY, quantity,
                ADDRESS_ID, addressId, MAX_BID, maxBid, METHOD, method, NOTIFY, notify,
                INSURANCE, insurance, REMARK, remark, MODE, mode);
    }

    public String buildOrderListUrl(String customer, String status, String kind, String page) {
        // status and kind are sent only when non-null, so a null status lists without that
        // parameter.
        return www("/order/list.php", CUSTOMER, customer, STATUS, status, KIND, kind, PAGE, page);
    }

    public RequestBody buildAgentOrderForm(String customer, String orderId, String maxBid, String wYkj,
                                           String kind, String wZplpJp) {
        // wYkj and wZplpJp are passed through unchanged under their own field names.
        return form(CUSTOMER, customer, ORDER_ID, orderId, MAX_BID, maxBid, W_YKJ, wYkj, KIND, kind,
                W_ZPLP_JP, wZplpJp);
    }

    public RequestBody buildAgentAreaForm(String customer, String orderId, String kind) {
        return form(CUSTOMER, customer, ORDER_ID, orderId, KIND, kind);
    }

    public RequestBody buildAreaIdsForm(String customer, String ids, String kind) {
        return form(CUSTOMER, customer, IDS, ids, KIND, kind);
    }

    public RequestBody buildItemCoinForm(String customer, String orderId, String eeInfo) {
        // eeInfo is sent as one text field; nothing here checks or formats it.
        return form(CUSTOMER, customer, ORDER_ID, orderId, EE_INFO, eeInfo);
    }

    public String buildOrderManagerUrl(String customer, String state, String warehouse, String page) {
        return www("/order/manager.php", CUSTOMER, customer, STATE, state, WAREHOUSE, warehouse, PAGE, page);
    }

    public String buildOrderDetailUrl(String customer, String orderId, String finish) {
        // finish is omitted when null, which leaves only customer and order_id in the query.
        return www("/order/detail.php", CUSTOMER, customer, ORDER_ID, orderId, FINISH, finish);
    }

    public RequestBody buildShippingForm(String customer, String ids, String prices, String addressId,
                                         String mode, String weight, String packing, String insurance,
                                         String materials) {
        // ids, prices, weight and the other values are single strings; any list they hold must
        // already be joined by the caller.
        return form(CUSTOMER, customer, IDS, ids, PRICES, prices, ADDRESS_ID, addressId, MODE, mode,
                WEIGHT, weight, PACKING, packing, INSURANCE, insurance, MATERIALS, materials);
    }

    public String buildOrderCountUrl(String customer) {
        return www("/member/ordercount.php", CUSTOMER, customer);
    }

    // ---- addresses ----

    public String buildAddressListUrl(String customer) {
        return www("/member/addresslist.php", CUSTOMER, customer);
    }

    public RequestBody buildAddressModifyForm(String customer, String addressId, String name, String mobile,
                                              String region, String detail, String postal, String remark,
                                              String frontPath, String backPath, String auth) {
        // Multipart because the two ID photos travel with the address. With null frontPath and
        // backPath it carries only text fields, and with a null addressId no address_id field is
        // sent.
        return multipart(new String[]{FRONT, frontPath, BACK, backPath},
                CUSTOMER, customer, ADDRESS_ID, addressId, NAME, name, MOBILE, mobile, REGION, region,
                DETAIL, detail, POSTAL, postal, REMARK, remark, AUTH, auth);
    }

    public RequestBody buildAddressIdForm(String customer, String addressId) {
        // buildAddressIdForm and buildAddressRefForm produce the same customer and address_id
        // body.
        return form(CUSTOMER, customer, ADDRESS_ID, addressId);
    }

    public RequestBody buildAddressRefForm(String customer, String addressId) {
        return form(CUSTOMER, customer, ADDRESS_ID, addressId);
    }

    // ---- balance ----

    public String buildLogUrl(String customer, String page, String bill, String month) {
        // bill and month are optional; e.g. customer "7" and page "2" with both null give
        // ?customer=7&page=2.
        return www("/member/log.php", CUSTOMER, customer, PAGE, page, BILL, bill, MONTH, month);
    }

    public RequestBody buildWithdrawForm(String customer, String purpose, String amount, String payType,
                                         String currency) {
        // amount is sent as the caller's text, with no number check or formatting here.
        return form(CUSTOMER, customer, PURPOSE, purpose, AMOUNT, amount, PAY_TYPE, payType,
                CURRENCY, currency);
    }

    public RequestBody buildRefundForm(String customer, String refundType, String bankAccount, String mobile,
                                       String amount, String reason, String payPassword) {
        // The payment password travels in the form body with the other refund fields, and each
        // field is dropped if null.
        return form(CUSTOMER, customer, REFUND_TYPE, refundType, BANK_ACCOUNT, bankAccount, MOBILE, mobile,
                AMOUNT, amount, REASON, reason, PAY_PASSWORD, payPassword);
    }

    // ---- footprints (bms host, user = email) ----

    public RequestBody buildAuctionRecordForm(String email, String goodsId, String title, String source,
                                              String categoryIds, String categoryNames, String seller,
                                              String images, String thumbnails, String price,
                                              String endTime, String link, String quantity, String buyNow,
                                              String flag, String situation, String bids) {
        // Seventeen values, all keyed by email; any that are null are left out, so a record can be
        // sent with only part of its details.
        return form(EMAIL, email, GOODS_ID, goodsId, TITLE, title, SOURCE, source,
                CATEGORY_IDS, categoryIds, CATEGORY_NAMES, categoryNames, SELLER, seller,
                IMAGES, images, THUMBNAILS, thumbnails, PRICE, price, END_TIME, endTime, LINK, link,
                QUANTITY, quantity, BUY_NOW, buyNow, FLAG, flag, SITUATION, situation, BIDS, bids);
    }

    public RequestBody buildMarkDataForm(String email, String footprints) {
        // footprints is passed through as one prepared JSON string; it is not parsed or checked
        // here.
        return form(EMAIL, email, FOOTPRINTS, footprints);
    }

    public String buildFootmarkListUrl(String page, String date, String email) {
        // Query order is page, date, email, the same as the argument order.
        return bms("/api/product/footmark_list", PAGE, page, DATE, date, EMAIL, email);
    }

    public String buildFootmarkYmUrl(String email) {
        return bms("/api/product/footmark_ym", EMAIL, email);
    }

    public RequestBody buildDeleteFootmarkForm(String ids, String email) {
        // ids comes before email in this body, unlike buildAuctionRecordForm and
        // buildMarkDataForm, which start with email.
        return form(IDS, ids, EMAIL, email);
    }

    // ---- guess-price game (bms host, user = email) ----

    public RequestBody buildAuctionSubmitForm(String email, String goodsId, String image, String title,
                                              String link, String source, String points, String guessPrice,
                                              String price, String endTime) {
        // points and guessPrice are sent as the caller's text next to the item's price and
        // endTime, and nothing here compares them.
        return form(EMAIL, email, GOODS_ID, goodsId, IMAGE, image, TITLE, title, LINK, link,
                SOURCE, source, POINTS, points, GUESS_PRICE, guessPrice, PRICE, price, END_TIME, endTime);
    }

    public RequestBody buildAuctionIdForm(String email, String goodsId) {
        // buildAuctionIdForm and buildUserAuctionForm build the same email and goods_id body.
        return form(EMAIL, email, GOODS_ID, goodsId);
    }

    public RequestBody buildUserPageForm(String email, String page) {
        // page is sent as text, e.g. "1"; a null page is omitted, which leaves only email.
        return form(EMAIL, email, PAGE, page);
    }

    public RequestBody buildUserAuctionForm(String email, String goodsId) {
        return form(EMAIL, email, GOODS_ID, goodsId);
    }
}
