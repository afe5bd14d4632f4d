package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.api.AppApi;

import k.u;

final class ApiServiceDefinition extends i_2<AppApi> implements p<j.a.c.m.a, j.a.c.j.a, AppApi> {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    @Override
    public final AppApi f(j.a.c.m.a $receiver, j.a.c.j.a it) {
        h_2.f($receiver, "$receiver");
        h_2.f(it, "it");
        return ((u) $receiver.g(n.a(u.class), null, null)).b(AppApi.class);
    }

    ApiServiceDefinition() {
        super(2);
    }
}
