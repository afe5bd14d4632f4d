package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "adminUser" block of a ticket. Parcelable because TicketDataModel writes it into its own
 * Parcel. No member of it is read in this tree, so nothing is written.
 */
public final class AdminUserModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public static final class Creator implements Parcelable.Creator<AdminUserModel> {
        @Override
        public final AdminUserModel createFromParcel(Parcel in) {
            return new AdminUserModel();
        }

        @Override
        public final AdminUserModel[] newArray(int size) {
            return new AdminUserModel[size];
        }
    }
}
