package ir.lorritor.edalatehamrah.base.di;

import g.c0.b.p;
import g.c0.c.h_2;
import g.c0.c.i_2;
import g.c0.c.n;

import ir.lorritor.edalatehamrah.features.survey.list.SurveyListViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

/**
 * Returns a new SurveyListViewModel per call, built from the AppService in the scope. The
 * parameters are not passed on.
 */
final class SurveyListFactory extends i_2<SurveyListViewModel> implements p<j.a.c.m.a, j.a.c.j.a, SurveyListViewModel> {
    public static final SurveyListFactory INSTANCE = new SurveyListFactory();

    SurveyListFactory() {
        super(2);
    }

    @Override
    public final SurveyListViewModel f(j.a.c.m.a scope, j.a.c.j.a parameters) {
        h_2.f(scope, "$receiver");
        h_2.f(parameters, "it");
        return new SurveyListViewModel((AppService) scope.g(n.a(AppService.class), null, null));
    }
}
