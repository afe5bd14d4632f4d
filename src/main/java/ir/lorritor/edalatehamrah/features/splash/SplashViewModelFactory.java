/*
 * Lazily supplies the SplashViewModel for a component by asking the Koin container reached through
 * that ComponentCallbacks. The lookup is keyed by the Kotlin class, with an optional qualifier and
 * parameter supplier. SplashFragment wraps it in a Lazy, so the lookup runs only on first use.
 */
package ir.lorritor.edalatehamrah.features.splash;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Zero-argument function object; the Lambda constructor receives arity 0 to match Function0.
 */
public final class SplashViewModelFactory extends Lambda<SplashViewModel> implements Function0<SplashViewModel> {
    final ComponentCallbacks $this_stateViewModel;
    final Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final SplashViewModel invoke() {
        ComponentCallbacks callbacks = this.$this_stateViewModel;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Each call does a fresh container lookup; the fragment's Lazy keeps the first result.
        return (SplashViewModel) ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(SplashViewModel.class), qualifier, parameters);
    }

    public SplashViewModelFactory(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_stateViewModel = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
