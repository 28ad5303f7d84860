/*
 * Wraps one shared OkHttp client in a set of asynchronous calls to the app's back end, with every
 * result delivered on the Android main thread. Each endpoint method builds an OkHttp Request and
 * passes it to enqueueRequest. The request's URL comes from wrapUrl, unwrapUrl or the
 * ApiRequestBuilder held in requestFactory, and each POST also takes a form body from that
 * builder. enqueueRequest reads the response body on an OkHttp worker thread and posts the text to
 * an ErrorCallback through mainHandler. downloadFile is public and is also used by downloadApk; it
 * streams a response into a file and reports progress through DownloadCallback. The client and the
 * handler are created lazily in getHttpClient, which every request path calls before anything is
 * posted, so mainHandler is set by the time any callback runs.
 */
package com.jalrevio.global.shaogood.money;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jalrevio.global.shaogood.entity.AddCollectEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.Logger;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A single process-wide instance reached through getInstance; every endpoint method returns at
 * once and delivers its result later on the main thread.
 */
public class ApiClient {

    /**
     * A Handler bound to the main Looper, through which every callback in this class, success or
     * error, is posted. It stays null until getHttpClient first runs.
     */
    private Handler mainHandler;
    /**
     * Built once by getHttpClient and shared by every request, so all calls share one connection
     * pool and one dispatcher.
     */
    private OkHttpClient httpClient;
    /**
     * Builds the URLs with query parameters and the form bodies that the endpoint methods send; it
     * is created once, in the constructor.
     */
    private ApiRequestBuilder requestFactory;
    private final MediaType jsonMediaType = MediaType.parse("application/json");
    private final String certificatePem = "-----BEGIN CERTIFICATE-----\n" +
            "MIIFszCCBJugAwIBAgIQCr6Qch5sfNsrVrcoD9ND7DANBgkqhkiG9w0BAQsFADBy\n" +
            "MQswCQYDVQQGEwJDTjElMCMGA1UEChMcVHJ1c3RBc2lhIFRlY2hub2xvZ2llcywg\n" +
            "SW5jLjEdMBsGA1UECxMURG9tYWluIFZhbGlkYXRlZCBTU0wxHTAbBgNVBAMTFFRy\n" +
            "dXN0QXNpYSBUTFMgUlNBIENBMB4XDTIwMDkwNTAwMDAwMFoXDTIxMDkwNTEyMDAw\n" +
            "MFowGjEYMBYGA1UEAxMPc2hhb2dvb2QuY29tLmhrMIIBIjANBgkqhkiG9w0BAQEF\n" +
            "AAOCAQ8AMIIBCgKCAQEAurG8VpVpAWvvJxx05HhJMqbDtC0dU0FDwxUYbLOy1XqU\n" +
            "aVcfWu1IQYQRrtjCjtbk3wUBVoGM9LJqHPKyCPMSEvxi5W6Bbsm79Bac13XHZzJQ\n" +
            "0UAhrxBWHPpCegoqV2wsyPlK4ekAQ1Jug8YGjpjBdstgheX85mA7PUesG9o6x12X\n" +
            "Sgiqta2NNZ+T6R+6BCvslkYoSEB6fcWlphx+rZUGnrTIm19wxuxBc9xfRsFGAlug\n" +
            "hbi1ebKtcXFc7ZHPKf34WfMRJlmNbg3nejj0Dtn29qwrCqHaeypxMXJtwjuA+Z36\n" +
            "uVoe1bCiuqMA79BnY8eLqGn4aJW/dyWPNRb89mdo4wIDAQABo4ICmzCCApcwHwYD\n" +
            "VR0jBBgwFoAUf9OZ86BHDjEAVlYijrfMnt3KAYowHQYDVR0OBBYEFDBxgW4ib80h\n" +
            "hggnMJfCD8NgiGG8MC8GA1UdEQQoMCaCD3NoYW9nb29kLmNvbS5oa4ITd3d3LnNo\n" +
            "YW9nb29kLmNvbS5oazAOBgNVHQ8BAf8EBAMCBaAwHQYDVR0lBBYwFAYIKwYBBQUH\n" +
            "AwEGCCsGAQUFBwMCMEwGA1UdIARFMEMwNwYJYIZIAYb9bAECMCowKAYIKwYBBQUH\n" +
            "AgEWHGh0dHBzOi8vd3d3LmRpZ2ljZXJ0LmNvbS9DUFMwCAYGZ4EMAQIBMIGSBggr\n" +
            "BgEFBQcBAQSBhTCBgjA0BggrBgEFBQcwAYYoaHR0cDovL3N0YXR1c2UuZGlnaXRh\n" +
            "bGNlcnR2YWxpZGF0aW9uLmNvbTBKBggrBgEFBQcwAoY+aHR0cDovL2NhY2VydHMu\n" +
            "ZGlnaXRhbGNlcnR2YWxpZGF0aW9uLmNvbS9UcnVzdEFzaWFUTFNSU0FDQS5jcnQw\n" +
            "CQYDVR0TBAIwADCCAQUGCisGAQQB1nkCBAIEgfYEgfMA8QB3APZclC/RdzAiFFQY\n" +
            "CDCUVo7jTRMZM7/fDC8gC8xO8WTjAAABdFzAOMYAAAQDAEgwRgIhANGJEKKKviMB\n" +
            "G/HDt1kuV2BRy6r34MZ/fi+HoQaAF36NAiEA/fr/LMmf/s6AJ0QXXxEUPhYZqilh\n" +
            "E4jI5ile8cwvLCEAdgBc3EOS/uarRUSxXprUVuYQN/vV+kfcoXOUsl7m9scOygAA\n" +
            "AXRcwDjCAAAEAwBHMEUCIQD6ZE+XnplpcVtjwEsGCUZ/qVtUNmOJC8MyraxusSBG\n" +
            "JgIgdqkKeWcU0B3+INMH5C0jnoSS5kSAZ3zRzZnkVP3a8ucwDQYJKoZIhvcNAQEL\n" +
            "BQADggEBAI7u+R5vyPa1QL5DfZV7bKlZ5tUnA0C2N+72M4qKU9JJce0pSXAaSveL\n" +
            "y+qrW7+VOPPBEx4h9i/swXF4hNma7iwjsBv5y4tdUBX6hMkoFZB7+OgXxHYoyj1+\n" +
            "OM9FA2vd+McUrN88+Camln7oD2vo585pl+OtCs84xhrBM5VGiUfo2CQkSkIvTO+L\n" +
            "pLN289C5dUhhSrDjt3BhQQaorDWsAwPTw19GXyBWuzSi4aeteL3MUcnMPwM+OPMu\n" +
            "KeR2iu0aV8+0VYfOibPVC1LPRulo5PdqdjCP2b6dxZh+N0TS7lYP8XBdtLsFwFkt\n" +
            "TLy5J3MmWdSGlO4R7/Cm8TiR43kbCd4=\n" +
            "-----END CERTIFICATE-----\n";

