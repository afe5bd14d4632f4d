package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.officeAppointment.create.OfficeAppointmentViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds OfficeAppointmentViewModel from the create package, with a new instance per call from the
 * scope's AppService.
 */
final class NewOfficeAppointmentFactory extends i_2<OfficeAppointmentViewModel> implements p<j.a.c.m.a, j.a.c.j.a, OfficeAppointmentViewModel> {
    public static final NewOfficeAppointmentFactory INSTANCE = new NewOfficeAppointmentFactory();

    NewOfficeAppointmentFactory() {
        super(2);
    }

    @Override
    public final OfficeAppointmentViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new OfficeAppointmentViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
