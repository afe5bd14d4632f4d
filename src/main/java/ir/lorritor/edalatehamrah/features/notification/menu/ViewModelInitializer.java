/*
 * Defers resolving a NotificationViewModel from the Koin container reached through the given
 * ComponentCallbacks. The constructor only captures the receiver, qualifier and parameter
 * supplier. The container is not touched until invoke runs, and each call performs a fresh Koin
 * get with the stored qualifier and parameters.
 */
package ir.lorritor.edalatehamrah.features.notification.menu;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ir.lorritor.edalatehamrah.notification.NotificationViewModel;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda implements Function0 {
    final ComponentCallbacks $this_viewModel;
    final Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final Object invoke() {
        // The returned Object is whatever Koin resolves for the NotificationViewModel class, so
        // callers must cast it.
        return ComponentCallbackExtKt.getKoin(this.$this_viewModel).get(Reflection.getOrCreateKotlinClass(NotificationViewModel.class), this.$qualifier, this.$parameters);
    }

    public ViewModelInitializer(ComponentCallbacks $receiver, Qualifier $qualifier, Function0 $parameters) {
        super(0);
        this.$this_viewModel = $receiver;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
    }
}
