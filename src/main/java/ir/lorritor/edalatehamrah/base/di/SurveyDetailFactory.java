/*
 * Koin factory body for the SurveyViewModel definition in ModuleDefinition. Each call asks the
 * given scope for the default AppService, so all survey view models built this way share whatever
 * instance that definition yields.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.survey.detail.SurveyViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Returns a new SurveyViewModel on each call, built from the scope's AppService. The
 * parameters are not passed on.
 */
final class SurveyDetailFactory extends Lambda<SurveyViewModel> implements Function2<Scope, DefinitionParameters, SurveyViewModel> {
    /**
     * Koin keeps this one instance in the BeanDefinition and calls invoke on it for each request.
     */
    public static final SurveyDetailFactory INSTANCE = new SurveyDetailFactory();

    SurveyDetailFactory() {
        // The arity 2 matches the scope and parameters arguments.
        super(2);
    }

    @Override
    public final SurveyViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or a null parameters object throws here, before the AppService lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The lookup uses no qualifier, so a default AppService definition must be reachable from
        // this scope.
        return new SurveyViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
