/*
 * Holds the optional FilterReqModel argument for the seen-signification screen, restored from the
 * Bundle that FilterFragmentDirections fills under "filtersModelList". fromBundle yields null when
 * the key is missing, the same default the no-argument constructor gives. A null filter model is
 * therefore a normal outcome. Equality and hashing delegate to the model and handle null on both
 * sides.
 */
package ir.lorritor.edalatehamrah.features.signification.seen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ir.lorritor.edalatehamrah.pojos.FilterReqModel;

import java.io.Serializable;

public final class SeenSignificationFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    private final FilterReqModel filtersModelList;

    public SeenSignificationFragmentArgs(FilterReqModel filtersModelList) {
        this.filtersModelList = filtersModelList;
    }

    public final FilterReqModel getFiltersModelList() {
        return this.filtersModelList;
    }

    // Bit 0 of the mask selects the default value (null) for filtersModelList.
    public SeenSignificationFragmentArgs(FilterReqModel filterReqModel, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : filterReqModel);
    }

    public SeenSignificationFragmentArgs() {
        this(null, 1, null);
    }

    public static final SeenSignificationFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SeenSignificationFragmentArgs) {
                FilterReqModel filterReqModel = this.filtersModelList;
                FilterReqModel filterReqModel2 = ((SeenSignificationFragmentArgs) obj).filtersModelList;
                if (filterReqModel != null ? filterReqModel.equals(filterReqModel2) : filterReqModel2 == null) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        FilterReqModel filterReqModel = this.filtersModelList;
        if (filterReqModel != null) {
            return filterReqModel.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "SeenSignificationFragmentArgs(filtersModelList=" + this.filtersModelList + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final SeenSignificationFragmentArgs fromBundle(Bundle bundle) {
            FilterReqModel filterReqModel;
            bundle.setClassLoader(SeenSignificationFragmentArgs.class.getClassLoader());
            // A missing key is not an error and leads to a null model below. A present key goes
            // through the type check first.
            if (bundle.containsKey("filtersModelList")) {
                // Tests the declared class rather than the stored value, so the outcome is the
                // same on every call. When neither interface applies, restoring throws
                // UnsupportedOperationException even though the key exists.
                if (Parcelable.class.isAssignableFrom(FilterReqModel.class) || Serializable.class.isAssignableFrom(FilterReqModel.class)) {
                    // bundle.get returns the stored object as is, and the cast throws
                    // ClassCastException if some other type was stored under this key. A stored
                    // null passes through as null.
                    filterReqModel = (FilterReqModel) bundle.get("filtersModelList");
                } else {
                    throw new UnsupportedOperationException(FilterReqModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                filterReqModel = null;
            }
            return new SeenSignificationFragmentArgs(filterReqModel);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
