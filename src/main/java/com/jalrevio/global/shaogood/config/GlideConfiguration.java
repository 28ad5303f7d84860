/*
 * Configures the app's Glide setup. Image requests default to preferring ARGB_8888 decoding,
 * network URL loads go through the OkHttpClient held by ApiClient, and manifest module scanning is
 * turned off.
 */
package com.jalrevio.global.shaogood.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.jalrevio.global.shaogood.money.ApiClient;

import java.io.InputStream;

@GlideModule
public class GlideConfiguration extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // ARGB_8888 uses 4 bytes per pixel, so a 1000×1000 bitmap takes about 4 MB.
        builder.setDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // ApiClient.getInstance() runs when Glide builds its registry, so that client must be
        // obtainable by the first image load.
        super.registerComponents(context, glide, registry);
        // 网络图片通过应用共用的 OkHttpClient 加载
        registry.replace(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(ApiClient.getInstance().getHttpClient()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from reading modules declared in the manifest, so only this
        // annotated module applies.
        return false;
    }
}
