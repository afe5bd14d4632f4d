/*
 * Wraps a single nullable string read from the JSON key file. Equality and hashing rest on that
 * string alone.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FileSignificationDataModel {
   /**
    * Nothing in this class assigns file, so it stays null unless something outside sets it, such
    * as Gson from the file key.
    */
   @SerializedName("file")
   private String file;

   public final String getFile() {
      return this.file;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FileSignificationDataModel) {
            FileSignificationDataModel model = (FileSignificationDataModel)other;
            if (Intrinsics.areEqual(this.file, model.file)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns the string's own hash, or 0 when file is null.
    */
   public int hashCode() {
      String value = this.file;
      int hash;
      if (value != null) {
         hash = value.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   public String toString() {
      return "FileSignificationDataModel(file=" + this.file + ")";
   }
}
