/*
 * Last interceptor of the shared client. It applies per-request timeouts, then adds the fixed
 * headers plus a bearer token when one is stored, and passes the request on. Base timeouts come
 * from the Ref.LongRef holders shared with OkHttpClientDefinition. Headers named CONNECT_TIMEOUT,
 * READ_TIMEOUT and WRITE_TIMEOUT replace them for one call and are removed before the request is
 * sent.
 */
package ir.lorritor.edalatehamrah.base.di;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

final class TimeoutInterceptor implements Interceptor {
    final /* synthetic */ Ref.LongRef $connectTimeout;
    final /* synthetic */ SharedPreferences $preferences;
    final /* synthetic */ Ref.LongRef $readTimeout;
    final /* synthetic */ Ref.LongRef $writeTimeout;

    TimeoutInterceptor(Ref.LongRef connectTimeout, Ref.LongRef readTimeout, Ref.LongRef writeTimeout, SharedPreferences sharedPreferences) {
        this.$connectTimeout = connectTimeout;
        this.$readTimeout = readTimeout;
        this.$writeTimeout = writeTimeout;
        this.$preferences = sharedPreferences;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        long connectTimeout = this.$connectTimeout.element;
        long readTimeout = this.$readTimeout.element;
        long writeTimeout = this.$writeTimeout.element;
        // Timeouts in seconds may be set per request through these headers
        String header = request.header("CONNECT_TIMEOUT");
        if (header != null) {
            Intrinsics.checkExpressionValueIsNotNull(header, "it");
            // Values are whole seconds, so CONNECT_TIMEOUT: 15 gives this call a 15-second connect
            // timeout. A non-numeric value makes Long.parseLong throw NumberFormatException out of
            // the call.
            connectTimeout = Long.parseLong(header);
            builder.removeHeader("CONNECT_TIMEOUT");
        }
        String header2 = request.header("READ_TIMEOUT");
        if (header2 != null) {
            Intrinsics.checkExpressionValueIsNotNull(header2, "it");
            readTimeout = Long.parseLong(header2);
            builder.removeHeader("READ_TIMEOUT");
        }
        String header3 = request.header("WRITE_TIMEOUT");
        if (header3 != null) {
            Intrinsics.checkExpressionValueIsNotNull(header3, "it");
            writeTimeout = Long.parseLong(header3);
            builder.removeHeader("WRITE_TIMEOUT");
        }
        // The long values are cast to int for the chain's with*Timeout methods. Each setting
        // applies only to this call and leaves the client's defaults untouched.
        Interceptor.Chain timeoutChain = chain.withConnectTimeout((int) connectTimeout, TimeUnit.SECONDS).withReadTimeout((int) readTimeout, TimeUnit.SECONDS).withWriteTimeout((int) writeTimeout, TimeUnit.SECONDS);
        // ResponseLoggingInterceptor empties this value on a 401, after which requests take the
        // branch without Authorization.
        if (String.valueOf(this.$preferences.getString("AutTokenUser", "")).length() > 0) {
            // addHeader appends rather than replaces, so a Content-Type or Authorization set by
            // the caller would be sent alongside these.
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("ClientType", "Android");
            builder.addHeader("X-Store", "None");
            builder.addHeader("Authorization", "Bearer " + this.$preferences.getString("AutTokenUser", ""));
            return timeoutChain.proceed(builder.build());
        }
        // Requests without a stored token get the same three fixed headers, only without
        // Authorization.
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("ClientType", "Android");
        builder.addHeader("X-Store", "None");
        return timeoutChain.proceed(builder.build());
    }
}
