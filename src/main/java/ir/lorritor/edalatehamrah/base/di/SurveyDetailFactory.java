package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.survey.detail.SurveyDetailViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Returns a new SurveyDetailViewModel on each call, built from the scope's AppService. The
 * parameters are not passed on.
 */
final class SurveyDetailFactory extends i_2<SurveyDetailViewModel> implements p<j.a.c.m.a, j.a.c.j.a, SurveyDetailViewModel> {
    public static final SurveyDetailFactory INSTANCE = new SurveyDetailFactory();

    SurveyDetailFactory() {
        super(2);
    }

    @Override
    public final SurveyDetailViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new SurveyDetailViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
