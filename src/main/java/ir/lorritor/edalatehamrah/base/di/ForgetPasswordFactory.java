/*
 * Koin factory body that returns a new ForgetPasswordViewModel on every call, injected with the
 * AppService that the calling scope resolves. ModuleDefinition registers INSTANCE as the
 * ForgetPasswordViewModel definition.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.authentication.forget.ForgetPasswordViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ForgetPasswordFactory extends Lambda<ForgetPasswordViewModel> implements Function2<Scope, DefinitionParameters, ForgetPasswordViewModel> {
    public static final ForgetPasswordFactory INSTANCE = new ForgetPasswordFactory();

    ForgetPasswordFactory() {
        // The arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }

    @Override
    public final ForgetPasswordViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Null arguments throw here, before the lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Only the default AppService is resolved, and the DefinitionParameters are not passed on
        // to the view model.
        return new ForgetPasswordViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
