/*
 * Koin factory body that returns a new SurveyListViewModel on each call, built from the AppService
 * the requesting scope resolves. ModuleDefinition registers INSTANCE under SurveyListViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.survey.list.SurveyListViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SurveyListFactory extends Lambda<SurveyListViewModel> implements Function2<Scope, DefinitionParameters, SurveyListViewModel> {
    public static final SurveyListFactory INSTANCE = new SurveyListFactory();

    SurveyListFactory() {
        // The arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }

    @Override
    public final SurveyListViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Null arguments throw here, before any resolution.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Only the default AppService is resolved, and the parameters argument is ignored.
        return new SurveyListViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
