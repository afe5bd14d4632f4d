package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.base.MainViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds MainViewModel, a new instance per call, from the AppService in the scope. The parameters
 * are not passed on.
 */
final class BaseViewModelFactory extends i_2<MainViewModel> implements p<j.a.c.m.a, j.a.c.j.a, MainViewModel> {
    public static final BaseViewModelFactory INSTANCE = new BaseViewModelFactory();

    BaseViewModelFactory() {
        super(2);
    }

    @Override
    public final MainViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new MainViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
