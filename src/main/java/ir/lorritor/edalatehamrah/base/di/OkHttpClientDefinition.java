package ir.lorritor.edalatehamrah.base.di;

import android.content.SharedPreferences;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.l;
import g.c0.c.n;

import h.f0;
import h.j_2;
import h.k_2;
import h.u;
import h.x;
import h.y;

import ir.lorritor.edalatehamrah.R;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

final class OkHttpClientDefinition extends i_2<x.b_2> implements p<j.a.c.m.a, j.a.c.j.a, x.b_2> {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    @Override
    public final x.b_2 f(j.a.c.m.a $receiver, j.a.c.j.a it) {
        h_2.f($receiver, "$receiver");
        h_2.f(it, "it");
        l connectTimeout = new l();
        connectTimeout.e = 60;
        l readTimeout = new l();
        readTimeout.e = 60;
        l writeTimeout = new l();
        writeTimeout.e = 60;
        SharedPreferences preferences = j.a.a.b.b.b_2.a($receiver).getSharedPreferences(j.a.a.b.b.b_2.a($receiver).getString(R.string.app_name), 0);
        k_2.a specBuilder = new k_2.a(k_2.h_4);
        specBuilder.d(true);
        specBuilder.f(f0.TLS_1_2, f0.TLS_1_1, f0.TLS_1_0);
        specBuilder.c(h.h_2.s, h.h_2.u, h.h_2.l, h.h_2.o, h.h_2.n, h.h_2.q, h.h_2.r, h.h_2.m, h.h_2.p, h.h_2.g, h.h_2.f, h.h_2.i);
        k_2 spec = specBuilder.a();
        x.b_2 clientBuilder = new x.b_2();
        clientBuilder.e(Collections.singletonList(spec));
        clientBuilder.a((u) $receiver.g(n.a(h.h0.a.class), null, null));
        clientBuilder.a(new ResponseLoggingInterceptor(preferences));
        clientBuilder.a(new TimeoutInterceptor(connectTimeout, readTimeout, writeTimeout, preferences));
        clientBuilder.c(connectTimeout.e, TimeUnit.SECONDS);
        clientBuilder.g(readTimeout.e, TimeUnit.SECONDS);
        clientBuilder.i(writeTimeout.e, TimeUnit.SECONDS);
        clientBuilder.h(true);
        clientBuilder.d(new j_2(0, 5, TimeUnit.SECONDS));
        clientBuilder.f(g.x.h_2.b(y.HTTP_1_1));
        return clientBuilder;
    }

    OkHttpClientDefinition() {
        super(2);
    }
}
