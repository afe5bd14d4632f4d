/*
 * Holds one case-person record as immutable fields that Gson maps from JSON keys of the same
 * names: case and sub-case numbers, a national code and name, a presence date and time, a place, a
 * role type, and a nested record of the same type under surveyDynamicData. Instances come from the
 * full constructor, or from the no-argument one, which goes through the mask constructor and
 * leaves every field null. equals, hashCode and toString each read all fifteen fields in
 * declaration order and descend into the nested record, so two records match only when their whole
 * nested chains match.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectModel {
   /**
    * Every scalar field here is kept as a String, so no parsing or format check happens when an
    * instance is built or deserialized.
    */
   @SerializedName("hstCasePersonId")
   private final String hstCasePersonId;
   @SerializedName("personNationalCode")
   private final String personNationalCode;
   @SerializedName("personName")
   private final String personName;
   @SerializedName("personFamily")
   private final String personFamily;
   @SerializedName("hstCaseNo")
   private final String hstCaseNo;
   @SerializedName("hstCaseSubNo")
   private final String hstCaseSubNo;
   /**
    * presenceDate and presenceTime are stored as two separate strings, and nothing in this class
    * combines or validates them.
    */
   @SerializedName("presenceDate")
   private final String presenceDate;
   @SerializedName("presenceTime")
   private final String presenceTime;
   @SerializedName("placeId")
   private final String placeId;
   @SerializedName("placeCode")
   private final String placeCode;
   @SerializedName("placeName")
   private final String placeName;
   @SerializedName("casePersonRoleTypeId")
   private final String casePersonRoleTypeId;
   @SerializedName("casePersonRoleTypeTitle")
   private final String casePersonRoleTypeTitle;
   @SerializedName("casePersonRoleTypeCode")
   private final String casePersonRoleTypeCode;
   /**
    * A nested record of this same class, with null ending the chain; equals, hashCode and toString
    * recurse into it, so their call depth grows with the nesting depth.
    */
   @SerializedName("surveyDynamicData")
   private final SubjectModel surveyDynamicData;

   /**
    * Stores each argument as given, nulls included, with no checks; the nested record is kept by
    * reference.
    */
   public SubjectModel(String hstCasePersonId, String personNationalCode, String personName, String personFamily, String hstCaseNo, String hstCaseSubNo, String presenceDate, String presenceTime, String placeId, String placeCode, String placeName, String casePersonRoleTypeId, String casePersonRoleTypeTitle, String casePersonRoleTypeCode, SubjectModel surveyDynamicData) {
      this.hstCasePersonId = hstCasePersonId;
      this.personNationalCode = personNationalCode;
      this.personName = personName;
      this.personFamily = personFamily;
      this.hstCaseNo = hstCaseNo;
      this.hstCaseSubNo = hstCaseSubNo;
      this.presenceDate = presenceDate;
      this.presenceTime = presenceTime;
      this.placeId = placeId;
      this.placeCode = placeCode;
      this.placeName = placeName;
      this.casePersonRoleTypeId = casePersonRoleTypeId;
      this.casePersonRoleTypeTitle = casePersonRoleTypeTitle;
      this.casePersonRoleTypeCode = casePersonRoleTypeCode;
      this.surveyDynamicData = surveyDynamicData;
   }

   // Each set bit in the mask replaces the matching argument with its default value
   public SubjectModel(String hstCasePersonId, String personNationalCode, String personName, String personFamily, String hstCaseNo, String hstCaseSubNo, String presenceDate, String presenceTime, String placeId, String placeCode, String placeName, String casePersonRoleTypeId, String casePersonRoleTypeTitle, String casePersonRoleTypeCode, SubjectModel surveyDynamicData, int mask, DefaultConstructorMarker marker) {
      // Example: a mask of 16384 (bit 14 alone) nulls only surveyDynamicData and keeps the other
      // fourteen arguments; the marker argument is never read and only makes this signature
      // distinct.
      this((mask & 1) != 0 ? null : hstCasePersonId,
            (mask & 2) != 0 ? null : personNationalCode,
            (mask & 4) != 0 ? null : personName,
            (mask & 8) != 0 ? null : personFamily,
            (mask & 16) != 0 ? null : hstCaseNo,
            (mask & 32) != 0 ? null : hstCaseSubNo,
            (mask & 64) != 0 ? null : presenceDate,
            (mask & 128) != 0 ? null : presenceTime,
            (mask & 256) != 0 ? null : placeId,
            (mask & 512) != 0 ? null : placeCode,
            (mask & 1024) != 0 ? null : placeName,
            (mask & 2048) != 0 ? null : casePersonRoleTypeId,
            (mask & 4096) != 0 ? null : casePersonRoleTypeTitle,
            (mask & 8192) != 0 ? null : casePersonRoleTypeCode,
            (mask & 16384) != 0 ? null : surveyDynamicData);
   }

   /**
    * 32767 is 2^15 - 1, which sets all fifteen mask bits, so every field starts as null; Gson can
    * create an instance through this constructor and then fill the fields present in the JSON.
    */
   public SubjectModel() {
      this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (SubjectModel)null, 32767, (DefaultConstructorMarker)null);
   }

   /**
    * Returns true at once for the same reference and false for null or any other class;
    * Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, and the chain of ||
    * stops at the first field that differs.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SubjectModel) {
            SubjectModel that = (SubjectModel)other;
            if (!Intrinsics.areEqual(this.hstCasePersonId, that.hstCasePersonId) || !Intrinsics.areEqual(this.personNationalCode, that.personNationalCode) || !Intrinsics.areEqual(this.personName, that.personName) || !Intrinsics.areEqual(this.personFamily, that.personFamily) || !Intrinsics.areEqual(this.hstCaseNo, that.hstCaseNo) || !Intrinsics.areEqual(this.hstCaseSubNo, that.hstCaseSubNo) || !Intrinsics.areEqual(this.presenceDate, that.presenceDate) || !Intrinsics.areEqual(this.presenceTime, that.presenceTime) || !Intrinsics.areEqual(this.placeId, that.placeId) || !Intrinsics.areEqual(this.placeCode, that.placeCode) || !Intrinsics.areEqual(this.placeName, that.placeName) || !Intrinsics.areEqual(this.casePersonRoleTypeId, that.casePersonRoleTypeId) || !Intrinsics.areEqual(this.casePersonRoleTypeTitle, that.casePersonRoleTypeTitle) || !Intrinsics.areEqual(this.casePersonRoleTypeCode, that.casePersonRoleTypeCode) || !Intrinsics.areEqual(this.surveyDynamicData, that.surveyDynamicData)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   /**
    * Each field contributes its own hashCode, or 0 when null, folded as result = result * 31 +
    * fieldHash in declaration order with int overflow wrapping; the all-null default instance
    * hashes to 0, and one with only hstCasePersonId set to hash h gives h * 31^14, wrapped.
    */
   public int hashCode() {
      String value = this.hstCasePersonId;
      int surveyDynamicDataHash = 0;
      int hstCasePersonIdHash;
      if (value != null) {
         hstCasePersonIdHash = value.hashCode();
      } else {
         hstCasePersonIdHash = 0;
      }

      value = this.personNationalCode;
      int personNationalCodeHash;
      if (value != null) {
         personNationalCodeHash = value.hashCode();
      } else {
         personNationalCodeHash = 0;
      }

      value = this.personName;
      int personNameHash;
      if (value != null) {
         personNameHash = value.hashCode();
      } else {
         personNameHash = 0;
      }

      value = this.personFamily;
      int personFamilyHash;
      if (value != null) {
         personFamilyHash = value.hashCode();
      } else {
         personFamilyHash = 0;
      }

      value = this.hstCaseNo;
      int hstCaseNoHash;
      if (value != null) {
         hstCaseNoHash = value.hashCode();
      } else {
         hstCaseNoHash = 0;
      }

      value = this.hstCaseSubNo;
      int hstCaseSubNoHash;
      if (value != null) {
         hstCaseSubNoHash = value.hashCode();
      } else {
         hstCaseSubNoHash = 0;
      }

      value = this.presenceDate;
      int presenceDateHash;
      if (value != null) {
         presenceDateHash = value.hashCode();
      } else {
         presenceDateHash = 0;
      }

      value = this.presenceTime;
      int presenceTimeHash;
      if (value != null) {
         presenceTimeHash = value.hashCode();
      } else {
         presenceTimeHash = 0;
      }

      value = this.placeId;
      int placeIdHash;
      if (value != null) {
         placeIdHash = value.hashCode();
      } else {
         placeIdHash = 0;
      }

      value = this.placeCode;
      int placeCodeHash;
      if (value != null) {
         placeCodeHash = value.hashCode();
      } else {
         placeCodeHash = 0;
      }

      value = this.placeName;
      int placeNameHash;
      if (value != null) {
         placeNameHash = value.hashCode();
      } else {
         placeNameHash = 0;
      }

      value = this.casePersonRoleTypeId;
      int roleTypeIdHash;
      if (value != null) {
         roleTypeIdHash = value.hashCode();
      } else {
         roleTypeIdHash = 0;
      }

      value = this.casePersonRoleTypeTitle;
      int roleTypeTitleHash;
      if (value != null) {
         roleTypeTitleHash = value.hashCode();
      } else {
         roleTypeTitleHash = 0;
      }

      value = this.casePersonRoleTypeCode;
      int roleTypeCodeHash;
      if (value != null) {
         roleTypeCodeHash = value.hashCode();
      } else {
         roleTypeCodeHash = 0;
      }

      // The nested record's hash comes from a recursive call to this same method, so a deeper
      // chain means more calls.
      SubjectModel nested = this.surveyDynamicData;
      if (nested != null) {
         surveyDynamicDataHash = nested.hashCode();
      }

      // The innermost bracket holds hstCasePersonId and surveyDynamicData is added last without a
      // multiplier; any new field must enter both this sum and equals, or equal records could hash
      // differently.
      return (roleTypeCodeHash + (roleTypeTitleHash + (roleTypeIdHash + (placeNameHash + (placeCodeHash + (placeIdHash + (presenceTimeHash + (presenceDateHash + (hstCaseSubNoHash + (hstCaseNoHash + (personFamilyHash + (personNameHash + (personNationalCodeHash + (hstCasePersonIdHash + 0) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31 + surveyDynamicDataHash;
   }

   /**
    * Null fields print as "null", and the nested record prints inline through its own toString, so
    * the output grows with each level of nesting.
    */
   public String toString() {
      return "SubjectModel(hstCasePersonId=" + this.hstCasePersonId + ", personNationalCode=" + this.personNationalCode + ", personName=" + this.personName + ", personFamily=" + this.personFamily + ", hstCaseNo=" + this.hstCaseNo + ", hstCaseSubNo=" + this.hstCaseSubNo + ", presenceDate=" + this.presenceDate + ", presenceTime=" + this.presenceTime + ", placeId=" + this.placeId + ", placeCode=" + this.placeCode + ", placeName=" + this.placeName + ", casePersonRoleTypeId=" + this.casePersonRoleTypeId + ", casePersonRoleTypeTitle=" + this.casePersonRoleTypeTitle + ", casePersonRoleTypeCode=" + this.casePersonRoleTypeCode + ", surveyDynamicData=" + this.surveyDynamicData + ")";
   }
}
