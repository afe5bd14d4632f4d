/*
 * Koin factory body that returns a new SignificationDetailViewModel on each call, built from the
 * AppService resolved in the requesting scope. ModuleDefinition registers INSTANCE under
 * SignificationDetailViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.signification.detail.SignificationDetailViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SignificationDetailFactory extends Lambda<SignificationDetailViewModel> implements Function2<Scope, DefinitionParameters, SignificationDetailViewModel> {
    public static final SignificationDetailFactory INSTANCE = new SignificationDetailFactory();

    SignificationDetailFactory() {
        // The arity 2 matches the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public final SignificationDetailViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // If either argument is null, this throws before any AppService lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Only the default AppService is resolved, and the incoming DefinitionParameters are
        // ignored.
        return new SignificationDetailViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
