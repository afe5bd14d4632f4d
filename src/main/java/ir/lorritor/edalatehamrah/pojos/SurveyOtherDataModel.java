/*
 * Pairs two optional strings, infoBoard and description, that Gson maps from JSON, and exposes
 * both through getters; SurveyDataModel holds one as its surveyOtherData. equals and hashCode use
 * both fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyOtherDataModel {
   @SerializedName("infoBoard")
   private final String infoBoard;
   @SerializedName("description")
   private final String description;

   public final String getDescription() {
      return this.description;
   }

   public final String getInfoBoard() {
      return this.infoBoard;
   }

   public SurveyOtherDataModel(String infoBoard, String description) {
      this.infoBoard = infoBoard;
      this.description = description;
   }

   // Each set bit in the mask replaces the matching argument with its default value
   public SurveyOtherDataModel(String infoBoard, String description, int mask, DefaultConstructorMarker marker) {
      // Example: a mask of 2 keeps infoBoard and nulls description; a mask of 1 does the opposite.
      this((mask & 1) != 0 ? null : infoBoard, (mask & 2) != 0 ? null : description);
   }

   public SurveyOtherDataModel() {
      // 3 sets both mask bits, so the default instance holds two nulls.
      this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SurveyOtherDataModel) {
            SurveyOtherDataModel that = (SurveyOtherDataModel)other;
            if (!Intrinsics.areEqual(this.infoBoard, that.infoBoard) || !Intrinsics.areEqual(this.description, that.description)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   /**
    * Hash is infoBoardHash * 31 + descriptionHash, with null as 0; both null gives 0, and
    * infoBoard null with description "a" gives 97.
    */
   public int hashCode() {
      String value = this.infoBoard;
      int descriptionHash = 0;
      int infoBoardHash;
      if (value != null) {
         infoBoardHash = value.hashCode();
      } else {
         infoBoardHash = 0;
      }

      value = this.description;
      if (value != null) {
         descriptionHash = value.hashCode();
      }

      return (infoBoardHash + 0) * 31 + descriptionHash;
   }

   public String toString() {
      return "SurveyOtherDataModel(infoBoard=" + this.infoBoard + ", description=" + this.description + ")";
   }
}
