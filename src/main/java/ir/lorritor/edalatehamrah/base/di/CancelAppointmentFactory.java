package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.appointment.cancel.CancelAppointmentViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Returns a new CancelAppointmentViewModel per call, built from the scope's AppService. The
 * parameters play no part in the result.
 */
final class CancelAppointmentFactory extends i_2<CancelAppointmentViewModel> implements p<j.a.c.m.a, j.a.c.j.a, CancelAppointmentViewModel> {
    public static final CancelAppointmentFactory INSTANCE = new CancelAppointmentFactory();

    CancelAppointmentFactory() {
        super(2);
    }

    @Override
    public final CancelAppointmentViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new CancelAppointmentViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
