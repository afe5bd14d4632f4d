/*
 * Holds one reason entry (reasonId, requiredDocument, note) as an immutable value that Android can
 * pass between components as a Parcelable. Gson maps each field to the JSON key named in its
 * @SerializedName. Values leave through writeToParcel and return through Creator.createFromParcel,
 * which must read the three strings in the same order they are written. equals, hashCode and
 * toString all cover the same three fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReasonsPostDataModel implements Parcelable {
    /**
     * Android looks up the static field named CREATOR when unparcelling this class, so it must
     * stay public, static and keep this name.
     */
    public static final Parcelable.Creator CREATOR = new ReasonsPostDataModel.Creator();
    @SerializedName("reasonId")
     private final String reasonId;
    @SerializedName("requiredDocument")
     private final String requiredDocument;
    @SerializedName("note")
     private final String note;

    public final String getNote() {
        return this.note;
    }

    public ReasonsPostDataModel(String reasonId, String requiredDocument, String note) {
        this.reasonId = reasonId;
        this.requiredDocument = requiredDocument;
        this.note = note;
    }

    public final String getRequiredDocument() {
        return this.requiredDocument;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null
    public ReasonsPostDataModel(String reasonId, String requiredDocument, String note, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : reasonId, (mask & 2) != 0 ? null : requiredDocument, (mask & 4) != 0 ? null : note);
    }

    /**
     * Mask 7 is binary 111, which sets the bits for all three arguments, so every field starts
     * null.
     */
    public ReasonsPostDataModel() {
        this((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReasonsPostDataModel) {
                ReasonsPostDataModel other = (ReasonsPostDataModel)o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
                // null fields compare without throwing.
                if (Intrinsics.areEqual(reasonId, other.reasonId) && Intrinsics.areEqual(requiredDocument, other.requiredDocument) && Intrinsics.areEqual(note, other.note)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = reasonId;
        int last = 0;
        // Fields fold in as (result + hash) * 31, with null counted as 0. For example, reasonId
        // "a" (hash 97) with two nulls gives 97*31 = 3007, then 3007*31 = 93217, plus 0 for note.
        // Overflow wraps.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = requiredDocument;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = note;
        if (value != null) {
            last = value.hashCode();
        }

        return result + last;
    }

    @Override
    public String toString() {
        return "ReasonsPostDataModel(reasonId=" + reasonId + ", " + "requiredDocument=" + requiredDocument + ", " + "note=" + note + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws on a null parcel before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(reasonId);
        parcel.writeString(requiredDocument);
        parcel.writeString(note);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Reads reasonId, requiredDocument and note in that order to match writeToParcel.
            // Reordering either side silently swaps field values.
            return new ReasonsPostDataModel(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ReasonsPostDataModel[size];
        }
    }
}