    /**
     * Callbacks of a download, all run on the main thread. Once a successful response arrives,
     * onTotalBytes runs once, then onProgress once per chunk, then onComplete or onError. If the
     * request fails before a response, only onError runs, and not at all for a cancelled call. A
     * response with an error status also produces only onError.
     */
    public interface DownloadCallback {

        /**
         * Receives the body's declared length, which OkHttp reports as -1 when the server sends
         * none, so a receiver cannot assume it is positive.
         */
        void onTotalBytes(long size);

        /**
         * Receives the running total of bytes written so far, not the size of the latest chunk.
         */
        void onProgress(int current);

        /**
         * Receives the same path that was passed to downloadFile, after the file has been flushed
         * and closed.
         */
        void onComplete(String path);

        /**
         * Receives the network failure, the IOException made for a non-2xx status, or an error hit
         * while opening, reading or writing.
         */
        void onError(Exception e);
    }

    /**
     * Holder idiom: instance is created when getInstance first touches this class, and JVM class
     * initialisation builds it exactly once, even when several threads make the first call.
     */
    private static class SingletonHolder {
        private static ApiClient instance = new ApiClient();
    }

    /**
     * Private, so getInstance is the only way to obtain an instance; the HTTP client and the
     * handler are not made here but on first use in getHttpClient.
     */
    private ApiClient() {
        requestFactory = new ApiRequestBuilder();
    }

