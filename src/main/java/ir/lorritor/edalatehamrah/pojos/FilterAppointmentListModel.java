/*
 * Holds a nullable list of AppointmentListDataModel items together with nine nullable scalars read
 * from the JSON keys shown on the fields, and passes them between Android components as a
 * Parcelable. writeToParcel writes the list first, as a presence int, a size and then each element
 * through the element's own writeToParcel. The scalars follow in declaration order. The nested
 * Creator reads back the same layout using AppointmentListDataModel.CREATOR for the elements.
 * Every field is final and is set only through the constructors.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @property appointmentList List<AppointmentListDataModel>?  nullable
 * @property total Int? nullable
 * @property searchType String? nullable
 * @property fromDate String? nullable
 * @property toDate String?  nullable
 * @property code String?  nullable
 * @property isActiveSearch Boolean? nullable
 */
public final class FilterAppointmentListModel implements Parcelable {
   /**
    * The JSON key starts with a capital letter while the field does not; toString prints the key
    * spelling.
    */
   @SerializedName("AppointmentList")
   private final List<AppointmentListDataModel> appointmentList;

   @SerializedName("total")
   private final Integer total;

   @SerializedName("searchType")
   private final String searchType;

   @SerializedName("fromDate")
   private final String fromDate;

   @SerializedName("toDate")
   private final String toDate;

   @SerializedName("code")
   private final String code;

   @SerializedName("isActiveSearch")
   private final Boolean isActiveSearch;

   @SerializedName("nextUrl")
   private final String nextUrl;

   @SerializedName("remaining")
   private final Integer remaining;

   @SerializedName("isFirstView")
   private final Boolean isFirstView;

   /**
    * Android reads this static field to rebuild instances; it hands back the nested Creator.
    */
   public static final Parcelable.Creator CREATOR = new FilterAppointmentListModel.Creator();

   public final List<AppointmentListDataModel> getAppointmentList() {
      return this.appointmentList;
   }

   public final String getCode() {
      return this.code;
   }

   public final String getFromDate() {
      return this.fromDate;
   }

   public final String getNextUrl() {
      return this.nextUrl;
   }

   public final Integer getRemaining() {
      return this.remaining;
   }

   public final String getSearchType() {
      return this.searchType;
   }

   public final String getToDate() {
      return this.toDate;
   }

   public final Integer getTotal() {
      return this.total;
   }

   public final Boolean getIsActiveSearch() {
      return this.isActiveSearch;
   }

   public final Boolean getIsFirstView() {
      return this.isFirstView;
   }

   public FilterAppointmentListModel(List<AppointmentListDataModel> appointmentList, Integer total, String searchType, String fromDate, String toDate, String code, Boolean isActiveSearch, String nextUrl, Integer remaining, Boolean isFirstView) {
      this.appointmentList = appointmentList;
      this.total = total;
      this.searchType = searchType;
      this.fromDate = fromDate;
      this.toDate = toDate;
      this.code = code;
      this.isActiveSearch = isActiveSearch;
      this.nextUrl = nextUrl;
      this.remaining = remaining;
      this.isFirstView = isFirstView;
   }

   // Uses null for every argument whose bit is set in mask.
   public FilterAppointmentListModel(List appointmentList, Integer total, String searchType, String fromDate, String toDate, String code, Boolean isActiveSearch, String nextUrl, Integer remaining, Boolean isFirstView, int mask, DefaultConstructorMarker marker) {
      // Bits 1 through 512 map to the ten arguments in order, and the marker is ignored. Example:
      // mask 384 (128+256) nulls nextUrl and remaining and keeps the rest.
      this((mask & 1) != 0 ? null : appointmentList, (mask & 2) != 0 ? null : total, (mask & 4) != 0 ? null : searchType,
            (mask & 8) != 0 ? null : fromDate, (mask & 16) != 0 ? null : toDate, (mask & 32) != 0 ? null : code,
            (mask & 64) != 0 ? null : isActiveSearch, (mask & 128) != 0 ? null : nextUrl, (mask & 256) != 0 ? null : remaining,
            (mask & 512) != 0 ? null : isFirstView);
   }

