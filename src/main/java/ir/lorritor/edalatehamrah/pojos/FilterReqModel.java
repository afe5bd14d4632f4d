/*
 * Holds up to thirteen optional filter values, twelve strings and one nullable Boolean, as an
 * immutable object that Gson maps to JSON and that Android can pass through a Parcel.
 * writeToParcel and Creator.createFromParcel must keep the same field order, the twelve strings
 * followed by the flag, because a Parcel carries no field names. Adding or moving a field
 * therefore means changing both methods together. equals, hashCode and toString cover all thirteen
 * fields, and any of them may be null.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is final and set only by the thirteen-argument constructor, so a changed filter
 * needs a new instance.
 */
public final class FilterReqModel implements Parcelable {

    @SerializedName("noticeDocNo")
    private final String noticeDocNo;
    @SerializedName("noticedDocCaseNo")
    private final String noticedDocCaseNo;
    @SerializedName("subjectType")
    private final String subjectType;
    @SerializedName("issuerUnitName")
    private final String issuerUnitName;
    /**
     * The from/to pairs are plain strings. This class neither parses them nor checks that a from
     * value comes before its to value.
     */
    @SerializedName("dateFrom")
    private final String dateFrom;
    @SerializedName("dateTo")
    private final String dateTo;
    @SerializedName("viewDateFrom")
    private final String viewDateFrom;
    @SerializedName("viewDateTo")
    private final String viewDateTo;
    @SerializedName("firstViewDateFrom")
    private final String firstViewDateFrom;
    @SerializedName("firstViewDateTo")
    private final String firstViewDateTo;
    @SerializedName("categoryIdToBeFilter")
    private final String categoryIdToBeFilter;
    @SerializedName("hintColorCode")
    private final String hintColorCode;
    /**
     * hasHintNote is boxed so null stays distinct from false, and the parcel code keeps all three
     * states apart.
     */
    @SerializedName("hasHintNote")
    private final Boolean hasHintNote;
    /**
     * Android looks up this static field by the name CREATOR when it rebuilds the object from a
     * Parcel. Because its type is raw, callers get an Object back and must cast it.
     */
    public static final Parcelable.Creator CREATOR = new FilterReqModel.Creator();

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel in) {
            // Throws before reading anything if the parcel argument is null.
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the twelve readString calls take the
            // strings in the order writeToParcel wrote them. The last argument reads a presence
            // int first. A 0 gives null with nothing more read; otherwise a second int gives true
            // if it is non-zero. For example, the ints 1,0 yield false, 1,1 yield true, and a lone
            // 0 yields null.
            return new FilterReqModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null);
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of length i with every slot null, for the Parcel reader to fill.
            return new FilterReqModel[i];
        }
    }

    public final String getNoticeDocNo() {
        return this.noticeDocNo;
    }

    public final String getNoticedDocCaseNo() {
        return this.noticedDocCaseNo;
    }

    public final String getSubjectType() {
        return this.subjectType;
    }

    public final String getIssuerUnitName() {
        return this.issuerUnitName;
    }

    public final String getDateFrom() {
        return this.dateFrom;
    }

    public final String getDateTo() {
        return this.dateTo;
    }

    public final String getViewDateFrom() {
        return this.viewDateFrom;
    }

    public final String getViewDateTo() {
        return this.viewDateTo;
    }

    public final String getFirstViewDateFrom() {
        return this.firstViewDateFrom;
    }

    public final String getFirstViewDateTo() {
        return this.firstViewDateTo;
    }

    public final String getCategoryIdToBeFilter() {
        return this.categoryIdToBeFilter;
    }

    public final String getHintColorCode() {
        return this.hintColorCode;
    }

    public final Boolean getHasHintNote() {
        return this.hasHintNote;
    }

    /**
     * Stores each argument as given, nulls included, with no validation or trimming.
     */
    public FilterReqModel(String noticeDocNo, String noticedDocCaseNo, String subjectType, String issuerUnitName, String dateFrom2, String dateTo2, String viewDateFrom2, String viewDateTo2, String firstViewDateFrom2, String firstViewDateTo2, String categoryIdToBeFilter2, String hintColorCode2, Boolean hasHintNote2) {
        this.noticeDocNo = noticeDocNo;
        this.noticedDocCaseNo = noticedDocCaseNo;
        this.subjectType = subjectType;
        this.issuerUnitName = issuerUnitName;
        this.dateFrom = dateFrom2;
        this.dateTo = dateTo2;
        this.viewDateFrom = viewDateFrom2;
        this.viewDateTo = viewDateTo2;
        this.firstViewDateFrom = firstViewDateFrom2;
        this.firstViewDateTo = firstViewDateTo2;
        this.categoryIdToBeFilter = categoryIdToBeFilter2;
        this.hintColorCode = hintColorCode2;
        this.hasHintNote = hasHintNote2;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public FilterReqModel(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, Boolean bool, int i, DefaultConstructorMarker marker) {
        // Bit k (value 1 << k) covers the k-th argument counting from zero, so 4096 covers
        // hasHintNote. A mask of 5 nulls noticeDocNo and subjectType and keeps the rest. The
        // marker argument is not read.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5, (i & 32) != 0 ? null : str6, (i & 64) != 0 ? null : str7, (i & 128) != 0 ? null : str8, (i & 256) != 0 ? null : str9, (i & 512) != 0 ? null : str10, (i & 1024) != 0 ? null : str11, (i & 2048) != 0 ? null : str12, (i & 4096) != 0 ? null : bool);
    }

    public FilterReqModel() {
        // 8191 is 2^13 − 1, which sets all thirteen low bits, so every field ends up null. This
        // no-argument form is also what reflection-based tools such as Gson can call.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Throws before writing anything if parcel is null.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This write order must match the readString order in Creator.createFromParcel.
        parcel.writeString(this.noticeDocNo);
        parcel.writeString(this.noticedDocCaseNo);
        parcel.writeString(this.subjectType);
        parcel.writeString(this.issuerUnitName);
        parcel.writeString(this.dateFrom);
        parcel.writeString(this.dateTo);
        parcel.writeString(this.viewDateFrom);
        parcel.writeString(this.viewDateTo);
        parcel.writeString(this.firstViewDateFrom);
        parcel.writeString(this.firstViewDateTo);
        parcel.writeString(this.categoryIdToBeFilter);
        parcel.writeString(this.hintColorCode);
        Boolean bool = this.hasHintNote;
        // A present flag of 1 precedes the value; a null value is written as a single 0.
        int booleanValue;
        // Because the flag takes either one or two ints, a reader has to read the presence int
        // before it can tell whether a value follows.
        if (bool != null) {
            parcel.writeInt(1);
            booleanValue = bool.booleanValue() ? 1 : 0;
        } else {
            booleanValue = 0;
        }
        parcel.writeInt(booleanValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterReqModel)) {
            return false;
        }
        FilterReqModel filterReqModel = (FilterReqModel) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so two
        // all-null instances are equal. Only a FilterReqModel can match, and the class is final.
        return Intrinsics.areEqual(this.noticeDocNo, filterReqModel.noticeDocNo) && Intrinsics.areEqual(this.noticedDocCaseNo, filterReqModel.noticedDocCaseNo) && Intrinsics.areEqual(this.subjectType, filterReqModel.subjectType) && Intrinsics.areEqual(this.issuerUnitName, filterReqModel.issuerUnitName) && Intrinsics.areEqual(this.dateFrom, filterReqModel.dateFrom) && Intrinsics.areEqual(this.dateTo, filterReqModel.dateTo) && Intrinsics.areEqual(this.viewDateFrom, filterReqModel.viewDateFrom) && Intrinsics.areEqual(this.viewDateTo, filterReqModel.viewDateTo) && Intrinsics.areEqual(this.firstViewDateFrom, filterReqModel.firstViewDateFrom) && Intrinsics.areEqual(this.firstViewDateTo, filterReqModel.firstViewDateTo) && Intrinsics.areEqual(this.categoryIdToBeFilter, filterReqModel.categoryIdToBeFilter) && Intrinsics.areEqual(this.hintColorCode, filterReqModel.hintColorCode) && Intrinsics.areEqual(this.hasHintNote, filterReqModel.hasHintNote);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h = h * 31 + field hash, with a null field
        // adding 0 and overflow wrapping. An all-null instance hashes to 0, and equal instances
        // hash alike because both methods use the same thirteen fields.
        int i = 0;
        String str = this.noticeDocNo;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.noticedDocCaseNo;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.subjectType;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.issuerUnitName;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.dateFrom;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.dateTo;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.viewDateFrom;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.viewDateTo;
        int hashCode8 = (hashCode7 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.firstViewDateFrom;
        int hashCode9 = (hashCode8 + (str9 != null ? str9.hashCode() : 0)) * 31;
        String str10 = this.firstViewDateTo;
        int hashCode10 = (hashCode9 + (str10 != null ? str10.hashCode() : 0)) * 31;
        String str11 = this.categoryIdToBeFilter;
        int hashCode11 = (hashCode10 + (str11 != null ? str11.hashCode() : 0)) * 31;
        String str12 = this.hintColorCode;
        int hashCode12 = (hashCode11 + (str12 != null ? str12.hashCode() : 0)) * 31;
        Boolean bool = this.hasHintNote;
        if (bool != null) {
            i = bool.hashCode();
        }
        return hashCode12 + i;
    }

    @Override
    public String toString() {
        // Prints every field by name in declaration order, with null fields shown as the text
        // null.
        return "FilterReqModel(noticeDocNo=" + this.noticeDocNo + ", noticedDocCaseNo=" + this.noticedDocCaseNo + ", subjectType=" + this.subjectType + ", issuerUnitName=" + this.issuerUnitName + ", dateFrom=" + this.dateFrom + ", dateTo=" + this.dateTo + ", viewDateFrom=" + this.viewDateFrom + ", viewDateTo=" + this.viewDateTo + ", firstViewDateFrom=" + this.firstViewDateFrom + ", firstViewDateTo=" + this.firstViewDateTo + ", categoryIdToBeFilter=" + this.categoryIdToBeFilter + ", hintColorCode=" + this.hintColorCode + ", hasHintNote=" + this.hasHintNote + ")";
    }
}
