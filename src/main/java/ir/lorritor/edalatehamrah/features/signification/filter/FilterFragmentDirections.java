/*
 * Builds the two navigation actions that leave the filter screen, each putting one argument in a
 * Bundle for its destination. Callers reach them only through the Companion factory methods, which
 * return the private action classes typed as NavDirections. The navigation controller then reads
 * getActionId to find the graph action and getArguments to get the Bundle. The seen-list action
 * carries a FilterReqModel under "filtersModelList", which SeenSignificationFragmentArgs reads
 * back. The new-list action carries a category id string under "categoryId", which
 * NewSignificationFragmentArgs reads back.
 */
package ir.lorritor.edalatehamrah.features.signification.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.FilterReqModel;

import java.io.Serializable;

public final class FilterFragmentDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * Action to the seen-signification screen. The model may be null, and null is also what
     * SeenSignificationFragmentArgs produces when the key is absent.
     */
    private static final class ActionFilterFragmentToSeenSignificationFragment implements NavDirections {
        private final FilterReqModel filtersModelList;

        public ActionFilterFragmentToSeenSignificationFragment(FilterReqModel filterReqModel) {
            this.filtersModelList = filterReqModel;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The type checks test the declared class, not the instance, so every call runs the
            // same branch, and Parcelable wins if the class is both. If neither holds, the Bundle
            // comes back empty and the receiver sees no "filtersModelList" key.
            if (Parcelable.class.isAssignableFrom(FilterReqModel.class)) {
                bundle.putParcelable("filtersModelList", this.filtersModelList);
            } else if (Serializable.class.isAssignableFrom(FilterReqModel.class)) {
                bundle.putSerializable("filtersModelList", (Serializable) (Object) this.filtersModelList);
            }
            return bundle;
        }

        // Bit 0 of the mask selects the default value (null) for filtersModelList.
        public ActionFilterFragmentToSeenSignificationFragment(FilterReqModel filterReqModel, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : filterReqModel);
        }

        public ActionFilterFragmentToSeenSignificationFragment() {
            this(null, 1, null);
        }

        @Override
        public int getActionId() {
            return R.id.action_filterFragment_to_seenSignificationFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ActionFilterFragmentToSeenSignificationFragment) {
                    FilterReqModel filterReqModel = this.filtersModelList;
                    FilterReqModel filterReqModel2 = ((ActionFilterFragmentToSeenSignificationFragment) obj).filtersModelList;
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
            // Returns 0 for a null model, which stays consistent with equals treating two nulls as
            // equal.
            FilterReqModel filterReqModel = this.filtersModelList;
            if (filterReqModel != null) {
                return filterReqModel.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "ActionFilterFragmentToSeenSignificationFragment(filtersModelList=" + this.filtersModelList + ")";
        }
    }

    /**
     * Action to the new-signification screen. categoryId is stored as given, including null,
     * because only the mask constructor substitutes "blank".
     */
    private static final class ActionFilterFragmentToNewSignificationFragment implements NavDirections {
        private final String categoryId;

        public ActionFilterFragmentToNewSignificationFragment(String str) {
            this.categoryId = str;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // putString accepts null, so a null id is stored under the key.
            // NewSignificationFragmentArgs.fromBundle then finds the key present and returns null
            // rather than "blank".
            bundle.putString("categoryId", this.categoryId);
            return bundle;
        }

        // Bit 0 of the mask selects the default value ("blank") for categoryId.
        public ActionFilterFragmentToNewSignificationFragment(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? "blank" : str);
        }

        public ActionFilterFragmentToNewSignificationFragment() {
            this(null, 1, null);
        }

        @Override
        public int getActionId() {
            return R.id.action_filterFragment_to_newSignificationFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ActionFilterFragmentToNewSignificationFragment) {
                    String str = this.categoryId;
                    String str2 = ((ActionFilterFragmentToNewSignificationFragment) obj).categoryId;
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
            return "ActionFilterFragmentToNewSignificationFragment(categoryId=" + this.categoryId + ")";
        }
    }

    /**
     * Factory entry points: each call makes a fresh action holding exactly the argument passed,
     * with no default applied.
     */
    public static final class Companion {
        private Companion() {
        }

        public final NavDirections actionToSeenSignificationFragment(FilterReqModel filterReqModel) {
            return new ActionFilterFragmentToSeenSignificationFragment(filterReqModel);
        }

        public final NavDirections actionToNewSignificationFragment(String str) {
            return new ActionFilterFragmentToNewSignificationFragment(str);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
