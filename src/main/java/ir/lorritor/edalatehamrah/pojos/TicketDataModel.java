/*
 * Represents one ticket, with title, department, body, status, response, an AdminUserModel and
 * creation and close times, filled by Gson from JSON and passed between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the nested Creator rebuilds
 * an instance by reading them back in that same order, with an int flag marking whether an
 * AdminUserModel follows. equals, hashCode and toString cover all ten fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TicketDataModel implements Parcelable {
   @SerializedName("id")
   private final String id;
   @SerializedName("title")
   private final String title;
   @SerializedName("department")
   private final String department;
   @SerializedName("body")
   private final String body;
   @SerializedName("status")
   private final String status;
   @SerializedName("response")
   private final String response;
   /**
    * The only non-String field; in a parcel, null is written as the flag 0 with nothing after it.
    */
   @SerializedName("adminUser")
   private final AdminUserModel adminUser;
   /**
    * createdAt and persianCreatedAt are two independent strings, and nothing here converts one
    * into the other.
    */
   @SerializedName("createdAt")
   private final String createdAt;
   @SerializedName("persianCreatedAt")
   private final String persianCreatedAt;
   @SerializedName("closeTime")
   private final String closeTime;
   /**
    * Android's Parcelable contract looks up a public static field with exactly this name to
    * rebuild instances, so renaming or removing it breaks unparcelling.
    */
   public static final Parcelable.Creator CREATOR = new Creator();

   public final AdminUserModel getAdminUser() {
      return this.adminUser;
   }

   public final String getBody() {
      return this.body;
   }

   public final String getCloseTime() {
      return this.closeTime;
   }

   public final String getDepartment() {
      return this.department;
   }

   public final String getPersianCreatedAt() {
      return this.persianCreatedAt;
   }

   public final String getResponse() {
      return this.response;
   }

   public final String getStatus() {
      return this.status;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * Stores all ten arguments as given, nulls included; adminUser is kept by reference.
    */
   public TicketDataModel(String id, String title, String department, String body, String status, String response, AdminUserModel adminUser, String createdAt, String persianCreatedAt, String closeTime) {
      this.id = id;
      this.title = title;
      this.department = department;
      this.body = body;
      this.status = status;
      this.response = response;
      this.adminUser = adminUser;
      this.createdAt = createdAt;
      this.persianCreatedAt = persianCreatedAt;
      this.closeTime = closeTime;
   }

   // Each set bit in the mask replaces the matching argument with its default value
   public TicketDataModel(String id, String title, String department, String body, String status, String response, AdminUserModel adminUser, String createdAt, String persianCreatedAt, String closeTime, int mask, DefaultConstructorMarker marker) {
      // Example: a mask of 64 (bit 6) nulls only adminUser, and 512 nulls only closeTime.
      this((mask & 1) != 0 ? null : id,
            (mask & 2) != 0 ? null : title,
            (mask & 4) != 0 ? null : department,
            (mask & 8) != 0 ? null : body,
            (mask & 16) != 0 ? null : status,
            (mask & 32) != 0 ? null : response,
            (mask & 64) != 0 ? null : adminUser,
            (mask & 128) != 0 ? null : createdAt,
            (mask & 256) != 0 ? null : persianCreatedAt,
            (mask & 512) != 0 ? null : closeTime);
   }

   public TicketDataModel() {
      // 1023 is 2^10 - 1, so all ten fields start null.
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (AdminUserModel)null, (String)null, (String)null, (String)null, 1023, (DefaultConstructorMarker)null);
   }

   /**
    * Returning 0 declares that the flattened form carries no special objects such as file
    * descriptors.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * Same reference gives true and any other class gives false; adminUser is compared through
    * AdminUserModel.equals, and two nulls count as equal.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TicketDataModel) {
            TicketDataModel that = (TicketDataModel)other;
            if (!Intrinsics.areEqual(this.id, that.id) || !Intrinsics.areEqual(this.title, that.title) || !Intrinsics.areEqual(this.department, that.department) || !Intrinsics.areEqual(this.body, that.body) || !Intrinsics.areEqual(this.status, that.status) || !Intrinsics.areEqual(this.response, that.response) || !Intrinsics.areEqual(this.adminUser, that.adminUser) || !Intrinsics.areEqual(this.createdAt, that.createdAt) || !Intrinsics.areEqual(this.persianCreatedAt, that.persianCreatedAt) || !Intrinsics.areEqual(this.closeTime, that.closeTime)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   /**
    * Folds the ten field hashes as result * 31 + next, with null as 0; adminUser contributes
    * AdminUserModel.hashCode, and the all-null default instance hashes to 0.
    */
   public int hashCode() {
      String value = this.id;
      int closeTimeHash = 0;
      int idHash;
      if (value != null) {
         idHash = value.hashCode();
      } else {
         idHash = 0;
      }

      value = this.title;
      int titleHash;
      if (value != null) {
         titleHash = value.hashCode();
      } else {
         titleHash = 0;
      }

      value = this.department;
      int departmentHash;
      if (value != null) {
         departmentHash = value.hashCode();
      } else {
         departmentHash = 0;
      }

      value = this.body;
      int bodyHash;
      if (value != null) {
         bodyHash = value.hashCode();
      } else {
         bodyHash = 0;
      }

      value = this.status;
      int statusHash;
      if (value != null) {
         statusHash = value.hashCode();
      } else {
         statusHash = 0;
      }

      value = this.response;
      int responseHash;
      if (value != null) {
         responseHash = value.hashCode();
      } else {
         responseHash = 0;
      }

      AdminUserModel admin = this.adminUser;
      int adminUserHash;
      if (admin != null) {
         adminUserHash = admin.hashCode();
      } else {
         adminUserHash = 0;
      }

      value = this.createdAt;
      int createdAtHash;
      if (value != null) {
         createdAtHash = value.hashCode();
      } else {
         createdAtHash = 0;
      }

      value = this.persianCreatedAt;
      int persianCreatedAtHash;
      if (value != null) {
         persianCreatedAtHash = value.hashCode();
      } else {
         persianCreatedAtHash = 0;
      }

      value = this.closeTime;
      if (value != null) {
         closeTimeHash = value.hashCode();
      }

      // id ends up multiplied by 31^9 and closeTime is added last; a new field must join both this
      // sum and equals.
      return (persianCreatedAtHash + (createdAtHash + (adminUserHash + (responseHash + (statusHash + (bodyHash + (departmentHash + (titleHash + (idHash + 0) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31 + closeTimeHash;
   }

   public String toString() {
      return "TicketDataModel(id=" + this.id + ", title=" + this.title + ", department=" + this.department + ", body=" + this.body + ", status=" + this.status + ", response=" + this.response + ", adminUser=" + this.adminUser + ", createdAt=" + this.createdAt + ", persianCreatedAt=" + this.persianCreatedAt + ", closeTime=" + this.closeTime + ")";
   }

   /**
    * The write order is a contract with Creator.createFromParcel: six strings, the admin flag with
    * optional admin data, then three strings; a new field must be written and read at the same
    * position. The flags argument is not used, and the nested user is written with 0.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.id);
      parcel.writeString(this.title);
      parcel.writeString(this.department);
      parcel.writeString(this.body);
      parcel.writeString(this.status);
      parcel.writeString(this.response);
      AdminUserModel adminUser = this.adminUser;
      // A leading flag tells the reader whether an admin user follows
      if (adminUser != null) {
         parcel.writeInt(1);
         adminUser.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      // These three strings come after the admin block, and the reader expects them there.
      parcel.writeString(this.createdAt);
      parcel.writeString(this.persianCreatedAt);
      parcel.writeString(this.closeTime);
   }

   /**
    * Declared with the raw Creator type, so createFromParcel returns Object and callers cast it to
    * TicketDataModel.
    */
   public static final class Creator implements android.os.Parcelable.Creator {
      public final Object createFromParcel(Parcel in) {
         // Java evaluates constructor arguments left to right, so the reads follow the parcel
         // order; the readInt in the adminUser position consumes the flag, and when it is 0 no
         // admin data is read and adminUser is null.
         return new TicketDataModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0 ? (AdminUserModel)AdminUserModel.CREATOR.createFromParcel(in) : null, in.readString(), in.readString(), in.readString());
      }

      /**
       * Returns a TicketDataModel array of the given size whose slots are all null.
       */
      public final Object[] newArray(int size) {
         return new TicketDataModel[size];
      }
   }
}
