/*
 * Koin factory body that makes a new LoginViewModel on each call, passing it the AppService
 * resolved from the calling scope. ModuleDefinition registers INSTANCE second, under
 * LoginViewModel.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.authentication.login.LoginViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class LoginFactory extends Lambda<LoginViewModel> implements Function2<Scope, DefinitionParameters, LoginViewModel> {
    public static final LoginFactory INSTANCE = new LoginFactory();

    LoginFactory() {
        // The arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }

    @Override
    public final LoginViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // If either argument is null, this throws before any lookup is made.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The default AppService definition is used, and the incoming parameters are never read.
        return new LoginViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
