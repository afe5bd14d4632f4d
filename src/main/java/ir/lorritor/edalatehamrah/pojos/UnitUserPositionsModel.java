/*
 * Holds one position record read from JSON through Gson's @SerializedName keys: a nullable
 * work-desk flag plus id, code and title strings, all final and set only by the constructors.
 * Because it is Parcelable, it can be passed between Android components. writeToParcel flattens
 * the four fields in a fixed order, and the nested Creator reads them back in exactly that order,
 * so the two methods must be changed together. equals and hashCode cover all four fields and treat
 * two nulls as equal, so instances work consistently as map keys or in sets.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UnitUserPositionsModel implements Parcelable {

    /**
     * This is a boxed Boolean, so an absent JSON key stays null rather than false. The parcel code
     * keeps that third state by writing a leading presence int.
     */
    @SerializedName("needWorkDesk")
    private final Boolean needWorkDesk;

    @SerializedName("positionId")
    private final String positionId;

    @SerializedName("positionCode")
    private final String positionCode;

    @SerializedName("positionTitle")
    private final String positionTitle;

    public UnitUserPositionsModel(Boolean needWorkDesk, String positionId, String positionCode, String positionTitle) {
        this.needWorkDesk = needWorkDesk;
        this.positionId = positionId;
        this.positionCode = positionCode;
        this.positionTitle = positionTitle;
    }

    /**
     * Android finds the unparcelling factory through this public static field by its exact name,
     * so it must keep the name CREATOR and stay static.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    /**
    * getNeedWorkDesk
    * @return Boolean 
    */
    public final Boolean getNeedWorkDesk() {
        return this.needWorkDesk;
    }


    /**
    * getPositionCode
    * @return String 
    */
    public final String getPositionCode() {
        return this.positionCode;
    }


    /**
    * getPositionId
    * @return String 
    */
    public final String getPositionId() {
        return this.positionId;
    }


    /**
    * getPositionTitle
    * @return String 
    */
    public final String getPositionTitle() {
        return this.positionTitle;
    }

    /**
     * Each set bit of i2 replaces the matching argument with null before delegating: 1
     * needWorkDesk, 2 positionId, 4 positionCode, 8 positionTitle. The marker argument is ignored.
     * For example, i2 = 6 keeps bool and str3 and nulls the two middle strings.
     */
    public UnitUserPositionsModel(Boolean bool, String str, String str2, String str3, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : bool, (i2 & 2) != 0 ? null : str, (i2 & 4) != 0 ? null : str2, (i2 & 8) != 0 ? null : str3);
    }

    public UnitUserPositionsModel() {
        // 15 is 1+2+4+8, so every bit is set and all four fields start null.
        this(null, null, null, null, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the type and then each field in turn
        // must match, and Intrinsics.areEqual treats null as equal only to null.
        if (this != other) {
            if (other instanceof UnitUserPositionsModel) {
                if (Intrinsics.areEqual(this.needWorkDesk, ((UnitUserPositionsModel) other).needWorkDesk)) {
                    if (Intrinsics.areEqual(this.positionId, ((UnitUserPositionsModel) other).positionId)) {
                        if (Intrinsics.areEqual(this.positionCode, ((UnitUserPositionsModel) other).positionCode)) {
                            if (!Intrinsics.areEqual(this.positionTitle, ((UnitUserPositionsModel) other).positionTitle)) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        Boolean bool = this.needWorkDesk;
        int iHashCode = bool != null ? bool.hashCode() : 0;
        String str = this.positionId;
        int iHashCode2 = str != null ? str.hashCode() : 0;
        String str2 = this.positionCode;
        int iHashCode3 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.positionTitle;
        // Folds the fields as ((h1*31 + h2)*31 + h3)*31 + h4, in the same field order as equals,
        // using 0 for a null field. With all fields null the result is 0, and int overflow simply
        // wraps.
        return ((iHashCode3 + ((iHashCode2 + (iHashCode * 31)) * 31)) * 31) + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UnitUserPositionsModel(needWorkDesk=" + this.needWorkDesk + ", positionId=" + this.positionId + ", positionCode=" + this.positionCode + ", positionTitle=" + this.positionTitle + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        Boolean bool = this.needWorkDesk;
        // A null flag costs one int (0). A set flag writes 1 and then its value, so TRUE becomes
        // 1,1 and FALSE becomes 1,0.
        if (bool != null) {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.positionId);
        parcel.writeString(this.positionCode);
        parcel.writeString(this.positionTitle);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right. So the presence int, and the flag value only
            // when present, are read before the three strings, mirroring writeToParcel.
            return new UnitUserPositionsModel(parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i2) {
            return new UnitUserPositionsModel[i2];
        }
    }
}
