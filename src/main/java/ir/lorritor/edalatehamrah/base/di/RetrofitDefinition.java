package ir.lorritor.edalatehamrah.base.di;

import c.c.a.e_2;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import h.x;

import k.u;

final class RetrofitDefinition extends i_2<u> implements p<j.a.c.m.a, j.a.c.j.a, u> {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    @Override
    public final u f(j.a.c.m.a $receiver, j.a.c.j.a it) {
        h_2.f($receiver, "$receiver");
        h_2.f(it, "it");
        u.b_2 retrofitBuilder = new u.b_2();
        retrofitBuilder.c((String) $receiver.g(n.a(String.class), null, null));
        retrofitBuilder.a(new e_2());
        retrofitBuilder.b(k.z.a.a.f());
        retrofitBuilder.g(((x.b_2) $receiver.g(n.a(x.b_2.class), null, null)).b());
        retrofitBuilder.f(((x.b_2) $receiver.g(n.a(x.b_2.class), null, null)).b());
        return retrofitBuilder.e();
    }

    RetrofitDefinition() {
        super(2);
    }
}
