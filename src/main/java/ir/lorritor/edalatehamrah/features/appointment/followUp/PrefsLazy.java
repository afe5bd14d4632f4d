package ir.lorritor.edalatehamrah.features.appointment.followUp;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Deferred lookup of the SharedPreferences instance. The captured component, qualifier and
 * parameters are passed through unchanged on each invoke; the fragment supplies null for both
 * qualifier and parameters.
 */
public final class PrefsLazy extends Lambda implements Function0 {
    final ComponentCallbacks $this_inject;
    final j.a.c.k.a $qualifier;
    final Function0 $parameters;

    @Override
    public final Object invoke() {
        ComponentCallbacks callbacks = this.$this_inject;
        j.a.c.k.a qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        return j.a.a.b.a.a.a(callbacks).e().j().g(Reflection.getOrCreateKotlinClass(SharedPreferences.class), qualifier, parameters);
    }

    public PrefsLazy(ComponentCallbacks callbacks, j.a.c.k.a qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
