/*
 * Carries request filters and sort options under the JSON keys shown on each field, serialized by
 * Gson and passed between components as a Parcelable. Five fields are final. ascending and
 * orderColumn have setters, so sorting can be changed on an existing instance. isActiveSearch is
 * mutable but only the constructor assigns it here. writeToParcel and the nested Creator must keep
 * one shared layout: each Boolean is written as a presence int followed, if present, by a 0/1
 * value int, and each String is written directly.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileNotificationReqModel implements Parcelable {
   @SerializedName("archivedCase")
   private final Boolean archivedCase;

   @SerializedName("liveCase")
   private final Boolean liveCase;

   @SerializedName("caseNumber")
   private final String caseNumber;

   @SerializedName("fromDate")
   private final String fromDate;

   @SerializedName("toDate")
   private final String toDate;

   /**
    * Because this field and orderColumn can change through their setters, equals and hashCode can
    * give different results for the same instance before and after a setter call.
    */
   @SerializedName("ascending")
   private Boolean ascending;

   @SerializedName("orderColumn")
   private String orderColumn;

   /**
    * Not final, yet no method in this class other than the constructor writes it.
    */
   @SerializedName("isActiveSearch")
   private Boolean isActiveSearch;

   /**
    * Android reads this static field to rebuild instances; it delegates to the nested Creator.
    */
   public static final Parcelable.Creator CREATOR = new FileNotificationReqModel.Creator();

   public final Boolean getArchivedCase() {
      return this.archivedCase;
   }

   public final Boolean getAscending() {
      return this.ascending;
   }

   public final String getCaseNumber() {
      return this.caseNumber;
   }

   public final String getFromDate() {
      return this.fromDate;
   }

   public final Boolean getLiveCase() {
      return this.liveCase;
   }

   public final String getOrderColumn() {
      return this.orderColumn;
   }

   public final String getToDate() {
      return this.toDate;
   }

   public final Boolean getIsActiveSearch() {
      return this.isActiveSearch;
   }

   public final void setAscending(Boolean ascending) {
      this.ascending = ascending;
   }

   public final void setOrderColumn(String orderColumn) {
      this.orderColumn = orderColumn;
   }

   public FileNotificationReqModel(Boolean archivedCase, Boolean liveCase, String caseNumber, String fromDate, String toDate, Boolean ascending, String orderColumn, Boolean isActiveSearch) {
      this.archivedCase = archivedCase;
      this.liveCase = liveCase;
      this.caseNumber = caseNumber;
      this.fromDate = fromDate;
      this.toDate = toDate;
      this.ascending = ascending;
      this.orderColumn = orderColumn;
      this.isActiveSearch = isActiveSearch;
   }

   // Uses null for every argument whose bit is set in mask.
   public FileNotificationReqModel(Boolean archivedCase, Boolean liveCase, String caseNumber, String fromDate, String toDate, Boolean ascending, String orderColumn, Boolean isActiveSearch, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 2, 4, 8, 16, 32, 64 and 128 map to the eight arguments in order, and the marker is
      // ignored. Example: mask 96 (32+64) nulls ascending and orderColumn and keeps the rest.
      this((mask & 1) != 0 ? null : archivedCase, (mask & 2) != 0 ? null : liveCase, (mask & 4) != 0 ? null : caseNumber, (mask & 8) != 0 ? null : fromDate,
            (mask & 16) != 0 ? null : toDate, (mask & 32) != 0 ? null : ascending, (mask & 64) != 0 ? null : orderColumn,
            (mask & 128) != 0 ? null : isActiveSearch);
   }

   public FileNotificationReqModel() {
      // Mask 255 sets all eight bits, so every field is null.
      this((Boolean)null, (Boolean)null, (String)null, (String)null, (String)null, (Boolean)null, (String)null, (Boolean)null, 255, (DefaultConstructorMarker)null);
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      public final Object createFromParcel(Parcel in) {
         // Arguments are evaluated left to right, so the reads follow field order. For each
         // Boolean the first int says whether a value follows: 0 yields null and consumes one int,
         // while 1 then 0 yields false and 1 then 1 yields true. The second readInt runs only when
         // the first is nonzero.
         return new FileNotificationReqModel(in.readInt() != 0 ? (in.readInt() != 0) : null, in.readInt() != 0 ? (in.readInt() != 0) : null, in.readString(), in.readString(), in.readString(), in.readInt() != 0 ? (in.readInt() != 0) : null, in.readString(), in.readInt() != 0 ? (in.readInt() != 0) : null);
      }

      public final Object[] newArray(int size) {
         return new FileNotificationReqModel[size];
      }
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FileNotificationReqModel) {
            FileNotificationReqModel model = (FileNotificationReqModel)other;
            // All eight fields take part, including the three mutable ones; two nulls count as
            // equal.
            if (Intrinsics.areEqual(this.archivedCase, model.archivedCase) && Intrinsics.areEqual(this.liveCase, model.liveCase) && Intrinsics.areEqual(this.caseNumber, model.caseNumber) && Intrinsics.areEqual(this.fromDate, model.fromDate) && Intrinsics.areEqual(this.toDate, model.toDate) && Intrinsics.areEqual(this.ascending, model.ascending) && Intrinsics.areEqual(this.orderColumn, model.orderColumn) && Intrinsics.areEqual(this.isActiveSearch, model.isActiveSearch)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Folds the eight fields in declaration order with multiplier 31, and a null field adds 0.
      // Example: if only archivedCase is set to true, the result is Boolean.hashCode(true), which
      // is 1231, multiplied by 31 seven times with int overflow wrapping.
      Boolean flag = this.archivedCase;
      int emptyHash = 0;
      int result = (flag != null ? flag.hashCode() : 0) * 31;
      flag = this.liveCase;
      int hash = ((result + (flag != null ? flag.hashCode() : 0)) * 31);
      String text = this.caseNumber;
      hash += (text != null ? text.hashCode() : 0);
      hash *= 31;
      text = this.fromDate;
      int textHash;
      if (text != null) {
         textHash = text.hashCode();
      } else {
         textHash = 0;
      }

      hash = ((hash + textHash) * 31);
      text = this.toDate;
      if (text != null) {
         textHash = text.hashCode();
      } else {
         textHash = 0;
      }

      // No multiply happens here; the next step multiplies result by 31 before adding ascending,
      // so the fold stays one 31 step per field.
      result = hash + textHash;
      flag = this.ascending;
      int ascendingHash;
      if (flag != null) {
         ascendingHash = flag.hashCode();
      } else {
         ascendingHash = 0;
      }

      hash = (result * 31) + ascendingHash;
      text = this.orderColumn;
      int orderColumnHash;
      if (text != null) {
         orderColumnHash = text.hashCode();
      } else {
         orderColumnHash = 0;
      }

      result = (hash * 31) + orderColumnHash;
      flag = this.isActiveSearch;
      int activeSearchHash = emptyHash;
      if (flag != null) {
         activeSearchHash = flag.hashCode();
      }

      return result * 31 + activeSearchHash;
   }

   public String toString() {
      return "FileNotificationReqModel(archivedCase=" + this.archivedCase + ", liveCase=" + this.liveCase + ", caseNumber=" + this.caseNumber + ", fromDate=" + this.fromDate + ", toDate=" + this.toDate + ", ascending=" + this.ascending + ", orderColumn=" + this.orderColumn + ", isActiveSearch=" + this.isActiveSearch + ")";
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // For each Boolean, writes 1 and then 1 or 0 for the value; a null writes a single 0.
      // createFromParcel reads the same pairs.
      Boolean value = this.archivedCase;
      if (value != null) {
         parcel.writeInt(1);
         parcel.writeInt(value ? 1 : 0);
      } else {
         parcel.writeInt(0);
      }

      value = this.liveCase;
      if (value != null) {
         parcel.writeInt(1);
         parcel.writeInt(value ? 1 : 0);
      } else {
         parcel.writeInt(0);
      }

      // Strings go straight to writeString, which carries null without a separate presence int.
      parcel.writeString(this.caseNumber);
      parcel.writeString(this.fromDate);
      parcel.writeString(this.toDate);
      value = this.ascending;
      if (value != null) {
         parcel.writeInt(1);
         parcel.writeInt(value ? 1 : 0);
      } else {
         parcel.writeInt(0);
      }

      // Written between ascending and isActiveSearch to match the read order in createFromParcel.
      parcel.writeString(this.orderColumn);
      value = this.isActiveSearch;
      if (value != null) {
         parcel.writeInt(1);
         parcel.writeInt(value ? 1 : 0);
      } else {
         parcel.writeInt(0);
      }

   }
}
