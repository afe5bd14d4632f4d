package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.authentication.login.LoginViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Returns a new LoginViewModel per call, built from the AppService in the scope. The parameters
 * are not passed on.
 */
final class LoginFactory extends i_2<LoginViewModel> implements p<j.a.c.m.a, j.a.c.j.a, LoginViewModel> {
    public static final LoginFactory INSTANCE = new LoginFactory();

    LoginFactory() {
        super(2);
    }

    @Override
    public final LoginViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new LoginViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
