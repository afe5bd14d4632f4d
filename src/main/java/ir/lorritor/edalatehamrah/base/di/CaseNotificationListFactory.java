package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.caseNotification.list.CaseNotificationListViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds a new CaseNotificationListViewModel on every call, using the AppService resolved from the
 * scope. The parameters are not passed on.
 */
final class CaseNotificationListFactory extends i_2<CaseNotificationListViewModel> implements p<j.a.c.m.a, j.a.c.j.a, CaseNotificationListViewModel> {
    public static final CaseNotificationListFactory INSTANCE = new CaseNotificationListFactory();

    CaseNotificationListFactory() {
        super(2);
    }

    @Override
    public final CaseNotificationListViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new CaseNotificationListViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
