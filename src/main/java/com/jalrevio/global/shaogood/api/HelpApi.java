/*
 * Wraps the help-centre requests of the shared client. Each load method hands the client an
 * ErrorCallback, parses the reply text with JsonUtils into a help entity and passes that entity to
 * the caller's ValueCallback; when the client reports an error, the callback gets null and the
 * exception is dropped. The article-content path also rewrites the first article's content. A flow
 * of "1" sends the stored text through buildHtmlBody to become a body of text and img tags. Then
 * every src attribute gets a full-width attribute and the ApiUrlConfig.wwwUrl("") prefix.
 * getInstance creates the object lazily and reuses it.
 */
package com.jalrevio.global.shaogood.api;

import android.text.TextUtils;

import com.jalrevio.global.shaogood.money.ApiUrlConfig;
import com.jalrevio.global.shaogood.entity.HelpClassAEntity;
import com.jalrevio.global.shaogood.entity.HelpClassBEntity;
import com.jalrevio.global.shaogood.util.ErrorCallback;
import com.jalrevio.global.shaogood.util.JsonUtils;
import com.jalrevio.global.shaogood.util.ValueCallback;

public class HelpApi extends BaseApi {
    private static HelpApi instance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static HelpApi getInstance() {
        if (instance == null) {
            instance = new HelpApi();
        }
        return instance;
    }

    /** 帮助：第一级 */
    public void loadHelpA(final ValueCallback<HelpClassAEntity> callback) {
        // Callers must null-check: a client error reaches them as null, not as the exception.
        client.fetchHelpList(new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                // The reply is parsed without checking its code, so the caller has to inspect the
                // entity's code itself.
                callback.onValue(JsonUtils.fromJson(message, HelpClassAEntity.class));
            }
        });
    }

    /** 帮助：第二级 */
    public void loadHelpB(String code, final ValueCallback<HelpClassBEntity> callback) {
        client.fetchSubHelpList(code, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(JsonUtils.fromJson(message, HelpClassBEntity.class));
            }
        });
    }

    /** 帮助：文章摘要 */
    public void loadHelpBSummary(String code, final ValueCallback<HelpClassBEntity> callback) {
        client.fetchHelpSearch(code, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                callback.onValue(JsonUtils.fromJson(message, HelpClassBEntity.class));
            }
        });
    }

    /** 帮助：文章内容 */
    public void loadHelpBContent(String code, final ValueCallback<HelpClassBEntity> callback) {
        client.fetchHelp(code, new ErrorCallback() {
            @Override
            public void onError(Exception error) {
                callback.onValue(null);
            }

            @Override
            public void onMessage(String message) {
                HelpClassBEntity entity = JsonUtils.fromJson(message, HelpClassBEntity.class);
                // Rewriting runs only when the reply parsed, isSuccessText accepts its code and
                // the data list has at least one item. Otherwise the entity goes to the caller
                // unchanged. Only item 0 is ever rewritten.
                if ( entity != null  &&  isSuccessText(entity.getCode())  &&  entity.getData().size() > 0) {
                    // Flow "1" marks the piped text format, which is turned into HTML; any other
                    // flow value keeps the stored content as it is.
                    String content = TextUtils.equals(entity.getData().get(0).getFlow(), "1") ? buildHtmlBody(entity.getData().get(0).getContent()) : entity.getData().get(0).getContent();
                    // Each occurrence of src=" becomes width="100%" src=" followed by the wwwUrl
                    // base, so relative image paths resolve against the site. For example, <img
                    // src="a.png"> turns into <img width="100%" src="<base>a.png">. Images
                    // produced by buildHtmlBody pass through here too and so carry two width
                    // attributes.
                    content = content.replace("src=\"", "width=\"100%\" src=\"" + ApiUrlConfig.wwwUrl(""));
                    entity.getData().get(0).setContent(content);
                }
                callback.onValue(entity);
            }
        });
    }

    /** 将 "文字||图片;" 或 "标题|文字|图片;" 格式的内容转换为 HTML */
    public String buildHtmlBody(String content) {
        // Null or empty input returns an empty string rather than an empty body element.
        if (TextUtils.isEmpty(content))
            return "";

        // String.split drops trailing empty strings, so a final ";" adds no empty segment.
        // "a||x.png;" yields one segment.
        String[] contents = content.split(";");
        StringBuilder buffer = new StringBuilder();
        buffer.append("<body>");
        buffer.append("\n");

        if (contents.length > 0) {
            for (int index =0; index < contents.length; index++) {
                // The "||" test must come before "|", because a "||" segment also contains "|".
                // Splitting it on "|" first would give text, an empty string and the image.
                // Example: "Hi||a.png" gives <text>Hi</text> and then <img src="a.png"
                // width="100%"/>.
                if (contents[index].contains("||")) {
                    String[] newItems = contents[index].split("\\|\\|");
                    // A segment such as "Hi||" splits to one part and is skipped, and parts after
                    // the second are ignored. Segments with neither separator never reach either
                    // branch and vanish from the output.
                    if (newItems.length >= 2) {
                        // 显示文字
                        buffer.append("<text>");
                        buffer.append(newItems[0]);
                        buffer.append("</text>");
                        buffer.append("\n");
                        // 显示图片
                        buffer.append("<img src=\"");
                        buffer.append(newItems[1]);
                        buffer.append("\"  width=\"100%\"");
                        buffer.append("/>");
                        buffer.append("\n");
                    }
                } else if (contents[index].contains("|")) {
                    // Example: "T|Body|b.png" gives <text>T<br/>Body</text> followed by an img for
                    // b.png. Segments with fewer than three parts are dropped without a trace.
                    String[] newItems = contents[index].split("\\|");
                    if (newItems.length >= 3) {
                        // 显示文字
                        buffer.append("<text>");
                        buffer.append(newItems[0]);
                        buffer.append("<br/>");
                        buffer.append(newItems[1]);
                        buffer.append("</text>");
                        buffer.append("\n");
                        // 显示图片
                        buffer.append("<img src=\"");
                        buffer.append(newItems[2]);
                        buffer.append("\"  width=\"100%\"");
                        buffer.append("/>");
                        buffer.append("\n");
                    }
                }
            }
        }

        buffer.append("</body>");

        return buffer.toString();
    }
}
