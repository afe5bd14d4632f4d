package ir.lorritor.edalatehamrah.base.di;

import android.content.SharedPreferences;

import g.c0.c.h_2;
import g.c0.c.l;

import h.a0;
import h.c0;
import h.u;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

final class TimeoutInterceptor implements u {
    final /* synthetic */ l $connectTimeout;
    final /* synthetic */ SharedPreferences $preferences;
    final /* synthetic */ l $readTimeout;
    final /* synthetic */ l $writeTimeout;

    TimeoutInterceptor(l connectTimeout, l readTimeout, l writeTimeout, SharedPreferences sharedPreferences) {
        this.$connectTimeout = connectTimeout;
        this.$readTimeout = readTimeout;
        this.$writeTimeout = writeTimeout;
        this.$preferences = sharedPreferences;
    }

    @Override
    public final c0 a(u.a chain) throws IOException {
        a0 request = chain.g();
        a0.a builder = request.g();
        // Timeouts in seconds may be set per request through these headers
        String header = request.c("CONNECT_TIMEOUT");
        if (header != null) {
            h_2.b(header, "it");
            this.$connectTimeout.e = (long) Long.parseLong(header);
            builder.f("CONNECT_TIMEOUT");
        }
        String header2 = request.c("READ_TIMEOUT");
        if (header2 != null) {
            h_2.b(header2, "it");
            this.$readTimeout.e = (long) Long.parseLong(header2);
            builder.f("READ_TIMEOUT");
        }
        String header3 = request.c("WRITE_TIMEOUT");
        if (header3 != null) {
            h_2.b(header3, "it");
            this.$writeTimeout.e = (long) Long.parseLong(header3);
            builder.f("WRITE_TIMEOUT");
        }
        u.a timeoutChain = chain.f((int) this.$connectTimeout.e, TimeUnit.SECONDS).a((int) this.$readTimeout.e, TimeUnit.SECONDS).b((int) this.$writeTimeout.e, TimeUnit.SECONDS);
        if (String.valueOf(this.$preferences.getString("AutTokenUser", "")).length() > 0) {
            a0.a builder2 = chain.g().g();
            builder2.a("Content-Type", "application/json");
            builder2.a("ClientType", "Android");
            builder2.a("X-Store", "None");
            builder2.a("Authorization", "Bearer " + this.$preferences.getString("AutTokenUser", ""));
            return timeoutChain.h(builder2.b());
        }
        a0.a builder3 = chain.g().g();
        builder3.a("Content-Type", "application/json");
        builder3.a("ClientType", "Android");
        builder3.a("X-Store", "None");
        return timeoutChain.h(builder3.b());
    }
}
