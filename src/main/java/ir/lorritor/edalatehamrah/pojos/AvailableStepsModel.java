/*
 * Step entry that holds a step name and a nullable editable flag, mapped by Gson and passable as a
 * Parcelable. The mask constructor lets callers default either argument to null, and the
 * no-argument constructor sets both bits so both fields start null. writeToParcel and the nested
 * Creator share one layout: the step string, then a presence int, then the flag int only when the
 * flag is present.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableStepsModel implements Parcelable {
    /**
     * Android finds this static field by name when it unparcels an instance.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("step")
    private final String step;
    @SerializedName("editable")
    private final Boolean editable;

    public final Boolean getEditable() {
        return this.editable;
    }

    public final String getStep() {
        return this.step;
    }

    public AvailableStepsModel(String step, Boolean editable) {
        this.step = step;
        this.editable = editable;
    }

    // Each set bit of mask replaces the matching argument with null.
    public AvailableStepsModel(String step, Boolean editable, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : step, (mask & 2) != 0 ? null : editable);
    }

    public AvailableStepsModel() {
        // Mask 3 is binary 11, so both step and editable become null.
        this(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AvailableStepsModel) {
                AvailableStepsModel availableStepsModel = (AvailableStepsModel) obj;
                if (Intrinsics.areEqual(this.step, availableStepsModel.step) && Intrinsics.areEqual(this.editable, availableStepsModel.editable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String step = this.step;
        int i = 0;
        int hashCode = (step != null ? step.hashCode() : 0) * 31;
        Boolean editable = this.editable;
        if (editable != null) {
            i = editable.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "AvailableStepsModel(step=" + this.step + ", editable=" + this.editable + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.step);
        // A present flag precedes the value; a null value is written as a single 0.
        Boolean editable = this.editable;
        int value = 0;
        if (editable != null) {
            parcel.writeInt(1);
            // true maps to 1 and false to 0, and that value int follows the presence flag 1.
            value = editable.booleanValue() ? 1 : 0;
        }
        parcel.writeInt(value);
    }

    public static final class Creator implements Parcelable.Creator<AvailableStepsModel> {
        @Override
        public final AvailableStepsModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            String step = parcel.readString();
            boolean hasEditable = false;
            // Any nonzero flag counts as present. After the string, the ints [1, 0] produce
            // Boolean.FALSE, while a lone [0] produces null and no second int is read.
            if (parcel.readInt() != 0) {
                hasEditable = true;
            }
            return new AvailableStepsModel(step, hasEditable ? Boolean.valueOf(parcel.readInt() != 0) : null);
        }


        @Override
        public final AvailableStepsModel[] newArray(int i) {
            return new AvailableStepsModel[i];
        }
    }
}
