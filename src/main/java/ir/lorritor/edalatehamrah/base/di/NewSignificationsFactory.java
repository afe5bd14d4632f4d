/*
 * Koin factory body that creates a NewSignificationViewModel on each call and injects the
 * AppService resolved from the given scope. ModuleDefinition registers INSTANCE under
 * NewSignificationViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.signification.newSignifications.NewSignificationViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NewSignificationsFactory extends Lambda<NewSignificationViewModel> implements Function2<Scope, DefinitionParameters, NewSignificationViewModel> {
    public static final NewSignificationsFactory INSTANCE = new NewSignificationsFactory();

    NewSignificationsFactory() {
        // The arity 2 matches the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public final NewSignificationViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null argument throws here, before any resolution.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // AppService is fetched with no qualifier and no parameters, so its default definition has
        // to be reachable from this scope.
        return new NewSignificationViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
