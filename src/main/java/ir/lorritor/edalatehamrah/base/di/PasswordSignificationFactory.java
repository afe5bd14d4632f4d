package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.signification.byPassword.SignificationByPasswordViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds a new SignificationByPasswordViewModel on each call from the AppService in the given
 * scope. The parameters add nothing to the result.
 */
final class PasswordSignificationFactory extends i_2<SignificationByPasswordViewModel> implements p<j.a.c.m.a, j.a.c.j.a, SignificationByPasswordViewModel> {
    public static final PasswordSignificationFactory INSTANCE = new PasswordSignificationFactory();

    PasswordSignificationFactory() {
        super(2);
    }

    @Override
    public final SignificationByPasswordViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new SignificationByPasswordViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
