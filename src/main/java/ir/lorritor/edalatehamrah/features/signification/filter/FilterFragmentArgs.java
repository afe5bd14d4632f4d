/*
 * Carries the single boolean isSeen argument into the filter screen. Instances are built directly
 * or from the arguments Bundle through fromBundle, which reads the "isSeen" key that the
 * new-signification screen's directions write. A missing key yields true, as does the no-argument
 * constructor.
 */
package ir.lorritor.edalatehamrah.features.signification.filter;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final boolean isSeen;

    public FilterFragmentArgs(boolean isSeen) {
        this.isSeen = isSeen;
    }

    public final boolean getIsSeen() {
        return isSeen;
    }

    // Bit 0 of the mask selects the default value (true) for isSeen.
    public FilterFragmentArgs(boolean isSeen, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? true : isSeen);
    }

    public FilterFragmentArgs() {
        this(false, 1, null);
    }

    public static final FilterFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FilterFragmentArgs) {
                FilterFragmentArgs filterFragmentArgs = (FilterFragmentArgs) o;
                if (this.isSeen == filterFragmentArgs.isSeen) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Maps true to 1 and false to 0, so two instances with equal flags hash alike, which matches
     * equals.
     */
    @Override
    public int hashCode() {
        boolean z = this.isSeen;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "FilterFragmentArgs(isSeen=" + this.isSeen + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final FilterFragmentArgs fromBundle(Bundle bundle) {
            boolean z;
            // The class loader is set before any read so that app-defined classes stored in the
            // bundle can be restored.
            bundle.setClassLoader(FilterFragmentArgs.class.getClassLoader());
            // An absent key falls back to true, the same default the no-argument constructor
            // picks, so fromBundle(new Bundle()).getIsSeen() is true.
            if (bundle.containsKey("isSeen")) {
                z = bundle.getBoolean("isSeen");
            } else {
                z = true;
            }
            return new FilterFragmentArgs(z);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
