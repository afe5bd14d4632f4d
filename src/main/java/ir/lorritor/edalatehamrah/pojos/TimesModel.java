/*
 * Describes one time slot: a time string and a reserved flag, both read from JSON, plus a mutable
 * isSelect flag that callers change through setSelect. isSelect is the only mutable field and the
 * only one whose default is not null. equals and hashCode include it, so a change in selection
 * changes both.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimesModel {
   @SerializedName("time")
   private final String time;
   @SerializedName("reserved")
   private final Boolean reserved;
   /**
    * Not final, unlike the other two fields; it is still mapped from the "isSelect" JSON key.
    */
   @SerializedName("isSelect")
   private Boolean isSelect;

   public final Boolean getReserved() {
      return this.reserved;
   }

   public final String getTime() {
      return this.time;
   }

   /**
    * Returns the boxed value, which can be null when it was set to null or passed as null to the
    * full constructor, so unboxing it straight into a boolean can throw NullPointerException.
    */
   public final Boolean isSelect() {
      return this.isSelect;
   }

   /**
    * Changes equals and hashCode, so an instance must not be changed while it sits in a hash-based
    * set or serves as a map key.
    */
   public final void setSelect(Boolean select) {
      this.isSelect = select;
   }

   public TimesModel(String time, Boolean reserved, Boolean isSelect) {
      this.time = time;
      this.reserved = reserved;
      this.isSelect = isSelect;
   }

   // Each set bit in the mask replaces the matching argument with its default value; selection defaults to false
   public TimesModel(String time, Boolean reserved, Boolean isSelect, int mask, DefaultConstructorMarker marker) {
      // Example: mask 7 gives time null, reserved null and isSelect Boolean.FALSE; a mask of 4
      // alone keeps time and reserved and sets isSelect to FALSE.
      this((mask & 1) != 0 ? null : time, (mask & 2) != 0 ? null : reserved, (mask & 4) != 0 ? Boolean.FALSE : isSelect);
   }

   public TimesModel() {
      // When Gson builds an instance through this constructor, an isSelect key missing from the
      // JSON leaves the value FALSE rather than null.
      this((String)null, (Boolean)null, (Boolean)null, 7, (DefaultConstructorMarker)null);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TimesModel) {
            TimesModel that = (TimesModel)other;
            if (!Intrinsics.areEqual(this.time, that.time) || !Intrinsics.areEqual(this.reserved, that.reserved) || !Intrinsics.areEqual(this.isSelect, that.isSelect)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      String value = this.time;
      int selectHash = 0;
      int timeHash;
      if (value != null) {
         timeHash = value.hashCode();
      } else {
         timeHash = 0;
      }

      Boolean flag = this.reserved;
      int reservedHash;
      if (flag != null) {
         reservedHash = flag.hashCode();
      } else {
         reservedHash = 0;
      }

      flag = this.isSelect;
      if (flag != null) {
         selectHash = flag.hashCode();
      }

      // For the default instance this is (0 * 31 + 0) * 31 + Boolean.FALSE.hashCode() = 1237, and
      // it becomes 1231 after setSelect(true).
      return ((timeHash + 0) * 31 + reservedHash) * 31 + selectHash;
   }

   public String toString() {
      return "TimesModel(time=" + this.time + ", reserved=" + this.reserved + ", isSelect=" + this.isSelect + ")";
   }
}
