package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.signification.newSignifications.NewSignificationViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds the singular NewSignificationViewModel, with a new instance per call from the scope's
 * AppService. The parameters are not passed on.
 */
final class NewSignificationsFactory extends i_2<NewSignificationViewModel> implements p<j.a.c.m.a, j.a.c.j.a, NewSignificationViewModel> {
    public static final NewSignificationsFactory INSTANCE = new NewSignificationsFactory();

    NewSignificationsFactory() {
        super(2);
    }

    @Override
    public final NewSignificationViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new NewSignificationViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
