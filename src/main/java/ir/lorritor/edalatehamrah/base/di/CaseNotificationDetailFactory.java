/*
 * Koin factory body for the DetailCaseNotificationViewModel definition that ModuleDefinition
 * registers. Each call asks the given scope for the default AppService and wraps it in a new view
 * model, so every lookup gets its own instance that shares the same resolved service.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.caseNotification.detail.DetailCaseNotificationViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a fresh DetailCaseNotificationViewModel per call from the scope's AppService. The
 * parameters do not affect the instance that is returned.
 */
final class CaseNotificationDetailFactory extends Lambda<DetailCaseNotificationViewModel> implements Function2<Scope, DefinitionParameters, DetailCaseNotificationViewModel> {
    /**
     * The one shared instance is handed to the BeanDefinition, and Koin calls invoke on it for
     * every lookup.
     */
    public static final CaseNotificationDetailFactory INSTANCE = new CaseNotificationDetailFactory();

    CaseNotificationDetailFactory() {
        // The arity 2 matches the scope and parameters arguments.
        super(2);
    }

    @Override
    public final DetailCaseNotificationViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or parameters object throws here, before the AppService lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // A null qualifier and null parameters mean the default AppService definition has to be
        // resolvable from this scope.
        return new DetailCaseNotificationViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
