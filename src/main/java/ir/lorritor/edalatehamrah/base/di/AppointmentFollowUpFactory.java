package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.appointment.followUp.FollowUpAppointmentViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds FollowUpAppointmentViewModel, not the office FollowUpViewModel, with a new instance per
 * call from the scope's AppService.
 */
final class AppointmentFollowUpFactory extends i_2<FollowUpAppointmentViewModel> implements p<j.a.c.m.a, j.a.c.j.a, FollowUpAppointmentViewModel> {
    public static final AppointmentFollowUpFactory INSTANCE = new AppointmentFollowUpFactory();

    AppointmentFollowUpFactory() {
        super(2);
    }

    @Override
    public final FollowUpAppointmentViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new FollowUpAppointmentViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
