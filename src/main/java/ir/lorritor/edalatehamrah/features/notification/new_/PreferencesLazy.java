/*
 * Gets the SharedPreferences for the fragment's lazy delegate in the same way. When invoked, it
 * asks the component's Koin instance for a SharedPreferences using the stored qualifier and
 * parameters, which the fragment leaves null.
 */
package ir.lorritor.edalatehamrah.features.notification.new_;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class PreferencesLazy extends Lambda implements Function0 {
    final ComponentCallbacks $this_preferences;
    final Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_preferences).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), this.$qualifier, this.$parameters);
    }

    public PreferencesLazy(ComponentCallbacks callbacks, Qualifier $qualifier, Function0 $parameters) {
        super(0);
        this.$this_preferences = callbacks;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
    }
}
