/*
 * Holds one notification that Gson reads from JSON and that is passed between screens as a Parcel.
 * writeToParcel writes the four strings in field order, and Creator reads them back in that same
 * order. The two must change together, since a Parcel carries no field names.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One notification entry. Parcelable because it travels inside a NotificationReqModel.
 */
public final class NotificationDataModel implements Parcelable {
    /**
     * NotificationReqModel calls createFromParcel on this field directly, and Android finds it by
     * the name CREATOR, so both depend on it.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("id")
    private final String id;
    @SerializedName("title")
    private final String title;
    @SerializedName("message")
    private final String message;
    @SerializedName("persianCreatedAt")
    private final String persianCreatedAt;

    public NotificationDataModel(String id, String title, String message, String persianCreatedAt) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.persianCreatedAt = persianCreatedAt;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPersianCreatedAt() {
        return this.persianCreatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.message);
        // Any of these strings may be null, and writeString and readString carry a null through
        // unchanged.
        parcel.writeString(this.persianCreatedAt);
    }

    public static final class Creator implements Parcelable.Creator<NotificationDataModel> {
        @Override
        public final NotificationDataModel createFromParcel(Parcel in) {
            // The reads follow the write order (id, title, message, persianCreatedAt) because Java
            // evaluates arguments left to right.
            return new NotificationDataModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public final NotificationDataModel[] newArray(int size) {
            return new NotificationDataModel[size];
        }
    }
}
