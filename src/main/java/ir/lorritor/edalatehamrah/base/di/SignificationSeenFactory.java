/*
 * Koin factory body that makes a new SeenViewModel on every call from the AppService resolved in
 * the given scope. ModuleDefinition registers INSTANCE under SeenViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.signification.seen.SeenViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SignificationSeenFactory extends Lambda<SeenViewModel> implements Function2<Scope, DefinitionParameters, SeenViewModel> {
    public static final SignificationSeenFactory INSTANCE = new SignificationSeenFactory();

    SignificationSeenFactory() {
        // The arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }

    @Override
    public final SeenViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Null arguments throw here, before AppService is requested.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The default AppService definition is used, and the incoming parameters are not passed
        // on.
        return new SeenViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
