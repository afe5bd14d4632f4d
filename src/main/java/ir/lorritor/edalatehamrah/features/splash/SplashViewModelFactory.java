package ir.lorritor.edalatehamrah.features.splash;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies SplashFragment's splashViewModel lazy. The fragment passes itself, with null qualifier
 * and parameters.
 */
public final class SplashViewModelFactory extends Lambda implements Function0<SplashViewModel> {
    final ComponentCallbacks $this_stateViewModel;
    final j.a.c.k.a $qualifier;
    final Function0 $parameters;

    @Override
    public final SplashViewModel invoke() {
        ComponentCallbacks callbacks = this.$this_stateViewModel;
        j.a.c.k.a qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        return (SplashViewModel) j.a.a.b.a.a.a(callbacks).e().j().g(Reflection.getOrCreateKotlinClass(SplashViewModel.class), qualifier, parameters);
    }

    public SplashViewModelFactory(ComponentCallbacks callbacks, j.a.c.k.a qualifier, Function0 parameters) {
        super(0);
        this.$this_stateViewModel = callbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
}
