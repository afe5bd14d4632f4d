/*
 * Holds one clearance-certificate record read from JSON, where each @SerializedName key maps to a
 * field, and lets that record travel between Android components as a Parcelable. Its 32 fields are
 * immutable. They are filled either through the full constructor or through the no-argument
 * constructor, which starts every field at null, and the getters hand the stored values out
 * unchanged. writeToParcel flattens the fields in constructor-parameter order, not declaration
 * order, and the nested Creator reads them back in exactly that order before calling the full
 * constructor, so the two must always change together. equals, hashCode and toString compare, hash
 * and print every field by value.
 */
package ir.lorritor.edalatehamrah.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ClearanceCertificatesListDataModel
  implements Parcelable {
  /**
   * Android looks up a static field named CREATOR to rebuild instances from a Parcel. It is typed
   * with the raw Parcelable.Creator, so createFromParcel hands back Object and callers must cast
   * the result.
   */
  public static final Parcelable.Creator CREATOR = new Creator();
  /**
   * Each annotation binds the field below it to the JSON key with that exact spelling. Renaming
   * the Java field keeps the JSON mapping, while changing the string changes which key is read.
   */
  @SerializedName("actingRegisterUserHistoryId")
  private final String actingRegisterUserHistoryId;
  @SerializedName("availableSteps")
  private final List<AvailableStepsModel> availableSteps;
  @SerializedName("certificationReferenceName")
  private final String certificationReferenceName;
  @SerializedName("createDate")
  private final String createDate;
  @SerializedName("createDateTime")
  private final String createDateTime;
  @SerializedName("description")
  private final String description;
  @SerializedName("eNoticeUserMessage")
  private final String eNoticeUserMessage;
  @SerializedName("family")
  private final String family;
  @SerializedName("fatherName")
  private final String fatherName;
  /**
   * The count and type fields are boxed, so a key absent from the JSON can stay null. In the
   * parcel each one costs one int when null and two ints otherwise.
   */
  @SerializedName("foundedHistoryCount")
  private final Integer foundedHistoryCount;
  @SerializedName("fullName")
  private final String fullName;
  @SerializedName("hasAnyRequestPreviously")
  private final Boolean hasAnyRequestPreviously;
  @SerializedName("id")
  private final String id;
  @SerializedName("isForCompany")
  private final Boolean isForCompany;
  @SerializedName("isSelectedForConfirm")
  private final Boolean isSelectedForConfirm;
  @SerializedName("issueDateTime")
  private final String issueDateTime;
  @SerializedName("jssUnitCreatorId")
  private final String jssUnitCreatorId;
  @SerializedName("jssUnitCreatorTitle")
  private final String jssUnitCreatorTitle;
  @SerializedName("judicialReferenceReviewId")
  private final String judicialReferenceReviewId;
  @SerializedName("judicialReferenceReviewUnitName")
  private final String judicialReferenceReviewUnitName;
  @SerializedName("name")
  private final String name;
  @SerializedName("nationalityCode")
  private final String nationalityCode;
  @SerializedName("nationalityTypeId")
  private final String nationalityTypeId;
  @SerializedName("no")
  private final String no;
  @SerializedName("objectStateId")
  private final String objectStateId;
  @SerializedName("objectStateTitle")
  private final String objectStateTitle;
  @SerializedName("personType")
  private final Integer personType;
  @SerializedName("referDateTime")
  private final String referDateTime;
  @SerializedName("selectable")
  private final Boolean selectable;
  @SerializedName("senderType")
  private final Integer senderType;
  @SerializedName("timeStamp")
  private final Integer timeStamp;
  @SerializedName("validityDuration")
  private final Integer validityDuration;
  
  /**
   * This parameter order, not the field declaration order, is the order used by writeToParcel, by
   * createFromParcel and by the masked constructor's positional forwarding. Inserting or moving a
   * parameter means updating all three.
   */
  public ClearanceCertificatesListDataModel(Boolean isForCompany, Boolean selectable, List<AvailableStepsModel> availableSteps, String fullName, String certificationReferenceName, String createDate, String createDateTime, String family, String fatherName, String id, String jssUnitCreatorId, String jssUnitCreatorTitle, String judicialReferenceReviewId, String judicialReferenceReviewUnitName, String name, String nationalityCode, String nationalityTypeId, String no, String objectStateId, Integer personType, String referDateTime, Integer senderType, String objectStateTitle, Integer foundedHistoryCount, Integer validityDuration, Boolean isSelectedForConfirm, String issueDateTime, String description, Boolean hasAnyRequestPreviously, String actingRegisterUserHistoryId, String eNoticeUserMessage, Integer timeStamp)
  {
    this.isForCompany = isForCompany;
    this.selectable = selectable;
    this.availableSteps = availableSteps;
    this.fullName = fullName;
    this.certificationReferenceName = certificationReferenceName;
    this.createDate = createDate;
    this.createDateTime = createDateTime;
    this.family = family;
    this.fatherName = fatherName;
    this.id = id;
    this.jssUnitCreatorId = jssUnitCreatorId;
    this.jssUnitCreatorTitle = jssUnitCreatorTitle;
    this.judicialReferenceReviewId = judicialReferenceReviewId;
    this.judicialReferenceReviewUnitName = judicialReferenceReviewUnitName;
    this.name = name;
    this.nationalityCode = nationalityCode;
    this.nationalityTypeId = nationalityTypeId;
    this.no = no;
    this.objectStateId = objectStateId;
    this.personType = personType;
    this.referDateTime = referDateTime;
    this.senderType = senderType;
    this.objectStateTitle = objectStateTitle;
    this.foundedHistoryCount = foundedHistoryCount;
    this.validityDuration = validityDuration;
    this.isSelectedForConfirm = isSelectedForConfirm;
    this.issueDateTime = issueDateTime;
    this.description = description;
    this.hasAnyRequestPreviously = hasAnyRequestPreviously;
    this.actingRegisterUserHistoryId = actingRegisterUserHistoryId;
    this.eNoticeUserMessage = eNoticeUserMessage;
    this.timeStamp = timeStamp;
  }
  
  public final Integer getSenderType()
  {
    return senderType;
  }
  
  public final Integer getTimeStamp()
  {
    return timeStamp;
  }
  
  public final Integer getValidityDuration()
  {
    return validityDuration;
  }
  
  /**
   * Despite the boolean-style name, this returns a Boolean that is null when the value was never
   * supplied, so unboxing it directly in a condition throws NullPointerException.
   */
  public final Boolean isSelectedForConfirm()
  {
    return isSelectedForConfirm;
  }
  
  public final String getActingRegisterUserHistoryId()
  {
    return actingRegisterUserHistoryId;
  }
  
  /**
   * Returns the stored list itself, with no copy made here; the result may be null.
   */
  public final List<AvailableStepsModel> getAvailableSteps()
  {
    return availableSteps;
  }
  
  public final String getCertificationReferenceName()
  {
    return certificationReferenceName;
  }
  
  public final String getCreateDate()
  {
    return createDate;
  }
  
  public final String getCreateDateTime()
  {
    return createDateTime;
  }
  
  public final String getDescription()
  {
    return description;
  }
  
  public final String getENoticeUserMessage()
  {
    return eNoticeUserMessage;
  }
  
  public final String getFamily()
  {
    return family;
  }
  
  public final Integer getFoundedHistoryCount()
  {
    return foundedHistoryCount;
  }
  
  /**
   * Nullable like every other Boolean getter here, so callers need a null check before unboxing.
   */
  public final Boolean getHasAnyRequestPreviously()
  {
    return hasAnyRequestPreviously;
  }
  
  public final String getId()
  {
    return id;
  }
  
  public final String getIssueDateTime()
  {
    return issueDateTime;
  }
  
  public final String getJudicialReferenceReviewId()
  {
    return judicialReferenceReviewId;
  }
  
  public final String getJudicialReferenceReviewUnitName()
  {
    return judicialReferenceReviewUnitName;
  }
  
  public final String getName()
  {
    return name;
  }
  
  public final String getNationalityTypeId()
  {
    return nationalityTypeId;
  }
  
  public final String getNo()
  {
    return no;
  }
  
  public final String getObjectStateId()
  {
    return objectStateId;
  }
  
  public final String getObjectStateTitle()
  {
    return objectStateTitle;
  }
  
  public final Integer getPersonType()
  {
    return personType;
  }
  
  public final String getReferDateTime()
  {
    return referDateTime;
  }
  
  /**
   * May be null, in which case it equals neither TRUE nor FALSE under equals.
   */
  public final Boolean getSelectable()
  {
    return selectable;
  }
  
  // Every argument whose bit is set in mask is replaced by null.
  public ClearanceCertificatesListDataModel(Boolean isForCompany, Boolean selectable, List availableSteps, String fullName, String certificationReferenceName, String createDate, String createDateTime, String family, String fatherName, String id, String jssUnitCreatorId, String jssUnitCreatorTitle, String judicialReferenceReviewId, String judicialReferenceReviewUnitName, String name, String nationalityCode, String nationalityTypeId, String no, String objectStateId, Integer personType, String referDateTime, Integer senderType, String objectStateTitle, Integer foundedHistoryCount, Integer validityDuration, Boolean isSelectedForConfirm, String issueDateTime, String description, Boolean hasAnyRequestPreviously, String actingRegisterUserHistoryId, String eNoticeUserMessage, Integer timeStamp, int mask, DefaultConstructorMarker marker)
  {
    // Bit k of mask, counting from 0, clears parameter k+1. For example, mask 0x5 (binary 101)
    // nulls isForCompany and availableSteps but keeps selectable. timeStamp uses 0x80000000, the
    // sign bit, so any negative mask clears it. The marker argument is never read; it only keeps
    // this signature distinct from the full constructor.
    this((mask & 0x1) != 0 ? null : isForCompany, (mask & 0x2) != 0 ? null : selectable, (mask & 0x4) != 0 ? null : availableSteps, (mask & 0x8) != 0 ? null : fullName, (mask & 0x10) != 0 ? null : certificationReferenceName, (mask & 0x20) != 0 ? null : createDate, (mask & 0x40) != 0 ? null : createDateTime, (mask & 0x80) != 0 ? null : family, (mask & 0x100) != 0 ? null : fatherName, (mask & 0x200) != 0 ? null : id, (mask & 0x400) != 0 ? null : jssUnitCreatorId, (mask & 0x800) != 0 ? null : jssUnitCreatorTitle, (mask & 0x1000) != 0 ? null : judicialReferenceReviewId, (mask & 0x2000) != 0 ? null : judicialReferenceReviewUnitName, (mask & 0x4000) != 0 ? null : name, (mask & 0x8000) != 0 ? null : nationalityCode, (mask & 0x10000) != 0 ? null : nationalityTypeId, (mask & 0x20000) != 0 ? null : no, (mask & 0x40000) != 0 ? null : objectStateId, (mask & 0x80000) != 0 ? null : personType, (mask & 0x100000) != 0 ? null : referDateTime, (mask & 0x200000) != 0 ? null : senderType, (mask & 0x400000) != 0 ? null : objectStateTitle, (mask & 0x800000) != 0 ? null : foundedHistoryCount, (mask & 0x1000000) != 0 ? null : validityDuration, (mask & 0x2000000) != 0 ? null : isSelectedForConfirm, (mask & 0x4000000) != 0 ? null : issueDateTime, (mask & 0x8000000) != 0 ? null : description, (mask & 0x10000000) != 0 ? null : hasAnyRequestPreviously, (mask & 0x20000000) != 0 ? null : actingRegisterUserHistoryId, (mask & 0x40000000) != 0 ? null : eNoticeUserMessage, (mask & 0x80000000) != 0 ? null : timeStamp);
  }
  
  public ClearanceCertificatesListDataModel()
  {
    // Mask -1 has all 32 bits set, so every field ends null. A reflective builder such as Gson can
    // start from this constructor and then overwrite only the keys present in the JSON.
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -1, null);
  }
  
  @Override
  public int describeContents()
  {
    // Returns 0 because nothing written into the parcel is a file descriptor.
    return 0;
  }
  
  @Override
  public boolean equals(Object other)
  {
    // The same reference short-circuits to true before any field is compared.
    if (this != other)
    {
      // Any other type, and null, falls through to false.
      if ((other instanceof ClearanceCertificatesListDataModel))
      {
        ClearanceCertificatesListDataModel model = (ClearanceCertificatesListDataModel)other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value. availableSteps is compared through List.equals, which in turn relies on each
        // AvailableStepsModel's equals.
        if ((Intrinsics.areEqual(isForCompany, model.isForCompany)) && (Intrinsics.areEqual(selectable, model.selectable)) && (Intrinsics.areEqual(availableSteps, model.availableSteps)) && (Intrinsics.areEqual(fullName, model.fullName)) && (Intrinsics.areEqual(certificationReferenceName, model.certificationReferenceName)) && (Intrinsics.areEqual(createDate, model.createDate)) && (Intrinsics.areEqual(createDateTime, model.createDateTime)) && (Intrinsics.areEqual(family, model.family)) && (Intrinsics.areEqual(fatherName, model.fatherName)) && (Intrinsics.areEqual(id, model.id)) && (Intrinsics.areEqual(jssUnitCreatorId, model.jssUnitCreatorId)) && (Intrinsics.areEqual(jssUnitCreatorTitle, model.jssUnitCreatorTitle)) && (Intrinsics.areEqual(judicialReferenceReviewId, model.judicialReferenceReviewId)) && (Intrinsics.areEqual(judicialReferenceReviewUnitName, model.judicialReferenceReviewUnitName)) && (Intrinsics.areEqual(name, model.name)) && (Intrinsics.areEqual(nationalityCode, model.nationalityCode)) && (Intrinsics.areEqual(nationalityTypeId, model.nationalityTypeId)) && (Intrinsics.areEqual(no, model.no)) && (Intrinsics.areEqual(objectStateId, model.objectStateId)) && (Intrinsics.areEqual(personType, model.personType)) && (Intrinsics.areEqual(referDateTime, model.referDateTime)) && (Intrinsics.areEqual(senderType, model.senderType)) && (Intrinsics.areEqual(objectStateTitle, model.objectStateTitle)) && (Intrinsics.areEqual(foundedHistoryCount, model.foundedHistoryCount)) && (Intrinsics.areEqual(validityDuration, model.validityDuration)) && (Intrinsics.areEqual(isSelectedForConfirm, model.isSelectedForConfirm)) && (Intrinsics.areEqual(issueDateTime, model.issueDateTime)) && (Intrinsics.areEqual(description, model.description)) && (Intrinsics.areEqual(hasAnyRequestPreviously, model.hasAnyRequestPreviously)) && (Intrinsics.areEqual(actingRegisterUserHistoryId, model.actingRegisterUserHistoryId)) && (Intrinsics.areEqual(eNoticeUserMessage, model.eNoticeUserMessage)) && (Intrinsics.areEqual(timeStamp, model.timeStamp))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // Folds the same 32 fields that equals compares, with multiplier 31 and null counting as 0, so
    // models that are equal also hash alike. For example, with isForCompany TRUE (hash 1231) and
    // selectable FALSE (hash 1237), the first two steps give 1231*31 + 1237 = 39398. Later
    // multiplications overflow and wrap silently, which is harmless for hashing.
    int result = isForCompany != null ? isForCompany.hashCode() : 0;
    result = result * 31 + (selectable != null ? selectable.hashCode() : 0);
    result = result * 31 + (availableSteps != null ? availableSteps.hashCode() : 0);
    result = result * 31 + (fullName != null ? fullName.hashCode() : 0);
    result = result * 31 + (certificationReferenceName != null ? certificationReferenceName.hashCode() : 0);
    result = result * 31 + (createDate != null ? createDate.hashCode() : 0);
    result = result * 31 + (createDateTime != null ? createDateTime.hashCode() : 0);
    result = result * 31 + (family != null ? family.hashCode() : 0);
    result = result * 31 + (fatherName != null ? fatherName.hashCode() : 0);
    result = result * 31 + (id != null ? id.hashCode() : 0);
    result = result * 31 + (jssUnitCreatorId != null ? jssUnitCreatorId.hashCode() : 0);
    result = result * 31 + (jssUnitCreatorTitle != null ? jssUnitCreatorTitle.hashCode() : 0);
    result = result * 31 + (judicialReferenceReviewId != null ? judicialReferenceReviewId.hashCode() : 0);
    result = result * 31 + (judicialReferenceReviewUnitName != null ? judicialReferenceReviewUnitName.hashCode() : 0);
    result = result * 31 + (name != null ? name.hashCode() : 0);
    result = result * 31 + (nationalityCode != null ? nationalityCode.hashCode() : 0);
    result = result * 31 + (nationalityTypeId != null ? nationalityTypeId.hashCode() : 0);
    result = result * 31 + (no != null ? no.hashCode() : 0);
    result = result * 31 + (objectStateId != null ? objectStateId.hashCode() : 0);
    result = result * 31 + (personType != null ? personType.hashCode() : 0);
    result = result * 31 + (referDateTime != null ? referDateTime.hashCode() : 0);
    result = result * 31 + (senderType != null ? senderType.hashCode() : 0);
    result = result * 31 + (objectStateTitle != null ? objectStateTitle.hashCode() : 0);
    result = result * 31 + (foundedHistoryCount != null ? foundedHistoryCount.hashCode() : 0);
    result = result * 31 + (validityDuration != null ? validityDuration.hashCode() : 0);
    result = result * 31 + (isSelectedForConfirm != null ? isSelectedForConfirm.hashCode() : 0);
    result = result * 31 + (issueDateTime != null ? issueDateTime.hashCode() : 0);
    result = result * 31 + (description != null ? description.hashCode() : 0);
    result = result * 31 + (hasAnyRequestPreviously != null ? hasAnyRequestPreviously.hashCode() : 0);
    result = result * 31 + (actingRegisterUserHistoryId != null ? actingRegisterUserHistoryId.hashCode() : 0);
    result = result * 31 + (eNoticeUserMessage != null ? eNoticeUserMessage.hashCode() : 0);
    result = result * 31 + (timeStamp != null ? timeStamp.hashCode() : 0);
    return result;
  }
  
  @Override
  public String toString()
  {
    // Values are joined without quotes, so a null field and the literal text null print the same.
    return "ClearanceCertificatesListDataModel(isForCompany=" + isForCompany + ", selectable=" + selectable + ", availableSteps=" + availableSteps + ", fullName=" + fullName + ", certificationReferenceName=" + certificationReferenceName + ", createDate=" + createDate + ", createDateTime=" + createDateTime + ", family=" + family + ", fatherName=" + fatherName + ", id=" + id + ", jssUnitCreatorId=" + jssUnitCreatorId + ", jssUnitCreatorTitle=" + jssUnitCreatorTitle + ", judicialReferenceReviewId=" + judicialReferenceReviewId + ", judicialReferenceReviewUnitName=" + judicialReferenceReviewUnitName + ", name=" + name + ", nationalityCode=" + nationalityCode + ", nationalityTypeId=" + nationalityTypeId + ", no=" + no + ", objectStateId=" + objectStateId + ", personType=" + personType + ", referDateTime=" + referDateTime + ", senderType=" + senderType + ", objectStateTitle=" + objectStateTitle + ", foundedHistoryCount=" + foundedHistoryCount + ", validityDuration=" + validityDuration + ", isSelectedForConfirm=" + isSelectedForConfirm + ", issueDateTime=" + issueDateTime + ", description=" + description + ", hasAnyRequestPreviously=" + hasAnyRequestPreviously + ", actingRegisterUserHistoryId=" + actingRegisterUserHistoryId + ", eNoticeUserMessage=" + eNoticeUserMessage + ", timeStamp=" + timeStamp + ")";
  }
  
  // Nullable values are written as a presence flag (1 or 0) followed by the value.
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Each Boolean goes out as a flag followed by its value: TRUE writes 1,1, FALSE writes 1,0 and
    // null writes a single 0. A reader must therefore check the flag before reading a second int.
    if (isForCompany != null)
    {
      parcel.writeInt(1);
      parcel.writeInt(isForCompany.booleanValue() ? 1 : 0);
    }
    else
    {
      parcel.writeInt(0);
    }
    if (selectable != null)
    {
      parcel.writeInt(1);
      parcel.writeInt(selectable.booleanValue() ? 1 : 0);
    }
    else
    {
      parcel.writeInt(0);
    }
    // The list is written as flag, then size, then each element in iteration order. The size tells
    // createFromParcel how many elements to read. Elements receive flags 0 rather than the
    // incoming flags.
    if (availableSteps != null)
    {
      parcel.writeInt(1);
      parcel.writeInt(availableSteps.size());
      for (AvailableStepsModel step : availableSteps) {
        step.writeToParcel(parcel, 0);
      }
    }
    else
    {
      parcel.writeInt(0);
    }
    // Strings need no presence flag because Parcel.writeString encodes null itself and readString
    // returns it as null.
    parcel.writeString(fullName);
    parcel.writeString(certificationReferenceName);
    parcel.writeString(createDate);
    parcel.writeString(createDateTime);
    parcel.writeString(family);
    parcel.writeString(fatherName);
    parcel.writeString(id);
    parcel.writeString(jssUnitCreatorId);
    parcel.writeString(jssUnitCreatorTitle);
    parcel.writeString(judicialReferenceReviewId);
    parcel.writeString(judicialReferenceReviewUnitName);
    parcel.writeString(name);
    parcel.writeString(nationalityCode);
    parcel.writeString(nationalityTypeId);
    parcel.writeString(no);
    parcel.writeString(objectStateId);
    // Integer fields use the same flag-then-value layout as the Booleans, interleaved with the
    // strings exactly in constructor-parameter order.
    if (personType != null)
    {
      parcel.writeInt(1);
      parcel.writeInt(personType.intValue());
    }
    else
    {
      parcel.writeInt(0);
    }
    parcel.writeString(referDateTime);
    if (senderType != null)
    {
      parcel.writeInt(1);
      parcel.writeInt(senderType.intValue());
    }
    else
    {
      parcel.writeInt(0);
    }
    parcel.writeString(objectStateTitle);
    if (foundedHistoryCount != null)
    {
      parcel.writeInt(1);
      parcel.writeInt(foundedHistoryCount.intValue());
    }
    else
    {
      parcel.writeInt(0);
    }
    if (validityDuration != null)
    {
      parcel.writeInt(1);
      parcel.writeInt(validityDuration.intValue());
    }
    else
    {
      parcel.writeInt(0);
    }
    if (isSelectedForConfirm != null)
    {
      parcel.writeInt(1);
      parcel.writeInt(isSelectedForConfirm.booleanValue() ? 1 : 0);
    }
    else
    {
      parcel.writeInt(0);
    }
    parcel.writeString(issueDateTime);
    parcel.writeString(description);
    if (hasAnyRequestPreviously != null)
    {
      parcel.writeInt(1);
      parcel.writeInt(hasAnyRequestPreviously.booleanValue() ? 1 : 0);
    }
    else
    {
      parcel.writeInt(0);
    }
    parcel.writeString(actingRegisterUserHistoryId);
    parcel.writeString(eNoticeUserMessage);
    // timeStamp is the last item written and must remain the last item read by createFromParcel.
    if (timeStamp != null)
    {
      parcel.writeInt(1);
      parcel.writeInt(timeStamp.intValue());
    }
    else
    {
      parcel.writeInt(0);
    }
  }
  
  /**
   * Reads the layout produced by writeToParcel one value at a time. Every read advances the parcel
   * position, so reading out of order or skipping a flag shifts every later value onto the wrong
   * field.
   */
  public static final class Creator
    implements Parcelable.Creator
  {
    @Override
    public final Object createFromParcel(Parcel in)
    {
      // The flag is read first, and the second int is read only when that flag is non-zero. A null
      // written as a single 0 therefore consumes exactly one int.
      Boolean isForCompany = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
      Boolean selectable = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
      ArrayList<AvailableStepsModel> availableSteps;
      if (in.readInt() != 0)
      {
        // count comes from the writer's size() and the loop counts it down to zero, so a count of
        // 0 yields an empty list, not null.
        int count = in.readInt();
        availableSteps = new ArrayList<>(count);
        for (; count != 0; count--) {
          // Each element consumes its own part of the parcel through AvailableStepsModel.CREATOR.
          // That reader must take exactly what AvailableStepsModel.writeToParcel wrote, or the
          // strings that follow are misread.
          availableSteps.add((AvailableStepsModel)AvailableStepsModel.CREATOR.createFromParcel(in));
        }
      }
      else
      {
        availableSteps = null;
      }
      // The strings begin right after the list and follow the same sequence writeToParcel used.
      String fullName = in.readString();
      String certificationReferenceName = in.readString();
      String createDate = in.readString();
      String createDateTime = in.readString();
      String family = in.readString();
      String fatherName = in.readString();
      String id = in.readString();
      String jssUnitCreatorId = in.readString();
      String jssUnitCreatorTitle = in.readString();
      String judicialReferenceReviewId = in.readString();
      String judicialReferenceReviewUnitName = in.readString();
      String name = in.readString();
      String nationalityCode = in.readString();
      String nationalityTypeId = in.readString();
      String no = in.readString();
      String objectStateId = in.readString();
      // personType sits between objectStateId and referDateTime, matching its position on the
      // write side.
      Integer personType = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
      String referDateTime = in.readString();
      Integer senderType = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
      String objectStateTitle = in.readString();
      Integer foundedHistoryCount = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
      Integer validityDuration = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
      Boolean isSelectedForConfirm = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
      String issueDateTime = in.readString();
      String description = in.readString();
      Boolean hasAnyRequestPreviously = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
      String actingRegisterUserHistoryId = in.readString();
      String eNoticeUserMessage = in.readString();
      Integer timeStamp = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
      // Values are passed positionally, so this argument order must match the full constructor's
      // parameter list.
      return new ClearanceCertificatesListDataModel(isForCompany, selectable, availableSteps, fullName, certificationReferenceName, createDate, createDateTime, family, fatherName, id, jssUnitCreatorId, jssUnitCreatorTitle, judicialReferenceReviewId, judicialReferenceReviewUnitName, name, nationalityCode, nationalityTypeId, no, objectStateId, personType, referDateTime, senderType, objectStateTitle, foundedHistoryCount, validityDuration, isSelectedForConfirm, issueDateTime, description, hasAnyRequestPreviously, actingRegisterUserHistoryId, eNoticeUserMessage, timeStamp);
    }
    
    @Override
    public final Object[] newArray(int size)
    {
      // Returns a typed array so Parcel can unmarshal arrays of this model; its slots start as
      // null.
      return new ClearanceCertificatesListDataModel[size];
    }
  }
}
