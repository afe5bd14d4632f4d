package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.appointment.new_.NewAppointmentViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Returns a new NewAppointmentViewModel on each call, built from the scope's AppService. The
 * parameters are not passed on.
 */
final class NewAppointmentFactory extends i_2<NewAppointmentViewModel> implements p<j.a.c.m.a, j.a.c.j.a, NewAppointmentViewModel> {
    public static final NewAppointmentFactory INSTANCE = new NewAppointmentFactory();

    NewAppointmentFactory() {
        super(2);
    }

    @Override
    public final NewAppointmentViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new NewAppointmentViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
