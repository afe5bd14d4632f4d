/*
 * A Koin definition written out as a Kotlin lambda object. invoke takes the scope and the
 * definition parameters and rejects a null for either. It then resolves AppApi from the scope by
 * its Kotlin class, with no qualifier and no parameters, and wraps that API in a new
 * DataRepository.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.api.AppApi;
import ir.lorritor.edalatehamrah.repository.AppService;
import ir.lorritor.edalatehamrah.repository.DataRepository;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the AppService that every view model factory asks for: a DataRepository over the AppApi
 * in the scope.
 */
final class AppServiceDefinition extends Lambda<AppService> implements Function2<Scope, DefinitionParameters, AppService> {
    /**
     * One shared instance is enough because the lambda keeps no state between calls.
     */
    public static final AppServiceDefinition INSTANCE = new AppServiceDefinition();

    @Override
    public final AppService invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new DataRepository((AppApi) $receiver.get(Reflection.getOrCreateKotlinClass(AppApi.class), null, null));
    }

    AppServiceDefinition() {
        // The arity of 2 matches the two arguments of Function2.
        super(2);
    }
}
