/*
 * Koin factory body that creates a fresh SplashViewModel per call, passing it the AppService
 * resolved from the calling scope. ModuleDefinition registers INSTANCE under SplashViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.splash.SplashViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SplashFactory extends Lambda<SplashViewModel> implements Function2<Scope, DefinitionParameters, SplashViewModel> {
    public static final SplashFactory INSTANCE = new SplashFactory();

    SplashFactory() {
        // The arity 2 matches the two arguments of invoke.
        super(2);
    }

    @Override
    public final SplashViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // If either argument is null, this throws before any lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // A null qualifier and null parameters select the default AppService, and the
        // DefinitionParameters go unread.
        return new SplashViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
