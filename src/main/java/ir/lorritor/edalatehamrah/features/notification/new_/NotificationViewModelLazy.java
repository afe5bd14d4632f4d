/*
 * Gets the NotificationViewModel for the fragment's lazy delegate. When invoked, it finds the Koin
 * instance attached to the given component and asks it for a NotificationViewModel with the stored
 * qualifier and parameters. The fragment passes null for both of these.
 */
package ir.lorritor.edalatehamrah.features.notification.new_;

import android.content.ComponentCallbacks;

import ir.lorritor.edalatehamrah.notification.NotificationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class NotificationViewModelLazy extends Lambda implements Function0 {
    final ComponentCallbacks $this_viewModel;
    final Qualifier $qualifier;
    final Function0 $parameters;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_viewModel).get(Reflection.getOrCreateKotlinClass(NotificationViewModel.class), this.$qualifier, this.$parameters);
    }

    public NotificationViewModelLazy(ComponentCallbacks callbacks, Qualifier $qualifier, Function0 $parameters) {
        super(0);
        this.$this_viewModel = callbacks;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
    }
}
