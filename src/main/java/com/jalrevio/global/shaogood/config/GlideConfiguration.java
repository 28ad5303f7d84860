package com.jalrevio.global.shaogood.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.b_2;
import com.jalrevio.global.shaogood.money.ApiClient;

import java.io.InputStream;

public class GlideConfiguration extends com.bumptech.glide.c.a {
    @Override
    public void a(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Every load decodes with PREFER_ARGB_8888 unless a request sets its own format.
        builder.a(com.bumptech.glide.e.f.b(b_2.PREFER_ARGB_8888));
    }

    @Override
    public void a(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // The parent registrations run first, and the OkHttp loader is then registered on top of
        // them.
        super.a(context, glide, registry);
        // 网络图片通过应用共用的 OkHttpClient 加载
        registry.b(com.bumptech.glide.load.c.g.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.c.a(ApiClient.getInstance().getHttpClient()));
    }

    @Override
    public boolean c() {
        return false;
    }
}
