/*
 * Produces CancelAppointmentViewModel for a lazy property by asking the owner's Koin container,
 * passing the qualifier and parameters through. CancelTurnFragment supplies null for both.
 */
package ir.lorritor.edalatehamrah.features.appointment.cancel;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelLazyInit extends Lambda implements Function0 {
   final ComponentCallbacks owner;
   final Qualifier qualifier;
   final Function0 parameters;

   @Override
   public final Object invoke() {
      // A plain Koin get, so how long the instance lives follows its Koin definition rather than a
      // ViewModelStore.
      return ComponentCallbackExtKt.getKoin(this.owner).get(Reflection.getOrCreateKotlinClass(CancelAppointmentViewModel.class), this.qualifier, this.parameters);
   }

   public ViewModelLazyInit(ComponentCallbacks owner, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
