package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.repository.AppService;
import ir.lorritor.edalatehamrah.ticket.TicketViewModel;

/**
 * Builds TicketViewModel, not ReportViewModel, with a new instance per call from the scope's
 * AppService.
 */
final class ReportFactory extends i_2<TicketViewModel> implements p<j.a.c.m.a, j.a.c.j.a, TicketViewModel> {
    public static final ReportFactory INSTANCE = new ReportFactory();

    ReportFactory() {
        super(2);
    }

    @Override
    public final TicketViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new TicketViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
