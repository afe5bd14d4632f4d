package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.officeAppointment.followUp.FollowUpViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds the office FollowUpViewModel, not the appointment one, with a new instance per call from
 * the scope's AppService.
 */
final class OfficeAppointmentFollowUpFactory extends i_2<FollowUpViewModel> implements p<j.a.c.m.a, j.a.c.j.a, FollowUpViewModel> {
    public static final OfficeAppointmentFollowUpFactory INSTANCE = new OfficeAppointmentFollowUpFactory();

    OfficeAppointmentFollowUpFactory() {
        super(2);
    }

    @Override
    public final FollowUpViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new FollowUpViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
