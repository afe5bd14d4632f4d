/*
 * Lazily supplies the SharedPreferences instance for a component by asking the Koin container
 * reached through that ComponentCallbacks. The lookup is keyed by the Kotlin class, with an
 * optional qualifier and parameter supplier. SplashFragment wraps it in a Lazy, so the lookup runs
 * only on first use.
 */
package ir.lorritor.edalatehamrah.features.splash;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Zero-argument function object; the Lambda constructor receives arity 0 to match Function0.
 */
public final class SharedPreferencesFactory extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final SharedPreferences invoke() {
        ComponentCallbacks callbacks = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Each call does a fresh container lookup; any caching comes from the Lazy holding this
        // object, not from here.
        return (SharedPreferences) ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, parameters);
    }

    public SharedPreferencesFactory(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
