/*
 * Returns the fragment's argument bundle on demand, as the producer given to NavArgsLazy, and
 * throws IllegalStateException instead of returning a null bundle.
 */
package ir.lorritor.edalatehamrah.features.appointment.cancel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgsLazyInit extends Lambda<Bundle> implements Function0<Bundle> {
   final Fragment fragment;

   @Override
   public final Bundle invoke() {
      Bundle arguments = this.fragment.getArguments();
      if (arguments == null) {
         throw new IllegalStateException("Fragment " + String.valueOf(this.fragment) + " has null arguments");
      } else {
         return arguments;
      }
   }

   public ArgsLazyInit(Fragment fragment) {
      // Lambda(0) records an arity of zero, which matches Function0.
      super(0);
      this.fragment = fragment;
   }
}
