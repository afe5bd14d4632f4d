package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.home.HomeViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Returns a new HomeViewModel per call, built from the AppService in the scope. The parameters are
 * not passed on.
 */
final class HomeFactory extends i_2<HomeViewModel> implements p<j.a.c.m.a, j.a.c.j.a, HomeViewModel> {
    public static final HomeFactory INSTANCE = new HomeFactory();

    HomeFactory() {
        super(2);
    }

    @Override
    public final HomeViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new HomeViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
