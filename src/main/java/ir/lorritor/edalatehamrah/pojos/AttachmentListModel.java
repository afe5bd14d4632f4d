/*
 * Immutable attachment record. Gson maps it from the JSON keys in the annotations, and Android can
 * pass it between components as a Parcelable. The constructor rejects null strings, getters expose
 * each field, and equals, hashCode and toString cover all eight fields in declaration order.
 * writeToParcel and the nested Creator must handle the fields in the same order and with the same
 * types, because a parcel carries no field names.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentListModel implements Parcelable {
    /**
     * Android looks up this static field by name when it rebuilds instances from a Parcel, and the
     * field hands that work to the nested Creator.
     */
    public static final Parcelable.Creator CREATOR = new AttachmentListModel.Creator();

    @SerializedName("attachmentId")
    private final String attachmentId;
    @SerializedName("attachmentTitle")
    private final String attachmentTitle;
    @SerializedName("attachmentType")
    private final String attachmentType;
    @SerializedName("attachmentSignedData")
    private final String attachmentSignedData;
    @SerializedName("contentType")
    private final String contentType;
    @SerializedName("noticedDocId")
    private final String noticedDocId;
    @SerializedName("rowNum")
    private final int rowNum;
    @SerializedName("unitTypeCode")
    private final String unitTypeCode;

    /**
     * Every string argument passes through Intrinsics.checkParameterIsNotNull with its own name. rowNum is a primitive and
     * takes no such call.
     */
    public AttachmentListModel(String attachmentId, String attachmentTitle, String attachmentType, String attachmentSignedData, String contentType, String noticedDocId, int rowNum, String unitTypeCode) {
        Intrinsics.checkParameterIsNotNull(attachmentId, "attachmentId");
        Intrinsics.checkParameterIsNotNull(attachmentTitle, "attachmentTitle");
        Intrinsics.checkParameterIsNotNull(attachmentType, "attachmentType");
        Intrinsics.checkParameterIsNotNull(attachmentSignedData, "attachmentSignedData");
        Intrinsics.checkParameterIsNotNull(contentType, "contentType");
        Intrinsics.checkParameterIsNotNull(noticedDocId, "noticedDocId");
        Intrinsics.checkParameterIsNotNull(unitTypeCode, "unitTypeCode");
        this.attachmentId = attachmentId;
        this.attachmentTitle = attachmentTitle;
        this.attachmentType = attachmentType;
        this.attachmentSignedData = attachmentSignedData;
        this.contentType = contentType;
        this.noticedDocId = noticedDocId;
        this.rowNum = rowNum;
        this.unitTypeCode = unitTypeCode;
    }

    public final String getAttachmentId() {
        return this.attachmentId;
    }


    public final String getAttachmentSignedData() {
        return this.attachmentSignedData;
    }


    public final String getAttachmentTitle() {
        return this.attachmentTitle;
    }


    public final String getAttachmentType() {
        return this.attachmentType;
    }


    public final String getContentType() {
        return this.contentType;
    }


    public final String getNoticedDocId() {
        return this.noticedDocId;
    }


    public final int getRowNum() {
        return this.rowNum;
    }


    public final String getUnitTypeCode() {
        return this.unitTypeCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and an int, with no file descriptors.
        return 0;
    }


    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once. Anything that is not an AttachmentListModel,
        // null included, fails the instanceof test and falls through to false.
        if (this != o) {
            if (o instanceof AttachmentListModel) {
                AttachmentListModel attachmentListModel = (AttachmentListModel) o;
                // Intrinsics.areEqual treats two nulls as equal and otherwise uses String.equals,
                // while rowNum compares as a plain int.
                if (Intrinsics.areEqual(this.attachmentId, attachmentListModel.attachmentId) && Intrinsics.areEqual(this.attachmentTitle, attachmentListModel.attachmentTitle) && Intrinsics.areEqual(this.attachmentType, attachmentListModel.attachmentType) && Intrinsics.areEqual(this.attachmentSignedData, attachmentListModel.attachmentSignedData) && Intrinsics.areEqual(this.contentType, attachmentListModel.contentType) && Intrinsics.areEqual(this.noticedDocId, attachmentListModel.noticedDocId) && this.rowNum == attachmentListModel.rowNum && Intrinsics.areEqual(this.unitTypeCode, attachmentListModel.unitTypeCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Folds the fields in declaration order as h*31 + field hash, with a null counting as 0
        // and rowNum added as its int value. For example, if every string were null and rowNum
        // were 2, the steps give (0*31 + 2)*31 + 0 = 62. Because this uses the same fields as
        // equals, equal objects get equal hashes.
        int hashCode = (this.attachmentId != null ? this.attachmentId.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.attachmentTitle != null ? this.attachmentTitle.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.attachmentType != null ? this.attachmentType.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.attachmentSignedData != null ? this.attachmentSignedData.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.contentType != null ? this.contentType.hashCode() : 0)) * 31;
        hashCode = ((hashCode + (this.noticedDocId != null ? this.noticedDocId.hashCode() : 0)) * 31 + this.rowNum) * 31;
        String unitTypeCode = this.unitTypeCode;
        return hashCode + (unitTypeCode != null ? unitTypeCode.hashCode() : 0);
    }


    @Override
    public String toString() {
        return "AttachmentListModel(attachmentId=" + this.attachmentId + ", attachmentTitle=" + this.attachmentTitle + ", attachmentType=" + this.attachmentType + ", attachmentSignedData=" + this.attachmentSignedData + ", contentType=" + this.contentType + ", noticedDocId=" + this.noticedDocId + ", rowNum=" + this.rowNum + ", unitTypeCode=" + this.unitTypeCode + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used. The write order here, six strings, then rowNum as an
        // int, then unitTypeCode, is the layout createFromParcel reads back.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.attachmentId);
        parcel.writeString(this.attachmentTitle);
        parcel.writeString(this.attachmentType);
        parcel.writeString(this.attachmentSignedData);
        parcel.writeString(this.contentType);
        parcel.writeString(this.noticedDocId);
        // rowNum sits seventh, between noticedDocId and unitTypeCode. Moving it here without
        // moving the readInt in createFromParcel would shift every later value into the wrong
        // slot.
        parcel.writeInt(this.rowNum);
        parcel.writeString(this.unitTypeCode);
    }

    public static final class Creator implements Parcelable.Creator<AttachmentListModel> {

        @Override
        public final AttachmentListModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so the reads follow the constructor's
            // parameter order, which matches writeToParcel. A null string read back would be
            // stopped by the constructor's non-null checks.
            return new AttachmentListModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
        }


        @Override
        public final AttachmentListModel[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new AttachmentListModel[i];
        }
    }
}
