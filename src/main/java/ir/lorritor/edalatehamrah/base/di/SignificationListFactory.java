/*
 * Koin factory body that builds a fresh SignificationListViewModel per call, injected with the
 * AppService that the calling scope resolves. ModuleDefinition registers INSTANCE under
 * SignificationListViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.signification.significationList.SignificationListViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SignificationListFactory extends Lambda<SignificationListViewModel> implements Function2<Scope, DefinitionParameters, SignificationListViewModel> {
    public static final SignificationListFactory INSTANCE = new SignificationListFactory();

    SignificationListFactory() {
        // The arity 2 matches invoke's two arguments.
        super(2);
    }

    @Override
    public final SignificationListViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or a null parameters object throws here, before any lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // AppService is resolved with no qualifier and no parameters, and the parameters argument
        // is never used.
        return new SignificationListViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
