package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.caseNotification.detail.CaseNotificationDetailViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds a fresh CaseNotificationDetailViewModel per call from the scope's AppService. The
 * parameters do not affect the instance that is returned.
 */
final class CaseNotificationDetailFactory extends i_2<CaseNotificationDetailViewModel> implements p<j.a.c.m.a, j.a.c.j.a, CaseNotificationDetailViewModel> {
    public static final CaseNotificationDetailFactory INSTANCE = new CaseNotificationDetailFactory();

    CaseNotificationDetailFactory() {
        super(2);
    }

    @Override
    public final CaseNotificationDetailViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new CaseNotificationDetailViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
