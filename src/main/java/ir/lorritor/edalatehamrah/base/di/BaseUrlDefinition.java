package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;

final class BaseUrlDefinition extends i_2<String> implements p<j.a.c.m.a, j.a.c.j.a, String> {
    public static final BaseUrlDefinition INSTANCE = new BaseUrlDefinition();

    BaseUrlDefinition() {
        super(2);
    }

    @Override
    public final String f(j.a.c.m.a $receiver, j.a.c.j.a it) {
        h_2.f($receiver, "$receiver");
        h_2.f(it, "it");
        return "https://api.backend.example/";
    }
}
