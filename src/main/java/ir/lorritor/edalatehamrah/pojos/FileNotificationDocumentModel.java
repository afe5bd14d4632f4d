/*
 * Holds four nullable strings read from the JSON keys caseNo, subNo, personPassword and unitName
 * through Gson, and passes them between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order, and the nested Creator reads them back in that same order, so
 * the two must change together. equals, hashCode and toString are all built from the same four
 * fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileNotificationDocumentModel implements Parcelable {
   @SerializedName("caseNo")
   private final String caseNo;

   @SerializedName("subNo")
   private final String subNo;

   @SerializedName("personPassword")
   private final String personPassword;

   @SerializedName("unitName")
   private final String unitName;

   /**
    * Android looks up this static field to rebuild instances from a Parcel; it hands back the
    * nested Creator below.
    */
   public static final Parcelable.Creator CREATOR = new FileNotificationDocumentModel.Creator();

   public final String getCaseNo() {
      return this.caseNo;
   }

   public final String getPersonPassword() {
      return this.personPassword;
   }

   public final String getSubNo() {
      return this.subNo;
   }

   public final String getUnitName() {
      return this.unitName;
   }

   public FileNotificationDocumentModel(String caseNo, String subNo, String personPassword, String unitName) {
      this.caseNo = caseNo;
      this.subNo = subNo;
      this.personPassword = personPassword;
      this.unitName = unitName;
   }

   // Uses null for every argument whose bit is set in mask.
   public FileNotificationDocumentModel(String caseNo, String subNo, String personPassword, String unitName, int mask, DefaultConstructorMarker marker) {
      // The marker argument is never read. Example: mask 5 (bits 1 and 4) nulls caseNo and
      // personPassword and keeps subNo and unitName as passed.
      this((mask & 1) != 0 ? null : caseNo, (mask & 2) != 0 ? null : subNo, (mask & 4) != 0 ? null : personPassword, (mask & 8) != 0 ? null : unitName);
   }

   public FileNotificationDocumentModel() {
      // Mask 15 is 1|2|4|8, so every bit is set and all four fields end up null.
      this((String)null, (String)null, (String)null, (String)null, 15, (DefaultConstructorMarker)null);
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      public final Object createFromParcel(Parcel in) {
         // Java evaluates the arguments left to right, so the four reads come back in field order.
         // readString returns null wherever writeString wrote null, so null fields survive the
         // round trip.
         return new FileNotificationDocumentModel(in.readString(), in.readString(), in.readString(), in.readString());
      }

      public final Object[] newArray(int size) {
         return new FileNotificationDocumentModel[size];
      }
   }

   public boolean equals(Object other) {
      // Identity returns true at once. Otherwise all four fields must match, and
      // Intrinsics.areEqual counts two nulls as equal.
      if (this != other) {
         if (other instanceof FileNotificationDocumentModel) {
            FileNotificationDocumentModel model = (FileNotificationDocumentModel)other;
            if (Intrinsics.areEqual(this.caseNo, model.caseNo) && Intrinsics.areEqual(this.subNo, model.subNo) && Intrinsics.areEqual(this.personPassword, model.personPassword) && Intrinsics.areEqual(this.unitName, model.unitName)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      String value = this.caseNo;
      int unitNameHash = 0;
      // Folds the fields in declaration order with multiplier 31, and a null field adds 0.
      // Example: with all four fields null the result is 0.
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.subNo;
      int hash = ((result + (value != null ? value.hashCode() : 0)) * 31);
      String text = this.personPassword;
      int passwordHash = (text != null ? text.hashCode() : 0);
      hash += passwordHash;
      hash *= 31;
      text = this.unitName;
      if (text != null) {
         unitNameHash = text.hashCode();
      }

      return hash + unitNameHash;
   }

   public String toString() {
      return "FileNotificationDocumentModel(caseNo=" + this.caseNo + ", subNo=" + this.subNo + ", personPassword=" + this.personPassword + ", unitName=" + this.unitName + ")";
   }

   public int describeContents() {
      return 0;
   }

   /**
    * The order must match createFromParcel exactly; swapping any two writes would put values into
    * the wrong fields on read.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.caseNo);
      parcel.writeString(this.subNo);
      parcel.writeString(this.personPassword);
      parcel.writeString(this.unitName);
   }
}
