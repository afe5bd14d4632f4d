/*
 * Koin factory body that makes a new MainViewModel per call and passes it the AppService resolved
 * from the scope. ModuleDefinition registers INSTANCE first, as the MainViewModel definition.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.base.MainViewModel;
import ir.lorritor.edalatehamrah.repository.AppService;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class BaseViewModelFactory extends Lambda<MainViewModel> implements Function2<Scope, DefinitionParameters, MainViewModel> {
    public static final BaseViewModelFactory INSTANCE = new BaseViewModelFactory();

    BaseViewModelFactory() {
        // The arity 2 matches invoke's two arguments.
        super(2);
    }

    @Override
    public final MainViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Null arguments throw here, so nothing is built or resolved for them.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The DefinitionParameters are not passed on, and only the default AppService is fetched
        // and handed to the constructor.
        return new MainViewModel((AppService) scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null));
    }
}
