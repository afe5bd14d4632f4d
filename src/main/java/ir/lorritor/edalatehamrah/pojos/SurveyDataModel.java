/*
 * Holds one survey as Gson-mapped immutable fields: identifying strings, a description, a list of
 * SectionsDataModel entries and a SurveyOtherDataModel of extra text. Getters exist only for
 * description, sections and surveyOtherData. equals and hashCode cover all seven fields, relying
 * on List equality for sections and on SurveyOtherDataModel's own equals and hashCode for
 * surveyOtherData.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SurveyDataModel {
   @SerializedName("id")
   private final String id;
   @SerializedName("code")
   private final String code;
   @SerializedName("title")
   private final String title;
   @SerializedName("createDate")
   private final String createDate;
   @SerializedName("description")
   private final String description;
   /**
    * The list is stored by reference as passed, not copied, so changes to it are visible through
    * getSections and change equals and hashCode; it is null when absent.
    */
   @SerializedName("sections")
   private final List<SectionsDataModel> sections;
   @SerializedName("surveyOtherData")
   private final SurveyOtherDataModel surveyOtherData;

   public final String getDescription() {
      return this.description;
   }

   /**
    * May return null, both for the default instance and when the JSON has no sections key, so
    * callers must check before iterating.
    */
   public final List<SectionsDataModel> getSections() {
      return this.sections;
   }

   public final SurveyOtherDataModel getSurveyOtherData() {
      return this.surveyOtherData;
   }


   /**
    * Stores all seven arguments as given, with no null checks and no copy of the list.
    */
   public SurveyDataModel(String id, String code, String title, String createDate, String description, List<SectionsDataModel> sections, SurveyOtherDataModel surveyOtherData) {
      this.id = id;
      this.code = code;
      this.title = title;
      this.createDate = createDate;
      this.description = description;
      this.sections = sections;
      this.surveyOtherData = surveyOtherData;
   }

   // Each set bit in the mask replaces the matching argument with its default value
   public SurveyDataModel(String id, String code, String title, String createDate, String description, List sections, SurveyOtherDataModel surveyOtherData, int mask, DefaultConstructorMarker marker) {
      // Example: a mask of 32 (bit 5) nulls only sections; a mask of 96 nulls both sections and
      // surveyOtherData.
      this((mask & 1) != 0 ? null : id,
            (mask & 2) != 0 ? null : code,
            (mask & 4) != 0 ? null : title,
            (mask & 8) != 0 ? null : createDate,
            (mask & 16) != 0 ? null : description,
            (mask & 32) != 0 ? null : sections,
            (mask & 64) != 0 ? null : surveyOtherData);
   }

   /**
    * 127 is 2^7 - 1, which covers all seven arguments, so every field starts null.
    */
   public SurveyDataModel() {
      this((String)null, (String)null, (String)null, (String)null, (String)null, (List)null, (SurveyOtherDataModel)null, 127, (DefaultConstructorMarker)null);
   }

   /**
    * Same reference gives true and any other class gives false; sections match only when both
    * lists hold equal SectionsDataModel elements in the same order, or when both are null.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SurveyDataModel) {
            SurveyDataModel that = (SurveyDataModel)other;
            if (!Intrinsics.areEqual(this.id, that.id) || !Intrinsics.areEqual(this.code, that.code) || !Intrinsics.areEqual(this.title, that.title) || !Intrinsics.areEqual(this.createDate, that.createDate) || !Intrinsics.areEqual(this.description, that.description) || !Intrinsics.areEqual(this.sections, that.sections) || !Intrinsics.areEqual(this.surveyOtherData, that.surveyOtherData)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   /**
    * Folds the seven field hashes as result * 31 + next, with null counting as 0; the sections
    * hash is List.hashCode, which depends on element order and on each SectionsDataModel's
    * hashCode.
    */
   public int hashCode() {
      String value = this.id;
      int surveyOtherDataHash = 0;
      int idHash;
      if (value != null) {
         idHash = value.hashCode();
      } else {
         idHash = 0;
      }

      value = this.code;
      int codeHash;
      if (value != null) {
         codeHash = value.hashCode();
      } else {
         codeHash = 0;
      }

      value = this.title;
      int titleHash;
      if (value != null) {
         titleHash = value.hashCode();
      } else {
         titleHash = 0;
      }

      value = this.createDate;
      int createDateHash;
      if (value != null) {
         createDateHash = value.hashCode();
      } else {
         createDateHash = 0;
      }

      value = this.description;
      int descriptionHash;
      if (value != null) {
         descriptionHash = value.hashCode();
      } else {
         descriptionHash = 0;
      }

      List list = this.sections;
      int sectionsHash;
      if (list != null) {
         sectionsHash = list.hashCode();
      } else {
         sectionsHash = 0;
      }

      SurveyOtherDataModel otherData = this.surveyOtherData;
      if (otherData != null) {
         surveyOtherDataHash = otherData.hashCode();
      }

      // id ends up multiplied by 31^6 and surveyOtherData is added last; the all-null default
      // instance hashes to 0.
      return (sectionsHash + (descriptionHash + (createDateHash + (titleHash + (codeHash + (idHash + 0) * 31) * 31) * 31) * 31) * 31) * 31 + surveyOtherDataHash;
   }

   /**
    * The sections list prints through List.toString, which calls each element's toString.
    */
   public String toString() {
      return "SurveyDataModel(id=" + this.id + ", code=" + this.code + ", title=" + this.title + ", createDate=" + this.createDate + ", description=" + this.description + ", sections=" + this.sections + ", surveyOtherData=" + this.surveyOtherData + ")";
   }
}
