/*
 * Holds one page of file notifications: a list of document models, a total count, a nextData
 * string and a remaining count. Gson reads these from JSON by their annotated names, and the class
 * passes them between Android components as a Parcelable. writeToParcel writes the four fields in
 * declaration order and Creator.createFromParcel reads them back in that same order, so the two
 * must change together. The list and each count carry a 1-or-0 presence flag; nextData relies on
 * writeString's own null handling.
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

public final class FileNotificationDataModel implements Parcelable {
	@SerializedName("documentList")
	private final List<FileNotificationDocumentModel> documentList;
	@SerializedName("totalCount")
	private final Integer totalCount;
	@SerializedName("nextData")
	private final String nextData;
	@SerializedName("remaining")
	private final Integer remaining;

	/**
	 * Android reads this static field by name to unparcel instances. Its raw type means
	 * createFromParcel returns Object.
	 */
	public static final Parcelable.Creator CREATOR = new FileNotificationDataModel.Creator();

	public int describeContents() {
		return 0;
	}

	public FileNotificationDataModel() {
		// 15 sets the four low bits, one per argument, so every field starts null.
		this((List)null, (Integer)null, (String)null, (Integer)null, 15, (DefaultConstructorMarker)null);
	}

	public void writeToParcel(Parcel parcel, int flags) {
		List<FileNotificationDocumentModel> documentList = this.documentList;
		// A present list writes 1, its size, then each document through its own writeToParcel with
		// flags 0, so three documents give 1, 3 and three element blocks. A null list writes a
		// single 0, which keeps null and empty apart.
		if(documentList != null) {
			parcel.writeInt(1);
			parcel.writeInt(documentList.size());
			Iterator<FileNotificationDocumentModel> iterator = documentList.iterator();

			while(iterator.hasNext()) {
				FileNotificationDocumentModel document = iterator.next();
				document.writeToParcel(parcel, 0);
			}
		} else {
			parcel.writeInt(0);
		}

		// number is reused for both boxed counts. A totalCount of 12 writes 1, 12, while null
		// writes only 0.
		Integer number = this.totalCount;
		if(number != null) {
			parcel.writeInt(1);
			parcel.writeInt(number.intValue());
		} else {
			parcel.writeInt(0);
		}

		// No flag is written here because writeString records null itself.
		parcel.writeString(this.nextData);
		number = this.remaining;
		if(number != null) {
			parcel.writeInt(1);
			parcel.writeInt(number.intValue());
		} else {
			parcel.writeInt(0);
		}
	}

	public final List<FileNotificationDocumentModel> getDocumentList() {
		return this.documentList;
	}

	public final String getNextData() {
		return this.nextData;
	}

	public final Integer getRemaining() {
		return this.remaining;
	}

	public final Integer getTotalCount() {
		return this.totalCount;
	}

	public FileNotificationDataModel(List<FileNotificationDocumentModel> documentList, Integer totalCount, String nextData, Integer remaining) {
		super();
		this.documentList = documentList;
		this.totalCount = totalCount;
		this.nextData = nextData;
		this.remaining = remaining;
	}

	// Replaces every argument whose bit is set in mask with null.
	public FileNotificationDataModel(List documentList, Integer totalCount, String nextData, Integer remaining, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Example: mask 12 is 4 + 8, so nextData and remaining become null while documentList and
		// totalCount pass through.
		this((mask & 1) != 0 ? null : documentList, (mask & 2) != 0 ? null : totalCount, (mask & 4) != 0 ? null : nextData, (mask & 8) != 0 ? null : remaining);
	}

	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof FileNotificationDataModel) {
				FileNotificationDataModel model = (FileNotificationDataModel)other;
				if(Intrinsics.areEqual(this.documentList, model.documentList) && Intrinsics.areEqual(this.totalCount, model.totalCount) && Intrinsics.areEqual(this.nextData, model.nextData) && Intrinsics.areEqual(this.remaining, model.remaining)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	/**
	 * Folds documentList, totalCount, nextData and remaining in that order as result * 31 plus
	 * each hash, with null as 0. An all-null instance hashes to 0.
	 */
	public int hashCode() {
		List<FileNotificationDocumentModel> documentList = this.documentList;
		int result = (documentList != null?documentList.hashCode():0) * 31;
		Integer number = this.totalCount;
		result = (result + (number != null?((Object)number).hashCode():0)) * 31;
		String nextData = this.nextData;
		result = (result + (nextData != null?nextData.hashCode():0)) * 31;
		number = this.remaining;
		return result + (number != null?((Object)number).hashCode():0);
	}

	public String toString() {
		return "FileNotificationDataModel(documentList=" + this.documentList + ", totalCount=" + this.totalCount + ", nextData=" + this.nextData + ", remaining=" + this.remaining + ")";
	}


    public static final class Creator implements android.os.Parcelable.Creator {
		public final Object createFromParcel(Parcel parcel) {
			List<FileNotificationDocumentModel> documentList;
			// Flag 0 restores a null list. Otherwise the count sizes the ArrayList, and the loop
			// reads that many documents through FileNotificationDocumentModel.CREATOR. A count of
			// 0 gives an empty list that is not null.
			if(parcel.readInt() != 0) {
				int count = parcel.readInt();
				documentList = new ArrayList<>(count);

				for(; count != 0; count--) {
					documentList.add((FileNotificationDocumentModel)FileNotificationDocumentModel.CREATOR.createFromParcel(parcel));
				}
			} else {
				documentList = null;
			}

			Integer totalCount;
			// A nonzero flag means the int value follows. Zero means null and nothing more was
			// written for this field.
			if(parcel.readInt() != 0) {
				totalCount = Integer.valueOf(parcel.readInt());
			} else {
				totalCount = null;
			}

			// Read between the two counts, matching the position where writeToParcel wrote it.
			String nextData = parcel.readString();
			Integer remaining;
			if(parcel.readInt() != 0) {
				remaining = Integer.valueOf(parcel.readInt());
			} else {
				remaining = null;
			}

			// Hands the four values to the full constructor in the order they were read.
			return new FileNotificationDataModel(documentList, totalCount, nextData, remaining);
		}

		/**
		 * Returns a FileNotificationDataModel array of the given size with every slot null.
		 */
		public final Object[] newArray(int size) {
			return new FileNotificationDataModel[size];
		}
	}
}
