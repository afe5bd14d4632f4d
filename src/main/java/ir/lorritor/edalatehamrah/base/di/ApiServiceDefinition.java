/*
 * Koin definition for AppApi, which looks up the Retrofit single in the same scope and asks it to
 * create the AppApi implementation.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.api.AppApi;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

final class ApiServiceDefinition extends Lambda<AppApi> implements Function2<Scope, DefinitionParameters, AppApi> {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    @Override
    public final AppApi invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The first call here builds the Retrofit single, which in turn resolves the base url
        // String and the shared OkHttpClient.Builder.
        return ((Retrofit) $receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(AppApi.class);
    }

    ApiServiceDefinition() {
        super(2);
    }
}
