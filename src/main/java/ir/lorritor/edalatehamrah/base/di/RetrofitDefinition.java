/*
 * Koin definition for Retrofit. It takes the base url String and the OkHttpClient.Builder from the
 * root scope, adds the NetworkResponseAdapterFactory call adapter and a Gson converter, and builds
 * the instance that ApiServiceDefinition turns into AppApi.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final class RetrofitDefinition extends Lambda<Retrofit> implements Function2<Scope, DefinitionParameters, Retrofit> {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    @Override
    public final Retrofit invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl((String) $receiver.get(Reflection.getOrCreateKotlinClass(String.class), null, null));
        retrofitBuilder.addCallAdapterFactory(new NetworkResponseAdapterFactory());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        // Both lookups return the shared builder, but each build() creates a separate
        // OkHttpClient. Because Retrofit.Builder.client sets the call factory, the callFactory
        // call on the next line replaces this one.
        retrofitBuilder.client(((OkHttpClient.Builder) $receiver.get(Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, null)).build());
        retrofitBuilder.callFactory(((OkHttpClient.Builder) $receiver.get(Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, null)).build());
        return retrofitBuilder.build();
    }

    RetrofitDefinition() {
        super(2);
    }
}
