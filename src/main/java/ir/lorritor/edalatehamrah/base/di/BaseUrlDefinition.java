/*
 * Koin definition for the String binding that RetrofitDefinition uses as its base url. Since it is
 * keyed only by String with no qualifier, any lookup of String in the root scope returns this
 * value.
 */
package ir.lorritor.edalatehamrah.base.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class BaseUrlDefinition extends Lambda<String> implements Function2<Scope, DefinitionParameters, String> {
    public static final BaseUrlDefinition INSTANCE = new BaseUrlDefinition();

    BaseUrlDefinition() {
        super(2);
    }

    /**
     * An override should end in '/' like the default, because Retrofit rejects a base url whose
     * path does not.
     */
    @Override
    public final String invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The system property edalatehamrah.baseUrl, when set, points the app at another server.
        return System.getProperty("edalatehamrah.baseUrl", "https://api.backend.example/");
    }
}
