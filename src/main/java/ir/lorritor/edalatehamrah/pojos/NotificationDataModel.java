package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One notification entry. Parcelable because it travels inside a NotificationReqModel.
 */
public final class NotificationDataModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("id")
    private final String id;

    public NotificationDataModel(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
    }

    public static final class Creator implements Parcelable.Creator<NotificationDataModel> {
        @Override
        public final NotificationDataModel createFromParcel(Parcel in) {
            return new NotificationDataModel(in.readString());
        }

        @Override
        public final NotificationDataModel[] newArray(int size) {
            return new NotificationDataModel[size];
        }
    }
}
