package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.clearanceCertificate.followUp.FollowUpClearanceCertificationViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds FollowUpClearanceCertificationViewModel, a new one per call, from the AppService in the
 * scope. The parameters are not passed on.
 */
final class ClearanceCertificateFollowUpFactory extends i_2<FollowUpClearanceCertificationViewModel> implements p<j.a.c.m.a, j.a.c.j.a, FollowUpClearanceCertificationViewModel> {
    public static final ClearanceCertificateFollowUpFactory INSTANCE = new ClearanceCertificateFollowUpFactory();

    ClearanceCertificateFollowUpFactory() {
        super(2);
    }

    @Override
    public final FollowUpClearanceCertificationViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new FollowUpClearanceCertificationViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
