/*
 * Produces SharedPreferences for a lazy property by asking the Koin container reachable from the
 * owner. The qualifier and parameters are passed through unchanged, and CancelTurnFragment passes
 * null for both.
 */
package ir.lorritor.edalatehamrah.features.appointment.cancel;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class PreferencesLazyInit extends Lambda implements Function0 {
   final ComponentCallbacks owner;
   final Qualifier qualifier;
   final Function0 parameters;

   @Override
   public final Object invoke() {
      // The key is the SharedPreferences class, so Koin returns the definition registered for that
      // type under this qualifier.
      return ComponentCallbackExtKt.getKoin(this.owner).get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), this.qualifier, this.parameters);
   }

   public PreferencesLazyInit(ComponentCallbacks owner, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.owner = owner;
      this.qualifier = qualifier;
      this.parameters = parameters;
   }
}
