package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.signification.significationList.SignificationListViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds a new SignificationListViewModel on each call from the scope's AppService. The parameters
 * contribute nothing to the result.
 */
final class SignificationListFactory extends i_2<SignificationListViewModel> implements p<j.a.c.m.a, j.a.c.j.a, SignificationListViewModel> {
    public static final SignificationListFactory INSTANCE = new SignificationListFactory();

    SignificationListFactory() {
        super(2);
    }

    @Override
    public final SignificationListViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new SignificationListViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
