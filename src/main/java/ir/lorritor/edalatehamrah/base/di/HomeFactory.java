/*
 * Koin factory body that builds a fresh HomeViewModel per call from the AppService resolved in the
 * given scope. ModuleDefinition registers INSTANCE under HomeViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.home.HomeViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class HomeFactory extends Lambda<HomeViewModel> implements Function2<Scope, DefinitionParameters, HomeViewModel> {
    public static final HomeFactory INSTANCE = new HomeFactory();

    HomeFactory() {
        // The arity 2 matches the two arguments of invoke.
        super(2);
    }

    @Override
    public final HomeViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or a null parameters object throws here, before anything is resolved.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // AppService is fetched without a qualifier, and the parameters argument is ignored.
        return new HomeViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
