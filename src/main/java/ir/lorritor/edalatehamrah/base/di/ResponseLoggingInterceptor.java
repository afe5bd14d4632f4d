/*
 * OkHttp interceptor that rewrites the request url, sends the request with one retry after a
 * socket timeout, and clears the stored user token on a 401. It also reports some error responses
 * to Sentry. It shares the app's SharedPreferences with TimeoutInterceptor, which adds
 * Authorization only while the AutTokenUser value is non-empty, so clearing it here stops later
 * calls from sending the token. Every path returns the response object it received from the chain,
 * and reading the body goes through a cloned buffer so the caller still gets the whole content.
 */
package ir.lorritor.edalatehamrah.base.di;

import android.content.SharedPreferences;

import io.sentry.Sentry;
import io.sentry.event.EventBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

final class ResponseLoggingInterceptor implements Interceptor {
    final /* synthetic */ SharedPreferences $preferences;

    ResponseLoggingInterceptor(SharedPreferences sharedPreferences) {
        this.$preferences = sharedPreferences;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Intrinsics.checkExpressionValueIsNotNull(url, "request.url().toString()");
        // Turn encoded '&' and '=' in the url back into plain characters
        String fixedUrl = StringsKt.replace(StringsKt.replace(url, "%26", "&", false), "%3D", "=", false);
        Request.Builder builder = request.newBuilder();
        builder.url(fixedUrl);
        Request fixedRequest = builder.build();
        Response response;
        try {
            response = chain.proceed(fixedRequest);
        } catch (SocketTimeoutException ex) {
            // Report the timeout, then retry once
            try {
                EventBuilder eventBuilder = new EventBuilder();
                eventBuilder.withMessage(ex.toString() + "-->" + fixedRequest.url().toString());
                eventBuilder.withCulprit(fixedRequest.method());
                Sentry.capture(eventBuilder.build());
            } catch (Exception e) {
            }
            // A second SocketTimeoutException is not caught here and propagates to the caller.
            response = chain.proceed(fixedRequest);
        }
        if (response == null) {
            return response;
        }
        if (response.code() == 401) {
            // The token is emptied in the shared preferences, so TimeoutInterceptor sends the
            // following requests without Authorization.
            this.$preferences.edit().putString("AutTokenUser", "").apply();
        }
        if (fixedRequest == null) {
            return response;
        }
        Request sentRequest = fixedRequest;
        RequestBody it1 = sentRequest.body();
        // Only requests that carry a body lead to response inspection. A GET has no body and falls
        // through to the final return.
        if (it1 != null) {
            RequestBody requestBody = it1;
            requestBody.writeTo(new Buffer());
            // The charset comes from the request body's Content-Type, falling back to UTF-8, and
            // is then used to decode the response body.
            Charset charset = Charset.forName("UTF-8");
            MediaType mediaType = requestBody.contentType();
            if (mediaType != null) {
                MediaType type = mediaType;
                charset = type.charset(Charset.forName("UTF-8"));
            }
            if (response == null) {
                return response;
            }
            ResponseBody body = response.body();
            if (body != null) {
                ResponseBody responseBody = body;
                BufferedSource source = responseBody.source();
                Intrinsics.checkExpressionValueIsNotNull(source, "it1.source()");
                // This loads the whole response body into the source's buffer, and the clone()
                // reads below copy from it without consuming it.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                // 200 or 204 returns here unreported, as does 401, while 400 or 500 goes on to the
                // body check.
                if (response.code() <= 204 || response.code() == 401) {
                    return response;
                }
                String bodyString = buffer.clone().readString(charset);
                if (bodyString == null || !StringsKt.contains(bodyString, "displayMessage", false)) {
                    return response;
                }
                // Value of "displayMessage", cut at the next ',' if there is one
                String displayMessage = StringsKt.contains((CharSequence) StringsKt.split((CharSequence) StringsKt.split(bodyString, new String[]{"displayMessage"}, false, 0).get(1), new String[]{":"}, false, 0).get(1), ",", false) ? (String) StringsKt.split((CharSequence) StringsKt.split((CharSequence) StringsKt.split(bodyString, new String[]{"displayMessage"}, false, 0).get(1), new String[]{":"}, false, 0).get(1), new String[]{","}, false, 0).get(0) : (String) StringsKt.split((CharSequence) StringsKt.split(bodyString, new String[]{"displayMessage"}, false, 0).get(1), new String[]{":"}, false, 0).get(1);
                // Only error responses without a message for the user are reported
                String messageValue = displayMessage.replace("\"", "").replace("}", "").trim();
                // For the body {"displayMessage":null,"code":5}, the splits yield 'null', so the
                // error is reported. For {"displayMessage":"Try again"} the value is 'Try again',
                // and the response returns unreported. A value containing ':' or ',' is cut at
                // that character.
                if (messageValue.length() != 0 && !messageValue.equals("null")) {
                    return response;
                }
                try {
                    EventBuilder eventBuilder2 = new EventBuilder();
                    eventBuilder2.withMessage(fixedRequest.method() + "<-- " + response.code() + ((response.message().length() == 0 ? 1 : 0) == 0 ? " " + response.message() : "") + ' ' + response.request().url());
                    eventBuilder2.withCulprit(buffer.clone().readString(charset));
                    Sentry.capture(eventBuilder2.build());
                    return response;
                } catch (Exception e2) {
                    return response;
                }
            }
        }
        return response;
    }
}
