/*
 * Koin factory body that builds a new CaseNotificationListViewModel per call from the AppService
 * resolved in the calling scope. ModuleDefinition registers INSTANCE under
 * CaseNotificationListViewModel as a factory-kind view model.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.caseNotification.list.CaseNotificationListViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class CaseNotificationListFactory extends Lambda<CaseNotificationListViewModel> implements Function2<Scope, DefinitionParameters, CaseNotificationListViewModel> {
    public static final CaseNotificationListFactory INSTANCE = new CaseNotificationListFactory();

    CaseNotificationListFactory() {
        // The arity 2 matches invoke's two arguments.
        super(2);
    }

    @Override
    public final CaseNotificationListViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // If either argument is null, this throws before any lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The default AppService is fetched with no qualifier, and the incoming parameters are not
        // used.
        return new CaseNotificationListViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
