/*
 * Koin factory body that returns a new SignificationByPasswordViewModel on every call, passing it
 * the AppService the requesting scope resolves. ModuleDefinition registers INSTANCE under
 * SignificationByPasswordViewModel as a factory-kind view model.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.signification.byPassword.SignificationByPasswordViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PasswordSignificationFactory extends Lambda<SignificationByPasswordViewModel> implements Function2<Scope, DefinitionParameters, SignificationByPasswordViewModel> {
    public static final PasswordSignificationFactory INSTANCE = new PasswordSignificationFactory();

    PasswordSignificationFactory() {
        // The arity 2 matches the scope and parameters arguments.
        super(2);
    }

    @Override
    public final SignificationByPasswordViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or a null parameters object throws here, before AppService is requested.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // A null qualifier and null parameters pick AppService's default definition, and the
        // parameters argument is never read.
        return new SignificationByPasswordViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
