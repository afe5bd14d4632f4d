/*
 * Pairs a FileSignificationDataModel under the JSON key data with a MetaModel under meta, as
 * mapped by Gson. Only data has a getter. equals, hashCode and toString cover both parts.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileSignificationModel {
   @SerializedName("data")
   private final FileSignificationDataModel data;

   /**
    * No getter exists for meta; in this class it is read only by equals, hashCode and toString.
    */
   @SerializedName("meta")
   private final MetaModel meta;

   public final FileSignificationDataModel getData() {
      return this.data;
   }

   public FileSignificationModel(FileSignificationDataModel data, MetaModel meta) {
      this.data = data;
      this.meta = meta;
   }

   // Uses null for every argument whose bit is set in mask.
   public FileSignificationModel(FileSignificationDataModel data, MetaModel meta, int mask, DefaultConstructorMarker marker) {
      // The marker is ignored. Example: mask 1 nulls data and keeps meta.
      this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
   }

   public FileSignificationModel() {
      // Mask 3 sets both bits, so data and meta are both null.
      this((FileSignificationDataModel)null, (MetaModel)null, 3, (DefaultConstructorMarker)null);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FileSignificationModel) {
            FileSignificationModel model = (FileSignificationModel)other;
            // Defers to the equals of the nested types; two null parts count as equal.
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
      FileSignificationDataModel dataValue = this.data;
      int metaHash = 0;
      // The result is 31 * hash(data) + hash(meta), with 0 for a null part. Example: data null and
      // meta null give 0.
      int result = (dataValue != null ? dataValue.hashCode() : 0) * 31;
      MetaModel metaValue = this.meta;
      if (metaValue != null) {
         metaHash = metaValue.hashCode();
      }

      return result + metaHash;
   }

   public String toString() {
      return "FileSignificationModel(data=" + this.data + ", meta=" + this.meta + ")";
   }
}