    /**
     * Returns the holder's instance; the first call triggers its creation.
     */
    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Lazily creates the shared client and the main-thread handler, then returns the client. Each
     * of the two null checks is independent, so each object is made on the first call that finds
     * it null. Every request method calls this before enqueueing, which is what guarantees that
     * mainHandler exists when responses arrive.
     */
    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            // A connection attempt fails after 10 seconds, and a read fails after 20 seconds
            // without data. Either surfaces as an IOException, in onFailure or while reading the
            // body.
            httpClient = new OkHttpClient
                    .Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            // Lets up to 128 calls run at once overall and up to 20 against any one host; further
            // enqueued calls wait in the dispatcher's queue.
            httpClient.dispatcher().setMaxRequests(128);
            httpClient.dispatcher().setMaxRequestsPerHost(20);
        }
        // Created alongside the client so that callbacks scheduled by any call have a main-thread
        // target.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return httpClient;
    }

    /**
     * Starts an asynchronous download of the response to request into the file at path, and
     * returns the Call so the caller can cancel it. Every callback is posted through mainHandler,
     * and one Handler runs its posts in the order they were queued, so the order in which this
     * method posts is the order the caller sees.
     */
    public Call downloadFile(String path, Request request, DownloadCallback callback) {
        Call call = getHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Filters on the exception message. A null or empty message still reaches
                        // onError, and only a message exactly equal to "Canceled", which OkHttp
                        // uses for a cancelled call, is dropped. For example, a failure with
                        // message "timeout" is reported, while a cancel before the response is
                        // not.
                        if (TextUtils.isEmpty(e.getMessage()) || !e.getMessage().equals("Canceled")) {
                            callback.onError(e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                // The body stream is taken before the status check; it is released together with
                // the response in the finally block, whether or not anything was read.
                InputStream input = response.body().byteStream();
                FileOutputStream fileStream = null;
                try {
                    // An error status is reported through onError below, and nothing is written.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Opening the file creates or truncates it. This happens only after the status
                    // check, so a failed status never touches an existing file at path. If the
                    // file cannot be opened, the FileNotFoundException is an IOException and goes
                    // to onError.
                    fileStream = new FileOutputStream(new File(path));
                    // Bytes are copied in chunks of at most 2048; each read may return fewer.
                    byte[] buffer = new byte[2048];
                    int total = 0, len;
                    // Posted before the first chunk is read, so onTotalBytes runs before every
                    // onProgress on the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // contentLength is read when this Runnable runs on the main thread,
                            // not when it was posted.
                            callback.onTotalBytes(response.body().contentLength());
                        }
                    });
                    // Loops until read returns -1 at the end of the stream. Worked example: a
                    // 5000-byte body read as 2048, 2048 and 904 bytes writes all three chunks and
                    // posts onProgress with 2048, 4096 and 5000.
                    while ((len = input.read(buffer)) != -1) {
                        fileStream.write(buffer, 0, len);
                        total += len;
                        // Copied to a final local because total keeps changing; each posted
                        // Runnable keeps its own snapshot, so progress values arrive in increasing
                        // order.
                        final int progress = total;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(progress);
                            }
                        });
                    }
                    // Flushed and closed before onComplete is posted, so the file at path holds
                    // every byte when the callback runs.
                    fileStream.flush();
                    fileStream.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onComplete(path);
                        }
                    });
                } catch (IOException e) {
                    // Covers the non-2xx status thrown above as well as open, read and write
                    // failures. An IOException from cancelling during the read also lands here,
                    // and this path has no "Canceled" filter. Bytes already written stay in the
                    // file.
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                } finally {
                    // Runs on every path and releases the connection and the body stream.
                    response.close();
                    // Closes the file when an exception skipped the close in the try block. A
                    // close failure here is ignored, because the outcome has already been posted.
                    if (fileStream != null) {
                        try {
                            fileStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
        // Returned before any response arrives; cancelling it before the response leads to the
        // suppressed "Canceled" failure above.
        return call;
    }

    /**
     * Shared path for every endpoint except the download. It enqueues request on the shared client
     * and reports through callback.onMessage, with the raw body text, or through callback.onError,
     * always on the main thread.
     */
    public void enqueueRequest(Request request, ErrorCallback callback) {
        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Connection failures, timeouts and cancellation all arrive here and go to
                // onError; unlike downloadFile, there is no filter for cancelled calls.
                postError(callback, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The whole body is read into memory on the OkHttp worker thread before posting,
                // because string() blocks on network I/O and must stay off the main thread. It
                // also closes the body. An IOException while reading is passed to
                // callback.onError.
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    postError(callback, e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The whole body is logged at debug level before delivery, whatever it
                            // contains.
                            Logger.logDebug(body);
                            // The HTTP status is never checked, so a non-2xx body is delivered to
                            // onMessage just like a success, and the callback has to recognise it.
                            callback.onMessage(body);
                        } catch (JsonSyntaxException e) {
                            callback.onError(e);
                        } catch (NullPointerException e) {
                            Logger.logError(e.getMessage());
                        }
                    }
                });
            }
        });
    }

    /** Posts callback.onError(e) to the main thread; a NullPointerException it throws is logged. */
    private void postError(final ErrorCallback callback, final Exception e) {
        // Relies on mainHandler having been set by getHttpClient, which enqueueRequest calls
        // before the call can fail.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onError(e);
                } catch (NullPointerException ex) {
                    Logger.logError(ex.getMessage());
                }
            }
        });
    }

    /**
     * Passes a path to ApiUrlConfig.bmsUrl; the /api and /game endpoints below use it.
     */
    private String wrapUrl(String url) {
        return ApiUrlConfig.bmsUrl(url);
    }

    /**
     * Passes a path to ApiUrlConfig.wwwUrl; the appApi endpoints and downloadApk use it.
     */
    private String unwrapUrl(String url) {
        return ApiUrlConfig.wwwUrl(url);
    }

    /**
     * A GET whose whole URL, not just a path, comes from buildRedirectUrl, so it passes through
     * neither wrapUrl nor unwrapUrl.
     */
    public void fetchConfig(ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .get()
                        .url(requestFactory.buildRedirectUrl())
                        .build(), callback);
    }

    /**
     * A GET of the home path with no parameters.
     */
    public void fetchHome(ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(unwrapUrl("/shaogood/mobile/appApi/home/home.php"))
                .build(), callback);
    }

    /**
     * A POST of the form built from mobile and areaId to the check-code path.
     */
    public void requestCheckCode(String mobile,
                                 String areaId,
                                 ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/requestcheckcode.php"))
                        .post(requestFactory.buildMobileCodeForm(mobile, areaId))
                        .build(), callback);
    }

    /**
     * Posts all six registration values as one form built by buildRegisterForm. Every argument is
     * a String, so the order must match that builder's parameters, since the compiler cannot catch
     * a swap.
     */
    public void register(String mobile,
                         String checkCode,
                         String password,
                         String passwordConfirmation,
                         String userName,
                         String verifyHandle,
                         ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/register.php"))
                        .post(requestFactory.buildRegisterForm(mobile, checkCode,
                                password, passwordConfirmation,
                                userName, verifyHandle))
                        .build(), callback);
    }

    /**
     * login, loginByCode, loginByAccount, loginByThirdParty and loginWithMobile all post to the
     * same login path; only the form builder differs, so the request body is the only difference
     * between them.
     */
    public void login(String checkCode, String mobile, ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/login.php"))
                        .post(requestFactory.buildCheckCodeForm(checkCode, mobile))
                        .build(), callback);
    }

    /**
     * Posts mobile, password and areaId through buildPasswordLoginForm to the shared login path.
     */
    public void loginByCode(String mobile, String password, String areaId, ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/login.php"))
                        .post(requestFactory.buildPasswordLoginForm(mobile, password, areaId))
                        .build(), callback);
    }

    /**
     * Posts account and password through buildWechatLoginForm to the shared login path.
     */
    public void loginByAccount(String account, String password, ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/login.php"))
                        .post(requestFactory.buildWechatLoginForm(account, password))
                        .build(), callback);
    }

    /**
     * Posts code and type through buildWechatCheckForm to the shared login path.
     */
    public void loginByThirdParty(String code,
                                  String type,
                                  ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/login.php"))
                        .post(requestFactory.buildWechatCheckForm(code, type))
                        .build(), callback);
    }

    /**
     * Posts code, type and mobile through buildWechatBindForm to the shared login path.
     */
    public void loginWithMobile(
            String code, String type,
            String mobile,
            ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/login.php"))
                        .post(requestFactory.buildWechatBindForm(code, type, mobile))
                        .build(), callback);
    }

    /**
     * A POST of mobile, verifyHandle and verifyCode to the reset-password path.
     */
    public void resetPassword(String mobile,
                              String verifyHandle,
                              String verifyCode,
                              ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/resetpassword.php"))
                        .post(requestFactory.buildResetPasswordForm(mobile, verifyHandle, verifyCode))
                        .build(), callback);
    }

    /**
     * A GET whose URL, memberId included, is built by buildSearchHistoryUrl.
     */
    public void fetchSearchHistory(String memberId, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildSearchHistoryUrl(memberId))
                .build(), callback);
    }

    /**
     * Posts fifteen search fields as one form. Every argument is a String, so callers must keep
     * the parameter order of buildGoodsSearchForm.
     */
    public void searchProducts(String keywords, String industryType,
                               String itemName,
                               String priceFix, String priceMax, String priceMin,
                               String no, String q, String size,
                               String status, String tagId, String brandId,
                               String categoryId, String areaId,
                               String customerId,
                               ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/home/searchbar.php"))
                        .post(requestFactory.buildGoodsSearchForm(keywords, industryType,
                                itemName, priceFix, priceMax, priceMin, no,
                                q, size, status, tagId, brandId,
                                categoryId, areaId, customerId))
                        .build(), callback);
    }

    /**
     * A POST of customerId alone to the search-clear path.
     */
    public void clearSearch(String customerId, ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/home/searchclear.php"))
                        .post(requestFactory.buildCustomerForm(customerId))
                        .build(), callback);
    }

    /**
     * A GET of the exchange-rate path with no parameters.
     */
    public void fetchExchangeRate(ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(unwrapUrl("/shaogood/mobile/appApi/home/exrate.php"))
                .build(), callback);
    }

    /**
     * A GET whose URL buildClassifyUrl builds from id.
     */
    public void fetchCategory(String id, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildClassifyUrl(id))
                .build(), callback);
    }

    /**
     * A GET whose URL buildSubClassifyUrl builds from id and type.
     */
    public void fetchSubCategories(String id, String type, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildSubClassifyUrl(id, type))
                .build(), callback);
    }

    /**
     * A GET whose URL buildHelpSearchUrl builds from id.
     */
    public void fetchHelpSearch(String id, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildHelpSearchUrl(id))
                .build(), callback);
    }

    /**
     * A GET of the brand path with no parameters.
     */
    public void fetchBrands(ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(unwrapUrl("/shaogood/mobile/appApi/home/brand.php"))
                .build(), callback);
    }

    /**
     * A GET whose URL buildGoodsUrl builds from id and t.
     */
    public void fetchGoods(String id, String t, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildGoodsUrl(id, t))
                .build(), callback);
    }

    /**
     * A GET carrying fifteen String filters, all placed in the URL by buildGoodsListUrl rather
     * than in a body.
     */
    public void fetchProductList(String no, String q, String size,
                                 String attributes,
                                 String batchId,
                                 String brandId, String categoryId,
                                 String order,
                                 String page,
                                 String parentId,
                                 String priceMax,
                                 String priceMin,
                                 String productId,
                                 String sourceId,
                                 String type,
                                 ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory
                        .buildGoodsListUrl(no, q, size,
                                attributes, batchId, brandId,
                                categoryId, order, page,
                                parentId, priceMax, priceMin,
                                productId, sourceId, type))
                .build(), callback);
    }

    /**
     * A GET built by buildOrderManagerUrl from no, q, size and key; fetchOrderList takes the same
     * four values but uses buildOrderListUrl.
     */
    public void fetchSearchResult(String no, String q, String size,
                                  String key,
                                  ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory
                        .buildOrderManagerUrl(no, q, size, key))
                .build(), callback);
    }

    /**
     * A GET built by buildOrderDetailUrl from no, q and size.
     */
    public void fetchOrderDetail(String no, String q, String size,
                                ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildOrderDetailUrl(no, q, size))
                .build(), callback);
    }

    /**
     * A GET built by buildLogUrl from no, q, code and id.
     */
    public void fetchBillLog(String no, String q, String code,
                                String id,
                                ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildLogUrl(no, q, code, id))
                .build(), callback);
    }

    public void fetchOrderList(String no, String q, String size, String key, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildOrderListUrl(no, q, size, key))
                .build(), callback);
    }

    /**
     * Posts eleven values through buildPurchaseRequestForm to the offer path; productList is sent
     * as a single String.
     */
    public void fetchOffer(String address, String deliveryTime,
                           String deliveryType, String handleId,
                           String insureFee, String logisticsFee,
                           String logisticsId, String logisticsNo,
                           String logisticsType, String parentId,
                           String productList, ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/home/offer.php"))
                        .post(requestFactory.buildPurchaseRequestForm(address, deliveryTime,
                                deliveryType, handleId, insureFee,
                                logisticsFee, logisticsId, logisticsNo,
                                logisticsType, parentId, productList))
                        .build(), callback);
    }

    /**
     * Posts six values through buildAgentOrderForm to the order-add path.
     */
    public void addOrder(String address,
                         String deliveryTime,
                         String handleId,
                         String insureFee,
                         String productList,
                         String sendWay,
                         ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/order/add.php"))
                        .post(requestFactory.buildAgentOrderForm(address, deliveryTime,
                                handleId, insureFee,
                                productList, sendWay))
                        .build(), callback);
    }

    /**
     * Posts count, orderCode, payPassword, paySource and payType through buildWithdrawForm, so the
     * pay password travels in that form body.
     */
    public void requestAllPay(String count,
                              String orderCode,
                              String payPassword,
                              String paySource,
                              String payType,
                              ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/member/allpayxrequest.php"))
                        .post(requestFactory.buildWithdrawForm(count, orderCode, payPassword, paySource, payType))
                        .build(), callback);
    }

    /**
     * A GET built by buildFavoriteCheckUrl from attributes, no, q and size.
     */
    public void fetchFavoriteCheck(String attributes,
                                  String no, String q, String size,
                                  ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildFavoriteCheckUrl(attributes, no, q, size))
                .build(), callback);
    }

    /**
     * The only endpoint here that takes an entity rather than Strings; buildAddFavoriteForm turns
     * the AddCollectEntity into the posted form.
     */
    public void addFavorite(AddCollectEntity entity, ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/member/favoriteadd.php"))
                        .post(requestFactory.buildAddFavoriteForm(entity))
                        .build(), callback);
    }

    /**
     * Posts memberId, id and type through buildBatchOperationBody to the favorite-delete path.
     */
    public void deleteFavorite(String memberId, String id,
                               String type, ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/member/favoritedelete.php"))
                        .post(requestFactory.buildBatchOperationBody(memberId, id, type))
                        .build(), callback);
    }

    /**
     * A GET built by buildOrderCountUrl from memberId.
     */
    public void fetchOrderCount(String memberId, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildOrderCountUrl(memberId))
                .build(), callback);
    }

    /**
     * A GET whose full URL comes from buildHelpListUrl, which takes no arguments.
     */
    public void fetchHelpList(ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildHelpListUrl())
                .build(), callback);
    }

    /**
     * Posts the old password and the new one twice, through buildChangePasswordForm. This client
     * does not itself compare password with passwordConfirmation.
     */
    public void updatePassword(String oldPassword,
                               String password,
                               String passwordConfirmation,
                               ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/updatepassword.php"))
                        .post(requestFactory.buildChangePasswordForm(oldPassword, password, passwordConfirmation))
                        .build(), callback);
    }

    /**
     * A GET built by buildSubHelpListUrl from id.
     */
    public void fetchSubHelpList(String id, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildSubHelpListUrl(id))
                .build(), callback);
    }

    /**
     * Unlike the other GETs, the path goes first through wrapUrl and then through the factory's
     * baseUrlBuilder, and the built result becomes the request URL; no further parameters are
     * added here.
     */
    public void fetchShowPic(ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(
                        requestFactory
                                .baseUrlBuilder(wrapUrl("/api/app/show_pic"))
                                .build())
                .build(), callback);
    }

    /**
     * Posts checkCode, mobile and payPassword through buildResetPasswordByTokenForm to the
     * set-pay-password path.
     */
    public void setPayPassword(String checkCode,
                               String mobile,
                               String payPassword,
                               ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/setpaypassword.php"))
                        .post(requestFactory.buildResetPasswordByTokenForm(checkCode, mobile, payPassword))
                        .build(), callback);
    }

    /**
     * A GET built by buildFavoriteUrl from memberId and tagId.
     */
    public void fetchFavorites(String memberId, String tagId,
                             ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildFavoriteUrl(memberId, tagId))
                .build(), callback);
    }

    /**
     * A GET built by buildHelpUrl from id.
     */
    public void fetchHelp(String id, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildHelpUrl(id))
                .build(), callback);
    }

    /**
     * Posts areaName, count and orderCode through buildAgentAreaForm to the order-cut path.
     */
    public void cutOrder(String areaName, String count,
                         String orderCode,
                         ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/order/cut.php"))
                        .post(requestFactory.buildAgentAreaForm(areaName, count, orderCode))
                        .build(), callback);
    }

    /**
     * Posts eleven address fields through buildAddressModifyForm; isDefault is passed as a String,
     * not a boolean.
     */
    public void modifyAddress(String addressId, String memberId,
                              String receiverName, String mobile,
                              String areaId, String province,
                              String city, String district,
                              String address, String postcode,
                              String isDefault,
                              ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/member/addressmodifiy.php"))
                        .post(requestFactory.buildAddressModifyForm(addressId, memberId,
                                receiverName, mobile, areaId, province,
                                city, district, address, postcode, isDefault))
                        .build(), callback);
    }

    /**
     * Posts addressId and memberId through buildAddressIdForm to the address-delete path.
     */
    public void deleteAddress(String addressId, String memberId,
                              ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/member/addressdelete.php"))
                        .post(requestFactory.buildAddressIdForm(addressId, memberId))
                        .build(), callback);
    }

    /**
     * A GET built by buildAddressListUrl from memberId.
     */
    public void fetchAddressList(String memberId, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildAddressListUrl(memberId))
                .build(), callback);
    }

    /**
     * Posts cit, orderCode and reason through buildAreaIdsForm to the loss-delete path.
     */
    public void deleteLossOrder(String cit,
                                String orderCode,
                                String reason,
                                ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/order/lossdelete.php"))
                        .post(requestFactory.buildAreaIdsForm(cit, orderCode, reason))
                        .build(), callback);
    }

    /**
     * Takes the same two ids as deleteAddress, but posts them through buildAddressRefForm to the
     * address-default path.
     */
    public void setDefaultAddress(String addressId, String memberId,
                                  ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/member/addressdefault.php"))
                        .post(requestFactory.buildAddressRefForm(addressId, memberId))
                        .build(), callback);
    }

    /**
     * A GET built by buildInterestUrl from memberId.
     */
    public void fetchInterests(String memberId, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildInterestUrl(memberId))
                .build(), callback);
    }

    /**
     * Posts count, itemCode and itemType through buildItemCoinForm to the order-queue path.
     */
    public void queueOrder(String count, String itemCode,
                           String itemType,
                           ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/order/queue.php"))
                        .post(requestFactory.buildItemCoinForm(count, itemCode, itemType))
                        .build(), callback);
    }

    /**
     * Posts memberId and interest through buildInterestForm to the interest-modify path.
     */
    public void modifyInterest(String memberId, String interest,
                               ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/member/interestmodify.php"))
                        .post(requestFactory.buildInterestForm(memberId, interest))
                        .build(), callback);
    }

    /**
     * logout and checkCancellation send the same buildCustomerOnlyForm body and differ only in
     * their path.
     */
    public void logout(String memberId, ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/logout.php"))
                        .post(requestFactory.buildCustomerOnlyForm(memberId))
                        .build(), callback);
    }

    public void checkCancellation(String memberId, ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/cancelcheck.php"))
                        .post(requestFactory.buildCustomerOnlyForm(memberId))
                        .build(), callback);
    }

    /**
     * Posts memberId and code through buildCodeForm; checkCreatePayPassword reuses the same
     * builder with checkCode and mobile.
     */
    public void confirmCancellation(String memberId, String code, ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/cancel.php"))
                        .post(requestFactory.buildCodeForm(memberId, code))
                        .build(), callback);
    }

    /**
     * A GET built by buildFootmarkListUrl from memberId, no and size.
     */
    public void fetchFootmarks(String memberId, String no, String size, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildFootmarkListUrl(memberId, no, size))
                .build(), callback);
    }

    /**
     * Posts customerId and token through buildTokenForm to the auto-login path.
     */
    public void autoLogin(String customerId,
                          String token,
                          ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/autologin.php"))
                        .post(requestFactory.buildTokenForm(customerId, token))
                        .build(), callback);
    }

    /**
     * A GET built by buildFootmarkYmUrl from id.
     */
    public void fetchFootmarkMonths(String id, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildFootmarkYmUrl(id))
                .build(), callback);
    }

    /**
     * A GET built by buildRecommendUrl from handleId, no and size.
     */
    public void fetchRecommendations(String handleId, String no, String size,
                            ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildRecommendUrl(handleId, no, size))
                .build(), callback);
    }

    public void checkCreatePayPassword(String checkCode,
                                       String mobile,
                                       ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/createpaypasswordcheck.php"))
                        .post(requestFactory.buildCodeForm(checkCode, mobile))
                        .build(), callback);
    }

    /**
     * A GET built by buildWechatTokenUrl from packageId.
     */
    public void fetchWechatToken(String packageId,
                                  ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildWechatTokenUrl(packageId))
                .build(), callback);
    }

    /**
     * A GET whose URL buildMessageListUrl builds from items, packages and type.
     */
    public void fetchFiltersTriple(String items,
                                   String packages,
                                   String type,
                                   ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory
                        .buildMessageListUrl(items, packages, type))
                .build(), callback);
    }

    /**
     * Posts memberId and payPassword through buildOldValueForm to the pay-password check path.
     */
    public void checkPayPassword(String memberId,
                                 String payPassword,
                                 ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/checkpaypassword.php"))
                        .post(requestFactory.buildOldValueForm(memberId, payPassword))
                        .build(), callback);
    }

    /**
     * Posts nine shipping values through buildShippingForm to the order-send path; batchSend and
     * volume are Strings like the rest.
     */
    public void sendOrder(String address,
                          String batchSend,
                          String deliveryTime,
                          String note,
                          String productList,
                          String shipping,
                          String typeName,
                          String typeTime,
                          String volume,
                          ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/order/send.php"))
                        .post(requestFactory.buildShippingForm(address, batchSend, deliveryTime,
                                note, productList, shipping, typeName, typeTime, volume))
                        .build(), callback);
    }

    /**
     * Posts memberId and remainAppear through buildStatusForm.
     */
    public void updateRemainAppear(String memberId, String remainAppear,
                                   ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/member/updateremainappear.php"))
                        .post(requestFactory.buildStatusForm(memberId, remainAppear))
                        .build(), callback);
    }

    /**
     * Posts mobile and verifyCode through buildVerifyCodeForm to the check-mobile path.
     */
    public void checkMobile(String mobile,
                            String verifyCode,
                            ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/checkmobile.php"))
                        .post(requestFactory.buildVerifyCodeForm(mobile, verifyCode))
                        .build(), callback);
    }

    /**
     * Posts certType, face, idCard, memberId, name and type through buildIdentityUploadBody to the
     * auth path; every value, face included, is passed as a String.
     */
    public void authenticate(String certType,
                             String face,
                             String idCard,
                             String memberId,
                             String name,
                             String type,
                             ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/auth.php"))
                        .post(requestFactory.buildIdentityUploadBody(certType, face, idCard,
                                memberId, name, type))
                        .build(), callback);
    }


    /**
     * Posts code, handle, mobile and memberId through buildVerifyResetForm to the update-mobile
     * path.
     */
    public void updateMobile(String code,
                             String handle,
                             String mobile,
                             String memberId,
                             ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/auth/updatemobile.php"))
                        .post(requestFactory.buildVerifyResetForm(code, handle, mobile, memberId))
                        .build(), callback);
    }

    /**
     * A GET built by buildNoticeUrl from memberId and succeededOrder.
     */
    public void fetchNotices(String memberId, String succeededOrder,
                            ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildNoticeUrl(memberId, succeededOrder))
                .build(), callback);
    }

    /**
     * Posts five profile values through buildProfileBody to the update-member path.
     */
    public void updateMember(String mobile, String memberId,
                             String code, String userName,
                             String type,
                             ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/member/updatemember.php"))
                        .post(requestFactory.buildProfileBody(mobile, memberId, code, userName, type))
                        .build(), callback);
    }

    /**
     * Posts memberId and status through buildMessageForm.
     */
    public void updateMessageNotice(String memberId, String status,
                                    ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/member/updatemessagenotice.php"))
                        .post(requestFactory.buildMessageForm(memberId, status))
                        .build(), callback);
    }

    /**
     * A GET built by buildCategoryTreeUrl from id and type.
     */
    public void fetchCategoryTree(String id, String type, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .get()
                .url(requestFactory.buildCategoryTreeUrl(id, type))
                .build(), callback);
    }

    /**
     * Posts seven return details through buildRefundForm to the back path.
     */
    public void submitReturn(String mobile, String content,
                             String no, String problemId,
                             String quantity,
                             String source, String attributes,
                             ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/appApi/member/back.php"))
                        .post(requestFactory.buildRefundForm(mobile, content, no, problemId,
                                quantity, source, attributes))
                        .build(), callback);
    }

    /**
     * Downloads the APK from a fixed path wrapped by unwrapUrl into the file at path;
     * Request.Builder defaults to GET. It returns the Call from downloadFile so the caller can
     * cancel the transfer.
     */
    public Call downloadApk(String path, DownloadCallback callback) {
        return downloadFile(
                path,
                new Request.Builder()
                        .url(unwrapUrl("/shaogood/mobile/download/app/app-shaogood-release.apk"))
                        .build(), callback);
    }

    /**
     * Built with wrapUrl rather than unwrapUrl: it posts ten auction values, token among them,
     * through buildAuctionSubmitForm to the send-price path.
     */
    public void sendBidPrice(String id, String userId, String userName, String mobile,
                             String userPhoto, String price, String token,
                             String areaId, String orderInfo, String oldValue,
                             ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(wrapUrl("/game/bidding/send_price"))
                        .post(
                                requestFactory.buildAuctionSubmitForm(id, userId,
                                        userName, mobile, userPhoto,
                                        price, token, areaId, orderInfo, oldValue))
                        .build(), callback);
    }

    /**
     * Posts contents and md5 through buildMarkDataForm; nothing here computes md5 or checks it
     * against contents.
     */
    public void saveFootmarkCache(String contents, String md5, ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .url(wrapUrl("/api/product/save_footmark_cache"))
                .post(requestFactory.buildMarkDataForm(contents, md5)).build(), callback);
    }

    /**
     * Posts seventeen values through buildAuctionRecordForm to the footmark-add path; with this
     * many String parameters, a swapped argument still compiles.
     */
    public void addFootmark(String token, String type, String footmarkId,
                            String password, String areaId, String refPrice,
                            String mobile, String code,
                            String text, String itemCode, String itemType,
                            String minute, String data, String optional,
                            String optimal, String product, String lng,
                            ErrorCallback callback) {
        enqueueRequest(new Request.Builder()
                .url(wrapUrl("/api/product/footmarkadd"))
                .post(requestFactory.buildAuctionRecordForm(token, type, footmarkId,
                        password, areaId, refPrice, mobile,
                        code, text, itemCode, itemType,
                        minute, data, optional, optimal, product, lng))
                .build(), callback);
    }

    /**
     * Posts footmarkId and type through buildDeleteFootmarkForm to the footmark-delete path.
     */
    public void deleteFootmark(String footmarkId, String type, ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(wrapUrl("/api/product/footmarkdel"))
                        .post(requestFactory.buildDeleteFootmarkForm(footmarkId, type))
                        .build(), callback);
    }

    /**
     * Posts areaId and packages through buildAuctionIdForm to the get-game path.
     */
    public void fetchGame(String areaId,
                          String packages,
                          ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(wrapUrl("/game/bidding/get_game"))
                        .post(requestFactory.buildAuctionIdForm(areaId, packages))
                        .build(), callback);
    }

    /**
     * Sends currentPage and pageSize as a POST, not a GET, through buildUserPageForm.
     */
    public void fetchBiddingList(String currentPage,
                                 String pageSize,
                                 ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(wrapUrl("/game/bidding/get_list"))
                        .post(requestFactory.buildUserPageForm(currentPage, pageSize))
                        .build(), callback);
    }

    /**
     * Posts areaId and token through buildUserAuctionForm to the user-confirm path.
     */
    public void confirmUser(String areaId,
                            String token,
                            ErrorCallback callback) {
        enqueueRequest(
                new Request.Builder()
                        .url(wrapUrl("/game/bidding/user_confirm"))
                        .post(requestFactory.buildUserAuctionForm(areaId, token))
                        .build(), callback);
    }
}
