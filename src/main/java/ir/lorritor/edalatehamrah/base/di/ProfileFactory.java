/*
 * Koin factory body that builds a new NotificationViewModel on each call from the AppService
 * resolved in the calling scope. ModuleDefinition registers INSTANCE under NotificationViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.repository.AppService;
import ir.lorritor.edalatehamrah.notification.NotificationViewModel;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ProfileFactory extends Lambda<NotificationViewModel> implements Function2<Scope, DefinitionParameters, NotificationViewModel> {
    public static final ProfileFactory INSTANCE = new ProfileFactory();

    ProfileFactory() {
        // The arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }

    @Override
    public final NotificationViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // If either argument is null, this throws before any lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Only the default AppService is resolved, and the DefinitionParameters are not passed on.
        return new NotificationViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
