package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.signification.detail.SignificationDetailViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds a fresh SignificationDetailViewModel per call from the scope's AppService. The parameters
 * do not reach the view model.
 */
final class SignificationDetailFactory extends i_2<SignificationDetailViewModel> implements p<j.a.c.m.a, j.a.c.j.a, SignificationDetailViewModel> {
    public static final SignificationDetailFactory INSTANCE = new SignificationDetailFactory();

    SignificationDetailFactory() {
        super(2);
    }

    @Override
    public final SignificationDetailViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new SignificationDetailViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
