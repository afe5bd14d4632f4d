/*
 * Koin factory body that creates a new SignificationByRefrenceViewModel on every call and passes
 * in the AppService resolved from the calling scope. ModuleDefinition registers INSTANCE under
 * that class name as a factory-kind view model.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.features.signification.byRefrence.SignificationByRefrenceViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SignificationByReferenceFactory extends Lambda<SignificationByRefrenceViewModel> implements Function2<Scope, DefinitionParameters, SignificationByRefrenceViewModel> {
    public static final SignificationByReferenceFactory INSTANCE = new SignificationByReferenceFactory();

    SignificationByReferenceFactory() {
        // The arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }

    @Override
    public final SignificationByRefrenceViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or a null parameters object throws here, before the lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The null qualifier and null parameters mean the default AppService definition is used,
        // and the parameters argument is not read.
        return new SignificationByRefrenceViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
