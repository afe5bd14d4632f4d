package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.repository.AppService;
import ir.lorritor.edalatehamrah.notification.NotificationViewModel;

/**
 * Builds NotificationViewModel rather than anything named profile, with a new instance per call
 * from the scope's AppService.
 */
final class ProfileFactory extends i_2<NotificationViewModel> implements p<j.a.c.m.a, j.a.c.j.a, NotificationViewModel> {
    public static final ProfileFactory INSTANCE = new ProfileFactory();

    ProfileFactory() {
        super(2);
    }

    @Override
    public final NotificationViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new NotificationViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
