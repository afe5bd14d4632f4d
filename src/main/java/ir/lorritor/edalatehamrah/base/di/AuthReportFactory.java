package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.authentication.report.ReportViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds the authentication ReportViewModel, a new one per call, from the scope's AppService. The
 * parameters are not passed on.
 */
final class AuthReportFactory extends i_2<ReportViewModel> implements p<j.a.c.m.a, j.a.c.j.a, ReportViewModel> {
    public static final AuthReportFactory INSTANCE = new AuthReportFactory();

    AuthReportFactory() {
        super(2);
    }

    @Override
    public final ReportViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new ReportViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
