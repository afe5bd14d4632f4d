/*
 * Builds the OkHttpClient.Builder shared through Koin: the TLS connection spec, three
 * interceptors, 60-second timeouts, a connection pool and an HTTP/1.1-only protocol list. The
 * timeout defaults live in Ref.LongRef holders that are read here for the builder and also handed
 * to TimeoutInterceptor, which uses them on every call as the base that request headers may
 * override. Both custom interceptors receive the same SharedPreferences, one reading the stored
 * user token and the other clearing it.
 */
package ir.lorritor.edalatehamrah.base.di;

import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import okhttp3.CipherSuite;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import ir.lorritor.edalatehamrah.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class OkHttpClientDefinition extends Lambda<OkHttpClient.Builder> implements Function2<Scope, DefinitionParameters, OkHttpClient.Builder> {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    @Override
    public final OkHttpClient.Builder invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // These are holders rather than plain longs so that TimeoutInterceptor reads the same
        // values. Nothing here changes them after this point, so 60 seconds is the effective
        // default for all three.
        Ref.LongRef connectTimeout = new Ref.LongRef();
        connectTimeout.element = 60;
        Ref.LongRef readTimeout = new Ref.LongRef();
        readTimeout.element = 60;
        Ref.LongRef writeTimeout = new Ref.LongRef();
        writeTimeout.element = 60;
        // Mode 0 is Context.MODE_PRIVATE, and the file name is the app_name string, the same file
        // SharedPreferencesDefinition opens.
        SharedPreferences preferences = ModuleExtKt.androidContext($receiver).getSharedPreferences(ModuleExtKt.androidContext($receiver).getString(R.string.app_name), 0);
        ConnectionSpec.Builder specBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
        specBuilder.supportsTlsExtensions(true);
        // Only these TLS versions and cipher suites are offered. A server must accept at least one
        // of each for the handshake to succeed.
        specBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
        specBuilder.cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA, CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA);
        ConnectionSpec spec = specBuilder.build();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // A server set for this machine (edalatehamrah.baseUrl, see BaseUrlDefinition) may be plain http.
        clientBuilder.connectionSpecs(System.getProperty("edalatehamrah.baseUrl") == null ? Collections.singletonList(spec) : Arrays.asList(spec, ConnectionSpec.CLEARTEXT));
        // Application interceptors run in the order added: logging, then
        // ResponseLoggingInterceptor, then TimeoutInterceptor. The first two therefore see the
        // request before the timeout headers are stripped and the auth headers are added.
        clientBuilder.addInterceptor((Interceptor) $receiver.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null));
        clientBuilder.addInterceptor(new ResponseLoggingInterceptor(preferences));
        clientBuilder.addInterceptor(new TimeoutInterceptor(connectTimeout, readTimeout, writeTimeout, preferences));
        clientBuilder.connectTimeout(connectTimeout.element, TimeUnit.SECONDS);
        clientBuilder.readTimeout(readTimeout.element, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(writeTimeout.element, TimeUnit.SECONDS);
        clientBuilder.retryOnConnectionFailure(true);
        // With zero idle connections allowed, a connection is not kept for reuse once its call
        // finishes.
        clientBuilder.connectionPool(new ConnectionPool(0, 5, TimeUnit.SECONDS));
        clientBuilder.protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
        return clientBuilder;
    }

    OkHttpClientDefinition() {
        super(2);
    }
}
