/*
 * Supplies a fragment's argument bundle when invoked and throws IllegalStateException instead of
 * returning null. The detail fragment hands it to NavArgsLazy, so its typed arguments are read
 * from this bundle on first access.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgsLazy extends Lambda<Bundle> implements Function0<Bundle> {

    final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ArgsLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
