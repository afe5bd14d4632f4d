package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.signification.seen.SeenViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds SeenViewModel, not a class named SignificationSeen, with a new instance per call from the
 * scope's AppService.
 */
final class SignificationSeenFactory extends i_2<SeenViewModel> implements p<j.a.c.m.a, j.a.c.j.a, SeenViewModel> {
    public static final SignificationSeenFactory INSTANCE = new SignificationSeenFactory();

    SignificationSeenFactory() {
        super(2);
    }

    @Override
    public final SeenViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new SeenViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
