package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.clearanceCertificate.new_.CreateClearanceCertificationViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Builds CreateClearanceCertificationViewModel, despite the New in its own name. A new instance is
 * made per call from the scope's AppService.
 */
final class NewClearanceCertificateFactory extends i_2<CreateClearanceCertificationViewModel> implements p<j.a.c.m.a, j.a.c.j.a, CreateClearanceCertificationViewModel> {
    public static final NewClearanceCertificateFactory INSTANCE = new NewClearanceCertificateFactory();

    NewClearanceCertificateFactory() {
        super(2);
    }

    @Override
    public final CreateClearanceCertificationViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new CreateClearanceCertificationViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
