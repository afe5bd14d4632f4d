/*
 * Holds the category id argument for the new-signification screen, read from the Bundle that
 * FilterFragmentDirections fills under "categoryId". When the key is absent the value is the
 * string "blank", the same value the no-argument constructor picks. An absent argument therefore
 * shows up as "blank" rather than null.
 */
package ir.lorritor.edalatehamrah.features.signification.newSignifications;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NewSignificationFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final String categoryId;

    public NewSignificationFragmentArgs(String str) {
        this.categoryId = str;
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    // Bit 0 of the mask selects the default value ("blank") for categoryId.
    public NewSignificationFragmentArgs(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "blank" : str);
    }

    public NewSignificationFragmentArgs() {
        this(null, 1, null);
    }

    public static final NewSignificationFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NewSignificationFragmentArgs) {
                String str = this.categoryId;
                String str2 = ((NewSignificationFragmentArgs) obj).categoryId;
                // Null-safe comparison: two null ids are equal, and hashCode returns 0 for null to
                // stay consistent with this.
                if (str != null ? str.equals(str2) : str2 == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.categoryId;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NewSignificationFragmentArgs(categoryId=" + this.categoryId + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final NewSignificationFragmentArgs fromBundle(Bundle bundle) {
            String str;
            // Set before reading so that any app-defined classes stored in the bundle can be
            // restored.
            bundle.setClassLoader(NewSignificationFragmentArgs.class.getClassLoader());
            // Only a missing key falls back to "blank". A key that is present with a null value
            // yields a null categoryId.
            if (bundle.containsKey("categoryId")) {
                str = bundle.getString("categoryId");
            } else {
                str = "blank";
            }
            return new NewSignificationFragmentArgs(str);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
