package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.signification.byRefrence.SignificationByRefrenceViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds SignificationByRefrenceViewModel, keeping that spelling, with a new instance per call
 * from the scope's AppService. The parameters are not used.
 */
final class SignificationByReferenceFactory extends i_2<SignificationByRefrenceViewModel> implements p<j.a.c.m.a, j.a.c.j.a, SignificationByRefrenceViewModel> {
    public static final SignificationByReferenceFactory INSTANCE = new SignificationByReferenceFactory();

    SignificationByReferenceFactory() {
        super(2);
    }

    @Override
    public final SignificationByRefrenceViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new SignificationByRefrenceViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
