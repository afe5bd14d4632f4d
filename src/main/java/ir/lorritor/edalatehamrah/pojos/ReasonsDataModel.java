/*
 * Represents one reason option with code, id, title and note strings. It is mapped from JSON by
 * Gson and passed between Android components as a Parcelable. writeToParcel and the nested Creator
 * both use the order code, id, title, note, and they must stay aligned. Getters expose only id and
 * title, while equals, hashCode and toString cover all four fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReasonsDataModel implements Parcelable {
    /**
     * Android reads this static Creator by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new ReasonsDataModel.Creator();
    @SerializedName("code")
    private final String code;
    @SerializedName("id")
    private final String id;
    @SerializedName("title")
    private final String title;
    @SerializedName("note")
    private final String note;

    public ReasonsDataModel(String code, String id, String title, String note) {
        this.code = code;
        this.id = id;
        this.title = title;
        this.note = note;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public ReasonsDataModel(String code, String id, String title, String note, int i, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 null code, id, title and note. The no-argument constructor passes 15,
        // which nulls all four.
        this((i & 1) != 0 ? null : code, (i & 2) != 0 ? null : id, (i & 4) != 0 ? null : title, (i & 8) != 0 ? null : note);
    }

    public ReasonsDataModel() {
        this(null, null, null, null, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReasonsDataModel) {
                ReasonsDataModel reasonsDataModel = (ReasonsDataModel) other;
                // Compares field by field, null-safely, and stops at the first mismatch.
                if (!Intrinsics.areEqual(this.code, reasonsDataModel.code) || !Intrinsics.areEqual(this.id, reasonsDataModel.id) || !Intrinsics.areEqual(this.title, reasonsDataModel.title) || !Intrinsics.areEqual(this.note, reasonsDataModel.note)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((code * 31 + id) * 31 + title) * 31, counting each null field as 0. note is
        // then added without a further * 31.
        int result = ((((((this.code != null ? this
                .code.hashCode() : 0)) * 31) + (this.id != null ? this
                .id.hashCode() : 0)) * 31) + (this.title != null ? this
                .title.hashCode() : 0)) * 31;
        String note = this.note;
        return result + (note != null ? note.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ReasonsDataModel(code=" + this.code + ", id=" + this.id + ", title=" + this.title + ", note=" + this.note + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Creator relies on this exact write order when it reads the fields back.
        parcel.writeString(this.code);
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.note);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Arguments are read left to right, matching code, id, title, note as they were
            // written.
            return new ReasonsDataModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ReasonsDataModel[size];
        }
    }
}
