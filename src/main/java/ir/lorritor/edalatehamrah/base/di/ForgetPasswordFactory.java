package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.authentication.forget.ForgetPasswordViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Returns a new ForgetPasswordViewModel per call, built from the AppService in the scope. The
 * parameters play no part.
 */
final class ForgetPasswordFactory extends i_2<ForgetPasswordViewModel> implements p<j.a.c.m.a, j.a.c.j.a, ForgetPasswordViewModel> {
    public static final ForgetPasswordFactory INSTANCE = new ForgetPasswordFactory();

    ForgetPasswordFactory() {
        super(2);
    }

    @Override
    public final ForgetPasswordViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new ForgetPasswordViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
