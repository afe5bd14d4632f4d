/*
 * Holds one document record, whose fields Gson binds by the JSON keys in the annotations, and
 * carries it between Android components as a Parcelable. Values enter through the 23-argument
 * constructor in one of three ways: a direct call, the Creator rebuilding from a parcel, or the
 * mask constructor that first nulls chosen arguments. writeToParcel and Creator.createFromParcel
 * walk the fields in one shared order that differs from the declaration order, so they must change
 * together. Every field except origin is final, and equals, hashCode and toString cover all 23
 * fields, so setOrigin changes how an instance compares and hashes.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentListModel implements Parcelable {
    @SerializedName("autorizedNationalityCode")
    private final String authorizedNationalityCode;
    @SerializedName("attachmentList")
    private final List<AttachmentListModel> attachmentList;
    @SerializedName("categoryId")
    private final String categoryId;
    @SerializedName("categoryTitle")
    private final String categoryTitle;
    @SerializedName("documentType")
    private final String documentType;
    @SerializedName("firstViewDateTime")
    private final String firstViewDateTime;
    @SerializedName("hintColorCode")
    private final Integer hintColorCode;
    @SerializedName("issueDate")
    private final String issueDate;
    @SerializedName("issuerUnitId")
    private final String issuerUnitId;
    @SerializedName("issuerUnitName")
    private final String issuerUnitName;
    @SerializedName("nationalityCode")
    private final String nationalityCode;
    @SerializedName("noticeOtherDataDescription")
    private final String noticeOtherDataDescription;
    @SerializedName("noticeSignedData")
    private final String noticeSignedData;
    @SerializedName("noticeText")
    private final String noticeText;
    @SerializedName("noticedDocCaseNo")
    private final String noticedDocCaseNo;
    @SerializedName("noticedDocId")
    private final String noticedDocId;
    @SerializedName("noticedDocNo")
    private final String noticedDocNo;
    @SerializedName("objectId")
    private final Long objectId;
    /**
     * The only non-final field; setOrigin can replace it after construction or after Gson has
     * filled the object.
     */
    @SerializedName("origin")
    private Integer origin;
    @SerializedName("personId")
    private final String personId;
    @SerializedName("subjectType")
    private final String subjectType;
    @SerializedName("viewCount")
    private final Integer viewCount;
    @SerializedName("webDateTime")
    private final String webDateTime;

    /**
     * Android reads this static field by its name to rebuild instances from a parcel. It is typed
     * as a raw Creator, so createFromParcel returns Object and callers cast the result.
     */
    public static final Parcelable.Creator CREATOR = new DocumentListModel.Creator();

    /**
     * No file descriptors are written into the parcel, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public DocumentListModel()
 {
		// 8388607 is 2^23 - 1, so all 23 low bits of the mask are set and the mask constructor
		// turns every argument into null. The result is an instance with every field null, which
		// Gson can then fill.
		this( (String) null, (String) null, (String) null, (String) null, (Integer) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (Long) null, (String) null, (String) null, (Integer) null, (String) null, (String) null, (List) null, (Integer) null, 8388607, (DefaultConstructorMarker) null);
 }

    public void writeToParcel(Parcel parcel, int flags)
 {
		// Strings go through writeString, which records null itself, so they need no presence
		// flag. Every write here must match a read in Creator.createFromParcel at the same
		// position, or every later field is read from the wrong bytes.
		parcel.writeString(authorizedNationalityCode);
		parcel.writeString(categoryId);
		parcel.writeString(documentType);
		parcel.writeString(firstViewDateTime);
		// Boxed numbers are written as a flag and then the value: 1 followed by the int when
		// present, a lone 0 when null. A hintColorCode of 7 writes 1, 7, while null writes only 0.
		Integer hintColorCode = this.hintColorCode;
		if ((hintColorCode != null)) {
			parcel.writeInt(1);
			parcel.writeInt(hintColorCode.intValue());
		} else
	{
			parcel.writeInt(0);
		}

		parcel.writeString(issueDate);
		parcel.writeString(issuerUnitId);
		parcel.writeString(issuerUnitName);
		parcel.writeString(nationalityCode);
		parcel.writeString(noticeOtherDataDescription);
		parcel.writeString(noticeSignedData);
		parcel.writeString(noticeText);
		parcel.writeString(noticedDocCaseNo);
		// noticedDocNo is written before noticedDocId, here and in the reader, although the fields
		// are declared the other way round.
		parcel.writeString(noticedDocNo);
		parcel.writeString(noticedDocId);
		// Same flag scheme as the ints, but the value goes through writeLong, so the reader must
		// use readLong for this field alone.
		Long objectId = this.objectId;
		if ((objectId != null)) {
			parcel.writeInt(1);
			parcel.writeLong(objectId.longValue());
		} else
	{
			parcel.writeInt(0);
		}

		parcel.writeString(personId);
		parcel.writeString(subjectType);
		Integer viewCount = this.viewCount;
		if ((viewCount != null)) {
			parcel.writeInt(1);
			parcel.writeInt(viewCount.intValue());
		} else
	{
			parcel.writeInt(0);
		}

		parcel.writeString(webDateTime);
		// categoryTitle and attachmentList are written after webDateTime, not where they are
		// declared near the top of the class.
		parcel.writeString(categoryTitle);
		List<AttachmentListModel> attachmentList = this.attachmentList;
		// A present list writes flag 1, then its size, then each element through the element's own
		// writeToParcel with flags 0. Two attachments give 1, 2 and two element blocks; an empty
		// list gives 1, 0; null gives a lone 0. Null and empty therefore stay distinct after a
		// round trip.
		if ((attachmentList != null)) {
			parcel.writeInt(1);
			parcel.writeInt(attachmentList.size());
			Iterator<AttachmentListModel> iterator = attachmentList.iterator();

			while(iterator.hasNext()) {
				AttachmentListModel attachment = iterator.next();
				attachment.writeToParcel(parcel, 0);
			}
		} else
	{
			parcel.writeInt(0);
		}

		// origin is written last and read last, carrying whatever value setOrigin last stored.
		Integer origin = this.origin;
		if ((origin != null)) {
			parcel.writeInt(1);
			parcel.writeInt(origin.intValue());
		} else
	{
			parcel.writeInt(0);
		}
 }

    public final List<AttachmentListModel> getAttachmentList()
 {
		return this.attachmentList;
 }

    public final String getFirstViewDateTime()
 {
		return this.firstViewDateTime;
 }

    public final String getIssueDate()
 {
		return this.issueDate;
 }

    public final String getIssuerUnitName()
 {
		return this.issuerUnitName;
 }

    public final String getNoticeSignedData()
 {
		return this.noticeSignedData;
 }

    public final String getNoticeText()
 {
		return this.noticeText;
 }

    public final String getNoticedDocCaseNo()
 {
		return this.noticedDocCaseNo;
 }

    public final String getNoticedDocId()
 {
		return this.noticedDocId;
 }

    public final String getNoticedDocNo()
 {
		return this.noticedDocNo;
 }

    public final Long getObjectId()
 {
		return this.objectId;
 }

    public final Integer getOrigin()
 {
		return this.origin;
 }

    public final String getSubjectType()
 {
		return this.subjectType;
 }

    public final Integer getViewCount()
 {
		return this.viewCount;
 }

    public final String getWebDateTime()
 {
		return this.webDateTime;
 }

    /**
     * Because equals and hashCode include origin, an instance already used as a hash-set element
     * or map key is looked up under a different hash after this call.
     */
    public final void setOrigin(Integer origin)
 {
		this.origin = origin;
 }

    /**
     * Stores each argument as given, with no null checks. The list reference is kept as-is, so it
     * stays shared with the caller.
     */
    public DocumentListModel(String authorizedNationalityCode, String categoryId, String documentType, String firstViewDateTime, Integer hintColorCode, String issueDate, String issuerUnitId, String issuerUnitName, String nationalityCode, String noticeOtherDataDescription, String noticeSignedData, String noticeText, String noticedDocCaseNo, String noticedDocNo, String noticedDocId, Long objectId, String personId, String subjectType, Integer viewCount, String webDateTime, String categoryTitle, List<AttachmentListModel> attachmentList, Integer origin) {
		
		this.authorizedNationalityCode = authorizedNationalityCode;
		this.categoryId = categoryId;
		this.documentType = documentType;
		this.firstViewDateTime = firstViewDateTime;
		this.hintColorCode = hintColorCode;
		this.issueDate = issueDate;
		this.issuerUnitId = issuerUnitId;
		this.issuerUnitName = issuerUnitName;
		this.nationalityCode = nationalityCode;
		this.noticeOtherDataDescription = noticeOtherDataDescription;
		this.noticeSignedData = noticeSignedData;
		this.noticeText = noticeText;
		this.noticedDocCaseNo = noticedDocCaseNo;
		this.noticedDocNo = noticedDocNo;
		this.noticedDocId = noticedDocId;
		this.objectId = objectId;
		this.personId = personId;
		this.subjectType = subjectType;
		this.viewCount = viewCount;
		this.webDateTime = webDateTime;
		this.categoryTitle = categoryTitle;
		this.attachmentList = attachmentList;
		this.origin = origin;
	}

    // Replaces every argument whose bit is set in mask with null.
    public DocumentListModel(String authorizedNationalityCode, String categoryId, String documentType, String firstViewDateTime, Integer hintColorCode, String issueDate, String issuerUnitId, String issuerUnitName, String nationalityCode, String noticeOtherDataDescription, String noticeSignedData, String noticeText, String noticedDocCaseNo, String noticedDocNo, String noticedDocId, Long objectId, String personId, String subjectType, Integer viewCount, String webDateTime, String categoryTitle, List attachmentList, Integer origin, int mask, DefaultConstructorMarker marker) {
        // Example: mask 18 is 2 + 16, so categoryId and hintColorCode become null and the other 21
        // arguments pass through unchanged. The marker argument is never read.
        this((mask & 1)!=0?(String)null:authorizedNationalityCode, (mask & 2)!=0?(String)null:categoryId, (mask & 4)!=0?(String)null:documentType, (mask & 8)!=0?(String)null:firstViewDateTime, (mask & 16)!=0?(Integer)null:hintColorCode, (mask & 32)!=0?(String)null:issueDate, (mask & 64)!=0?(String)null:issuerUnitId, (mask & 128)!=0?(String)null:issuerUnitName, (mask & 256)!=0?(String)null:nationalityCode, (mask & 512)!=0?(String)null:noticeOtherDataDescription, (mask & 1024)!=0?(String)null:noticeSignedData, (mask & 2048)!=0?(String)null:noticeText, (mask & 4096)!=0?(String)null:noticedDocCaseNo, (mask & 8192)!=0?(String)null:noticedDocNo, (mask & 16384)!=0?(String)null:noticedDocId, (mask & 32768)!=0?(Long)null:objectId, (mask & 65536)!=0?(String)null:personId, (mask & 131072)!=0?(String)null:subjectType, (mask & 262144)!=0?(Integer)null:viewCount, (mask & 524288)!=0?(String)null:webDateTime, (mask & 1048576)!=0?(String)null:categoryTitle, (mask & 2097152)!=0?(List)null:attachmentList, (mask & 4194304)!=0?(Integer)null:origin);
    }

    /**
     * The same reference returns true at once. Otherwise the other object must be a
     * DocumentListModel that matches on all 23 fields. Intrinsics.areEqual treats two nulls as
     * equal and otherwise calls equals on the left value, so attachmentList compares by List
     * equality and element order matters.
     */
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof DocumentListModel) {
                DocumentListModel model = (DocumentListModel)object;
                if (Intrinsics.areEqual(this.authorizedNationalityCode, model.authorizedNationalityCode) && Intrinsics.areEqual(this.categoryId, model.categoryId) && Intrinsics.areEqual(this.documentType, model.documentType) && Intrinsics.areEqual(this.firstViewDateTime, model.firstViewDateTime) && Intrinsics.areEqual(this.hintColorCode, model.hintColorCode) && Intrinsics.areEqual(this.issueDate, model.issueDate) && Intrinsics.areEqual(this.issuerUnitId, model.issuerUnitId) && Intrinsics.areEqual(this.issuerUnitName, model.issuerUnitName) && Intrinsics.areEqual(this.nationalityCode, model.nationalityCode) && Intrinsics.areEqual(this.noticeOtherDataDescription, model.noticeOtherDataDescription) && Intrinsics.areEqual(this.noticeSignedData, model.noticeSignedData) && Intrinsics.areEqual(this.noticeText, model.noticeText) && Intrinsics.areEqual(this.noticedDocCaseNo, model.noticedDocCaseNo) && Intrinsics.areEqual(this.noticedDocNo, model.noticedDocNo) && Intrinsics.areEqual(this.noticedDocId, model.noticedDocId) && Intrinsics.areEqual(this.objectId, model.objectId) && Intrinsics.areEqual(this.personId, model.personId) && Intrinsics.areEqual(this.subjectType, model.subjectType) && Intrinsics.areEqual(this.viewCount, model.viewCount) && Intrinsics.areEqual(this.webDateTime, model.webDateTime) && Intrinsics.areEqual(this.categoryTitle, model.categoryTitle) && Intrinsics.areEqual(this.attachmentList, model.attachmentList) && Intrinsics.areEqual(this.origin, model.origin)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the 23 field hashes in the same order that equals checks them: each step adds a
     * field's hash and multiplies by 31, null counts as 0, and int overflow wraps. An all-null
     * instance hashes to 0. If only origin is set, to 5, the hash is 5, because origin is added
     * last with no multiply.
     */
    public int hashCode() {
        String text = this.authorizedNationalityCode;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.categoryId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.documentType;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.firstViewDateTime;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Integer number = this.hintColorCode;
        result = (result + (number != null ? ((Object)number).hashCode() : 0)) * 31;
        text = this.issueDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.issuerUnitId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.issuerUnitName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.nationalityCode;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.noticeOtherDataDescription;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.noticeSignedData;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.noticeText;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.noticedDocCaseNo;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.noticedDocNo;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.noticedDocId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        Long id = this.objectId;
        result = (result + (id != null ? ((Object)id).hashCode() : 0)) * 31;
        text = this.personId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.subjectType;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.viewCount;
        result = (result + (number != null ? ((Object)number).hashCode() : 0)) * 31;
        text = this.webDateTime;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.categoryTitle;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List<AttachmentListModel> list = this.attachmentList;
        result = (result + (list != null ? ((Object)list).hashCode() : 0)) * 31;
        number = this.origin;
        return result + (number != null ? ((Object)number).hashCode() : 0);
    }

    /**
     * Prints the fields in the order equals uses them. The first field is labelled with its JSON
     * key rather than its field name, and attachmentList prints through the list's own toString.
     */
    public String toString() {
        return "DocumentListModel(autorizedNationalityCode=" + this.authorizedNationalityCode + ", categoryId=" + this.categoryId + ", documentType=" + this.documentType + ", firstViewDateTime=" + this.firstViewDateTime + ", hintColorCode=" + this.hintColorCode + ", issueDate=" + this.issueDate + ", issuerUnitId=" + this.issuerUnitId + ", issuerUnitName=" + this.issuerUnitName + ", nationalityCode=" + this.nationalityCode + ", noticeOtherDataDescription=" + this.noticeOtherDataDescription + ", noticeSignedData=" + this.noticeSignedData + ", noticeText=" + this.noticeText + ", noticedDocCaseNo=" + this.noticedDocCaseNo + ", noticedDocNo=" + this.noticedDocNo + ", noticedDocId=" + this.noticedDocId + ", objectId=" + this.objectId + ", personId=" + this.personId + ", subjectType=" + this.subjectType + ", viewCount=" + this.viewCount + ", webDateTime=" + this.webDateTime + ", categoryTitle=" + this.categoryTitle + ", attachmentList=" + this.attachmentList + ", origin=" + this.origin + ")";
    }


    /**
     * Rebuilds an instance by reading the parcel strictly in the order writeToParcel wrote it.
     */
    public static final class Creator implements android.os.Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            String authorizedNationalityCode = in.readString();
            String categoryId = in.readString();
            String documentType = in.readString();
            String firstViewDateTime = in.readString();
            Integer hintColorCode;
            // A nonzero flag means an int follows. Zero means the field was null and nothing more
            // was written for it.
            if(in.readInt() != 0) {
                hintColorCode = Integer.valueOf(in.readInt());
            } else
        {
                hintColorCode = null;
            }

            String issueDate = in.readString();
            String issuerUnitId = in.readString();
            String issuerUnitName = in.readString();
            String nationalityCode = in.readString();
            String noticeOtherDataDescription = in.readString();
            String noticeSignedData = in.readString();
            String noticeText = in.readString();
            String noticedDocCaseNo = in.readString();
            String noticedDocNo = in.readString();
            String noticedDocId = in.readString();
            Long objectId;
            if(in.readInt() != 0) {
                // The one field read with readLong, matching the writeLong on the writing side.
                objectId = Long.valueOf(in.readLong());
            } else
        {
                objectId = null;
            }

            String personId = in.readString();
            String subjectType = in.readString();
            Integer viewCount;
            if(in.readInt() != 0) {
                viewCount = Integer.valueOf(in.readInt());
            } else
        {
                viewCount = null;
            }

            String webDateTime = in.readString();
            String categoryTitle = in.readString();
            List<AttachmentListModel> attachmentList;
            // The count from the parcel sizes the ArrayList up front, and the loop counts it down
            // to zero, reading one AttachmentListModel per pass through that class's CREATOR. A
            // count of 0 yields an empty list that is not null.
            if(in.readInt() != 0) {
                int count = in.readInt();
                attachmentList = new ArrayList<>(count);

                for(; count != 0; count--) {
                    attachmentList.add((AttachmentListModel) AttachmentListModel.CREATOR.createFromParcel(in));
                }
            } else
        {
                attachmentList = null;
            }

            Integer origin;
            if(in.readInt() != 0) {
                origin = Integer.valueOf(in.readInt());
            } else
        {
                origin = null;
            }

            // Arguments follow the constructor's parameter order, which is also the parcel order.
            // Each local lines up with its parameter by name.
            return new DocumentListModel(authorizedNationalityCode, categoryId, documentType, firstViewDateTime, hintColorCode, issueDate, issuerUnitId, issuerUnitName, nationalityCode, noticeOtherDataDescription, noticeSignedData, noticeText, noticedDocCaseNo, noticedDocNo, noticedDocId, objectId, personId, subjectType, viewCount, webDateTime, categoryTitle, attachmentList, origin);
        }

        /**
         * Returns a DocumentListModel array of the given size with every slot null.
         */
        public final Object[] newArray(int size) {
            return new DocumentListModel[size];
        }
    }
}
