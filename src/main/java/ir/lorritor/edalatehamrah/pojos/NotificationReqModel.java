package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Carries one notification and an int type to the notification view. The notification may be
 * null, and a null survives a Parcel round trip as null.
 */
public final class NotificationReqModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();

    @SerializedName("notification")
    private final NotificationDataModel notification;
    @SerializedName("type")
    private final int type;

    public NotificationReqModel(NotificationDataModel notification, int type) {
        this.notification = notification;
        this.type = type;
    }

    public final NotificationDataModel getNotification() {
        return this.notification;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A presence int precedes the notification, so the reader can tell a null one apart.
        if (this.notification != null) {
            parcel.writeInt(1);
            this.notification.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.type);
    }

    public static final class Creator implements Parcelable.Creator<NotificationReqModel> {
        @Override
        public final NotificationReqModel createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads follow the write order.
            return new NotificationReqModel(in.readInt() != 0 ? (NotificationDataModel) NotificationDataModel.CREATOR.createFromParcel(in) : null, in.readInt());
        }

        @Override
        public final NotificationReqModel[] newArray(int size) {
            return new NotificationReqModel[size];
        }
    }
}
