package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.l;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;
import g.v;

import ir.lorritor.edalatehamrah.api.AppApi;

import h.x;

import j.a.c.e.e_2;
import j.a.c.e.f_2;

import java.util.List;

import k.u;

final class NetworkModuleDefinition extends i_2 implements l {
    public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

    public final void configure(j.a.c.i.a $receiver) {
        h_2.f($receiver, "$receiver");
        LoggingInterceptorDefinition loggingDefinition = LoggingInterceptorDefinition.INSTANCE;
        j.a.c.e.d_2 companion = j.a.c.e.d_2.a;
        j.a.c.m.c_2 registry = $receiver.b();
        f_2 options = $receiver.d(false, false);
        List secondaryTypes = g.x.h_2.e();
        j.a.c.m.c_2.g(registry, new j.a.c.e.a<>(registry, n.a(h.h0.a.class), null, loggingDefinition, e_2.Single, secondaryTypes, options, null, null, 384, null), false, 2, null);
        BaseUrlDefinition baseUrlDefinition = BaseUrlDefinition.INSTANCE;
        j.a.c.e.d_2 companion1 = j.a.c.e.d_2.a;
        j.a.c.m.c_2 registry1 = $receiver.b();
        f_2 options1 = $receiver.d(false, false);
        List secondaryTypes1 = g.x.h_2.e();
        j.a.c.m.c_2.g(registry1, new j.a.c.e.a<>(registry1, n.a(String.class), null, baseUrlDefinition, e_2.Single, secondaryTypes1, options1, null, null, 384, null), false, 2, null);
        OkHttpClientDefinition okHttpDefinition = OkHttpClientDefinition.INSTANCE;
        j.a.c.e.d_2 companion2 = j.a.c.e.d_2.a;
        j.a.c.m.c_2 registry2 = $receiver.b();
        f_2 options2 = $receiver.d(false, false);
        List secondaryTypes2 = g.x.h_2.e();
        j.a.c.m.c_2.g(registry2, new j.a.c.e.a<>(registry2, n.a(x.b_2.class), null, okHttpDefinition, e_2.Single, secondaryTypes2, options2, null, null, 384, null), false, 2, null);
        RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
        j.a.c.e.d_2 companion3 = j.a.c.e.d_2.a;
        j.a.c.m.c_2 registry3 = $receiver.b();
        f_2 options3 = $receiver.d(false, false);
        List secondaryTypes3 = g.x.h_2.e();
        j.a.c.m.c_2.g(registry3, new j.a.c.e.a<>(registry3, n.a(u.class), null, retrofitDefinition, e_2.Single, secondaryTypes3, options3, null, null, 384, null), false, 2, null);
        ApiServiceDefinition apiServiceDefinition = ApiServiceDefinition.INSTANCE;
        j.a.c.e.d_2 companion4 = j.a.c.e.d_2.a;
        j.a.c.m.c_2 registry4 = $receiver.b();
        f_2 options4 = $receiver.d(false, false);
        List secondaryTypes4 = g.x.h_2.e();
        j.a.c.m.c_2.g(registry4, new j.a.c.e.a<>(registry4, n.a(AppApi.class), null, apiServiceDefinition, e_2.Single, secondaryTypes4, options4, null, null, 384, null), false, 2, null);
    }

    NetworkModuleDefinition() {
        super(1);
    }

    @Override
    public Object g(Object o) {
        configure((j.a.c.i.a) o);
        return v.a;
    }
}
