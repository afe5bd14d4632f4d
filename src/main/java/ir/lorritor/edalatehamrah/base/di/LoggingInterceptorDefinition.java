/*
 * Koin definition for the HttpLoggingInterceptor that OkHttpClientDefinition adds as the first
 * interceptor of the shared client builder.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class LoggingInterceptorDefinition extends Lambda<HttpLoggingInterceptor> implements Function2<Scope, DefinitionParameters, HttpLoggingInterceptor> {
    public static final LoggingInterceptorDefinition INSTANCE = new LoggingInterceptorDefinition();

    @Override
    public final HttpLoggingInterceptor invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE the interceptor passes every request and response through without logging.
        // BASIC, HEADERS or BODY turn logging on for every call made by the app's clients.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        return logging;
    }

    LoggingInterceptorDefinition() {
        super(2);
    }
}
