package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;

final class LoggingInterceptorDefinition extends i_2<h.h0.a> implements p<j.a.c.m.a, j.a.c.j.a, h.h0.a> {
    public static final LoggingInterceptorDefinition INSTANCE = new LoggingInterceptorDefinition();

    @Override
    public final h.h0.a f(j.a.c.m.a $receiver, j.a.c.j.a it) {
        h_2.f($receiver, "$receiver");
        h_2.f(it, "it");
        h.h0.a logging = new h.h0.a();
        logging.e(h.h0.a.a_2.NONE);
        return logging;
    }

    LoggingInterceptorDefinition() {
        super(2);
    }
}
