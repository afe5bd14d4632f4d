/*
 * When invoked, looks up the SharedPreferences instance registered in the Koin container reached
 * through the given component. The detail fragment wraps it in a Kotlin lazy, so the lookup runs
 * once, on first use. The qualifier and parameters are passed through unchanged and may be null,
 * which is how the fragment passes them.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class PrefsLazy extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Fails inside Koin if no SharedPreferences definition matches the class and qualifier.
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, parameters);
    }

    public PrefsLazy(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
