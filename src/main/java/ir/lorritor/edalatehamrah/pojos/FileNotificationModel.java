/*
 * Pairs a FileNotificationDataModel under the JSON key data with a MetaSeenModel under meta, as
 * mapped by Gson. Both parts are nullable and are exposed only through getters. equals and
 * hashCode defer to the nested types.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileNotificationModel {
   @SerializedName("data")
   private final FileNotificationDataModel data;

   @SerializedName("meta")
   private final MetaSeenModel meta;

   public final FileNotificationDataModel getData() {
      return this.data;
   }

   public final MetaSeenModel getMeta() {
      return this.meta;
   }

   public FileNotificationModel(FileNotificationDataModel data, MetaSeenModel meta) {
      this.data = data;
      this.meta = meta;
   }

   // Uses null for every argument whose bit is set in mask.
   public FileNotificationModel(FileNotificationDataModel data, MetaSeenModel meta, int mask, DefaultConstructorMarker marker) {
      // The marker is ignored. Example: mask 2 keeps data and nulls meta.
      this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
   }

   public FileNotificationModel() {
      // Mask 3 sets bits 1 and 2, so both parts are null.
      this((FileNotificationDataModel)null, (MetaSeenModel)null, 3, (DefaultConstructorMarker)null);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FileNotificationModel) {
            FileNotificationModel model = (FileNotificationModel)other;
            // Equality depends on the equals of FileNotificationDataModel and MetaSeenModel; two
            // null parts count as equal.
            if (Intrinsics.areEqual(this.data, model.data) && Intrinsics.areEqual(this.meta, model.meta)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      FileNotificationDataModel dataValue = this.data;
      int metaHash = 0;
      // The result is 31 * hash(data) + hash(meta), with 0 for a null part. Example: data null and
      // meta null give 0.
      int result = (dataValue != null ? dataValue.hashCode() : 0) * 31;
      MetaSeenModel metaValue = this.meta;
      if (metaValue != null) {
         metaHash = metaValue.hashCode();
      }

      return result + metaHash;
   }

   public String toString() {
      return "FileNotificationModel(data=" + this.data + ", meta=" + this.meta + ")";
   }
}