   public FilterAppointmentListModel() {
      // Mask 1023 sets all ten bits, so every field is null.
      this((List)null, (Integer)null, (String)null, (String)null, (String)null, (String)null, (Boolean)null, (String)null, (Integer)null, (Boolean)null, 1023, (DefaultConstructorMarker)null);
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      public final Object createFromParcel(Parcel in) {
         // The list stays null when the presence int is 0. Otherwise the next int is the element
         // count, and a count of 0 gives an empty list rather than null.
         Object list = null;
         if (in.readInt() != 0) {
            int count = in.readInt();
            ArrayList items = new ArrayList(count);

            // Counts down from count and decodes one element per pass, consuming exactly the bytes
            // that element's writeToParcel produced.
            while(count != 0) {
               items.add(AppointmentListDataModel.CREATOR.createFromParcel(in));
               --count;
            }

            list = items;
         }

         // After the list, the remaining fields are read left to right in declaration order. Each
         // Integer or Boolean is a presence int plus a value int read only when the presence int
         // is nonzero; for example 1 then 7 gives total 7, and a lone 0 gives null.
         return new FilterAppointmentListModel((List)list, in.readInt() != 0 ? in.readInt() : null, in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0 ? (in.readInt() != 0) : null, in.readString(), in.readInt() != 0 ? in.readInt() : null, in.readInt() != 0 ? (in.readInt() != 0) : null);
      }

      public final Object[] newArray(int size) {
         return new FilterAppointmentListModel[size];
      }
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FilterAppointmentListModel) {
            FilterAppointmentListModel model = (FilterAppointmentListModel)other;
            // The list is compared with List.equals, which checks size, order and each element's
            // equals. All ten fields must match, and two nulls count as equal.
            if (Intrinsics.areEqual(this.appointmentList, model.appointmentList) && Intrinsics.areEqual(this.total, model.total) && Intrinsics.areEqual(this.searchType, model.searchType) && Intrinsics.areEqual(this.fromDate, model.fromDate) && Intrinsics.areEqual(this.toDate, model.toDate) && Intrinsics.areEqual(this.code, model.code) && Intrinsics.areEqual(this.isActiveSearch, model.isActiveSearch) && Intrinsics.areEqual(this.nextUrl, model.nextUrl) && Intrinsics.areEqual(this.remaining, model.remaining) && Intrinsics.areEqual(this.isFirstView, model.isFirstView)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      List list = this.appointmentList;
      int emptyHash = 0;
      // Folds the ten fields in declaration order with multiplier 31, and a null field adds 0.
      // Example: if only total is set to 5, Integer.hashCode gives 5, which is then multiplied by
      // 31 eight times before the final unmultiplied add of isFirstView's hash.
      int result = (list != null ? list.hashCode() : 0) * 31;
      Integer number = this.total;
      int fieldHash;
      if (number != null) {
         fieldHash = number.hashCode();
      } else {
         fieldHash = 0;
      }

      result = ((result + fieldHash) * 31);
      String text = this.searchType;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = ((result + fieldHash) * 31);
      text = this.fromDate;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = ((result + fieldHash) * 31);
      text = this.toDate;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = ((result + fieldHash) * 31);
      text = this.code;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = ((result + fieldHash) * 31);
      Boolean flag = this.isActiveSearch;
      int valueHash;
      if (flag != null) {
         valueHash = flag.hashCode();
      } else {
         valueHash = 0;
      }

      result = (result + valueHash) * 31;
      text = this.nextUrl;
      if (text != null) {
         valueHash = text.hashCode();
      } else {
         valueHash = 0;
      }

      result = ((result + valueHash) * 31);
      number = this.remaining;
      if (number != null) {
         valueHash = number.hashCode();
      } else {
         valueHash = 0;
      }

      result = (result + valueHash) * 31;
      Boolean firstView = this.isFirstView;
      valueHash = emptyHash;
      if (firstView != null) {
         valueHash = firstView.hashCode();
      }

      // isFirstView is added last without a trailing multiply, matching the other fields' fold.
      return result + valueHash;
   }

   public String toString() {
      return "FilterAppointmentListModel(AppointmentList=" + this.appointmentList + ", total=" + this.total + ", searchType=" + this.searchType + ", fromDate=" + this.fromDate + ", toDate=" + this.toDate + ", code=" + this.code + ", isActiveSearch=" + this.isActiveSearch + ", nextUrl=" + this.nextUrl + ", remaining=" + this.remaining + ", isFirstView=" + this.isFirstView + ")";
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // A present list writes 1, then its size, then each element with flags 0. A null list writes
      // a single 0. The size must come before the elements because createFromParcel uses it as the
      // loop count.
      List appointments = this.appointmentList;
      if (appointments != null) {
         parcel.writeInt(1);
         parcel.writeInt(appointments.size());
         Iterator iterator = appointments.iterator();

         while(iterator.hasNext()) {
            ((AppointmentListDataModel)iterator.next()).writeToParcel(parcel, 0);
         }
      } else {
         parcel.writeInt(0);
      }

      // An Integer becomes 1 followed by its value, or a single 0 when null; the same scheme is
      // used for remaining.
      Integer number = this.total;
      if (number != null) {
         parcel.writeInt(1);
         parcel.writeInt(number);
      } else {
         parcel.writeInt(0);
      }

      parcel.writeString(this.searchType);
      parcel.writeString(this.fromDate);
      parcel.writeString(this.toDate);
      parcel.writeString(this.code);
      // A Boolean becomes 1 followed by 1 for true or 0 for false, or a single 0 when null.
      Boolean flag = this.isActiveSearch;
      int flagValue;
      if (flag != null) {
         parcel.writeInt(1);
         flagValue = 0;
         if (flag) {
            flagValue = 1;
         }

         parcel.writeInt(flagValue);
      } else {
         parcel.writeInt(0);
      }

      parcel.writeString(this.nextUrl);
      number = this.remaining;
      if (number != null) {
         parcel.writeInt(1);
         parcel.writeInt(number);
      } else {
         parcel.writeInt(0);
      }

      // isFirstView is written last, matching the final read in createFromParcel.
      flag = this.isFirstView;
      if (flag != null) {
         parcel.writeInt(1);
         flagValue = 0;
         if (flag) {
            flagValue = 1;
         }

         parcel.writeInt(flagValue);
      } else {
         parcel.writeInt(0);
      }

   }
}
