package ir.lorritor.edalatehamrah.base.di;

import android.content.SharedPreferences;

import g.c0.c.h_2;
import g.h0.f_2;

import h.a0;
import h.b0;
import h.c0;
import h.d0;
import h.u;
import h.v;

import i.e_2;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

final class ResponseLoggingInterceptor implements u {
    final /* synthetic */ SharedPreferences $preferences;

    ResponseLoggingInterceptor(SharedPreferences sharedPreferences) {
        this.$preferences = sharedPreferences;
    }

    @Override
    public final c0 a(u.a chain) throws IOException {
        a0 request = chain.g();
        String url = request.i().toString();
        h_2.b(url, "request.url().toString()");
        // Turn encoded '&' and '=' in the url back into plain characters
        String fixedUrl = f_2.k(f_2.k(url, "%26", "&", false, 4, (Object) null), "%3D", "=", false, 4, (Object) null);
        a0.a builder = request.g();
        builder.h(fixedUrl);
        a0 fixedRequest = builder.b();
        c0 response;
        try {
            response = chain.h(fixedRequest);
        } catch (SocketTimeoutException ex) {
            // Report the timeout, then retry once
            try {
                io.sentry.event.b_2 eventBuilder = new io.sentry.event.b_2();
                eventBuilder.r(ex.toString() + "-->" + fixedRequest.i().toString());
                eventBuilder.k(fixedRequest.f());
                e.b.b_2.a(eventBuilder.b());
            } catch (Exception e) {
            }
            response = chain.h(fixedRequest);
        }
        if (response == null) {
            return response;
        }
        if (response.g() == 401) {
            this.$preferences.edit().putString("AutTokenUser", "").apply();
        }
        if (fixedRequest == null) {
            return response;
        }
        a0 sentRequest = fixedRequest;
        b0 it1 = sentRequest.a();
        if (it1 != null) {
            b0 requestBody = it1;
            requestBody.f(new i.c_2());
            Charset charset = Charset.forName("UTF-8");
            v mediaType = requestBody.b();
            if (mediaType != null) {
                v type = mediaType;
                charset = type.a(Charset.forName("UTF-8"));
            }
            if (response == null) {
                return response;
            }
            d0 body = response.c();
            if (body != null) {
                d0 responseBody = body;
                e_2 source = responseBody.m();
                h_2.b(source, "it1.source()");
                source.t(Long.MAX_VALUE);
                i.c_2 buffer = source.a();
                if (response.g() <= 204 || response.g() == 401) {
                    return response;
                }
                String bodyString = buffer.clone().k0(charset);
                if (bodyString == null || !f_2.p(bodyString, "displayMessage", false, 2, (Object) null)) {
                    return response;
                }
                // Value of "displayMessage", cut at the next ',' if there is one
                String displayMessage = f_2.p((CharSequence) f_2.K((CharSequence) f_2.K(bodyString, new String[]{"displayMessage"}, false, 0, 6, (Object) null).get(1), new String[]{":"}, false, 0, 6, (Object) null).get(1), ",", false, 2, (Object) null) ? (String) f_2.K((CharSequence) f_2.K((CharSequence) f_2.K(bodyString, new String[]{"displayMessage"}, false, 0, 6, (Object) null).get(1), new String[]{":"}, false, 0, 6, (Object) null).get(1), new String[]{","}, false, 0, 6, (Object) null).get(0) : (String) f_2.K((CharSequence) f_2.K(bodyString, new String[]{"displayMessage"}, false, 0, 6, (Object) null).get(1), new String[]{":"}, false, 0, 6, (Object) null).get(1);
                // Only error responses without a message for the user are reported
                if (displayMessage.length() != 0) {
                    return response;
                }
                try {
                    io.sentry.event.b_2 eventBuilder2 = new io.sentry.event.b_2();
                    eventBuilder2.r(fixedRequest.f() + "<-- " + response.g() + ((response.r().length() == 0 ? 1 : 0) == 0 ? " " + response.r() : "") + ' ' + response.A().i());
                    eventBuilder2.k(buffer.clone().k0(charset));
                    e.b.b_2.a(eventBuilder2.b());
                    return response;
                } catch (Exception e2) {
                    return response;
                }
            }
        }
        return response;
    }
}
