/*
 * Defers looking up a SharedPreferences instance from the Koin container reached through the given
 * ComponentCallbacks. The constructor only stores the receiver, qualifier and parameter supplier,
 * and no lookup runs until invoke. Each invoke repeats the Koin get with those stored values, so
 * any caching is left to whatever calls it.
 */
package ir.lorritor.edalatehamrah.features.notification.menu;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class PreferencesInitializer extends Lambda implements Function0 {
    final ComponentCallbacks $this_preferences;
    final Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_preferences).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), this.$qualifier, this.$parameters);
    }

    public PreferencesInitializer(ComponentCallbacks $receiver, Qualifier $qualifier, Function0 $parameters) {
        // An arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.$this_preferences = $receiver;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
    }
}
