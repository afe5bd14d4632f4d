package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.splash.SplashViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Returns a new SplashViewModel per call, built from the AppService in the scope. The parameters
 * are not passed on.
 */
final class SplashFactory extends i_2<SplashViewModel> implements p<j.a.c.m.a, j.a.c.j.a, SplashViewModel> {
    public static final SplashFactory INSTANCE = new SplashFactory();

    SplashFactory() {
        super(2);
    }

    @Override
    public final SplashViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new SplashViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
