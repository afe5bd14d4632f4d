/*
 * Holds a user's profile as read from JSON through Gson. It stores names, national codes, contact
 * and address strings, a nullable sex code, type ids and titles, an image string, and two nested
 * lists of notification categories and person roles. Every field is final and nullable, and the
 * no-argument constructor leaves them all null, so a missing key stays null. The main constructor
 * takes its seventeen arguments in an order that differs from the field declarations. The bit-mask
 * constructor, equals, hashCode and toString all follow that constructor order, which is the order
 * to keep when adding a field.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserModel {

    /**
     * The JSON key is authorizedPersonENotifyCategoryList while the field name drops the E. The
     * field can be renamed freely, but the annotation string must keep matching the JSON key.
     */
    @SerializedName("authorizedPersonENotifyCategoryList")
    private final List<PersonNotifyCategoryModel> authorizedPersonNotifyCategoryList;

    @SerializedName("birthLocation")
    private final String birthLocation;

    @SerializedName("familyName")
    private final String familyName;

    @SerializedName("fatherName")
    private final String fatherName;

    @SerializedName("homeAddress")
    private final String homeAddress;

    @SerializedName("image")
    private final String image;

    @SerializedName("legalPersonTypeId")
    private final String legalPersonTypeId;

    @SerializedName("legalPersonTypeTitle")
    private final String legalPersonTypeTitle;

    /**
     * Stored separately from nationalCode; this class never compares or reconciles the two values.
     */
    @SerializedName("loginNationalCode")
    private final String loginNationalCode;

    @SerializedName("mobilePhone")
    private final String mobilePhone;

    @SerializedName("name")
    private final String name;

    @SerializedName("nationalCode")
    private final String nationalCode;

    @SerializedName("nationalityTypeId")
    private final String nationalityTypeId;

    @SerializedName("nationalityTypeTitle")
    private final String nationalityTypeTitle;

    /**
     * Gson decodes each array entry into a PersonRollModel. A null or absent key leaves the whole
     * list null rather than empty, so readers must check it before iterating.
     */
    @SerializedName("personRoleList")
    private final List<PersonRollModel> personRoleList;

    /**
     * A boxed Integer, so an absent value stays null instead of 0. No meaning is attached to its
     * values in this class.
     */
    @SerializedName("sex")
    private final Integer sex;

    @SerializedName("userType")
    private final String userType;

    /**
     * Arguments are positional and come in a different order from the fields: userType,
     * mobilePhone, nationalityTypeId, legalPersonTypeTitle, the two lists, then familyName through
     * image. Any caller passing values by position must follow this order.
     */
    public UserModel(String userType, String mobilePhone, String nationalityTypeId, String legalPersonTypeTitle, List<PersonNotifyCategoryModel> authorizedPersonNotifyCategoryList, List<PersonRollModel> personRoleList, String familyName, String fatherName, String homeAddress, String birthLocation, String name, String nationalCode, Integer sex, String nationalityTypeTitle, String legalPersonTypeId, String loginNationalCode, String image) {
        this.userType = userType;
        this.mobilePhone = mobilePhone;
        this.nationalityTypeId = nationalityTypeId;
        this.legalPersonTypeTitle = legalPersonTypeTitle;
        this.authorizedPersonNotifyCategoryList = authorizedPersonNotifyCategoryList;
        this.personRoleList = personRoleList;
        this.familyName = familyName;
        this.fatherName = fatherName;
        this.homeAddress = homeAddress;
        this.birthLocation = birthLocation;
        this.name = name;
        this.nationalCode = nationalCode;
        this.sex = sex;
        this.nationalityTypeTitle = nationalityTypeTitle;
        this.legalPersonTypeId = legalPersonTypeId;
        this.loginNationalCode = loginNationalCode;
        this.image = image;
    }

    /**
    * getAuthorizedPersonNotifyCategoryList
    * @return List 
    */
    public final List<PersonNotifyCategoryModel> getAuthorizedPersonNotifyCategoryList() {
        // Returns the stored list reference itself rather than a copy, so a caller that changes
        // the list changes what this object holds.
        return this.authorizedPersonNotifyCategoryList;
    }


    /**
    * getBirthLocation
    * @return String 
    */
    public final String getBirthLocation() {
        return this.birthLocation;
    }


    /**
    * getFamilyName
    * @return String 
    */
    public final String getFamilyName() {
        return this.familyName;
    }


    /**
    * getFatherName
    * @return String 
    */
    public final String getFatherName() {
        return this.fatherName;
    }


    /**
    * getHomeAddress
    * @return String 
    */
    public final String getHomeAddress() {
        return this.homeAddress;
    }


    /**
    * getImage
    * @return String 
    */
    public final String getImage() {
        return this.image;
    }


    /**
    * getLoginNationalCode
    * @return String 
    */
    public final String getLoginNationalCode() {
        return this.loginNationalCode;
    }


    /**
    * getMobilePhone
    * @return String 
    */
    public final String getMobilePhone() {
        return this.mobilePhone;
    }


    /**
    * getName
    * @return String 
    */
    public final String getName() {
        return this.name;
    }


    /**
    * getNationalCode
    * @return String 
    */
    public final String getNationalCode() {
        return this.nationalCode;
    }


    /**
    * getUserType
    * @return String 
    */
    public final String getUserType() {
        // Returned as the raw string; no set of allowed user types is checked here.
        return this.userType;
    }

    /**
     * Each of the low seventeen bits of i2 nulls one argument in constructor order: 1 userType, 2
     * mobilePhone, 4 nationalityTypeId, up through 4096 sex and 65536 image. For example, i2 =
     * 4096 + 65536 keeps everything except sex and image.
     */
    public UserModel(String str, String str2, String str3, String str4, List list, List list2, String str5, String str6, String str7, String str8, String str9, String str10, Integer num, String str11, String str12, String str13, String str14, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : str2, (i2 & 4) != 0 ? null : str3, (i2 & 8) != 0 ? null : str4, (i2 & 16) != 0 ? null : list, (i2 & 32) != 0 ? null : list2, (i2 & 64) != 0 ? null : str5, (i2 & 128) != 0 ? null : str6, (i2 & 256) != 0 ? null : str7, (i2 & 512) != 0 ? null : str8, (i2 & 1024) != 0 ? null : str9, (i2 & 2048) != 0 ? null : str10, (i2 & 4096) != 0 ? null : num, (i2 & 8192) != 0 ? null : str11, (i2 & 16384) != 0 ? null : str12, (i2 & 32768) != 0 ? null : str13, (i2 & 65536) != 0 ? null : str14);
    }

    public UserModel() {
        // 131071 is 2^17 - 1, with all seventeen low bits set, so every field starts null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071, null);
    }

    @Override
    public boolean equals(Object other) {
        // Reference identity returns true at once. Otherwise fields are checked in constructor
        // order, and the first unequal one returns false. Both lists compare with List.equals, so
        // element order matters.
        if (this != other) {
            if (other instanceof UserModel) {
                if (Intrinsics.areEqual(this.userType, ((UserModel) other).userType)) {
                    if (Intrinsics.areEqual(this.mobilePhone, ((UserModel) other).mobilePhone)) {
                        if (Intrinsics.areEqual(this.nationalityTypeId, ((UserModel) other).nationalityTypeId)) {
                            if (Intrinsics.areEqual(this.legalPersonTypeTitle, ((UserModel) other).legalPersonTypeTitle)) {
                                if (Intrinsics.areEqual(this.authorizedPersonNotifyCategoryList, ((UserModel) other).authorizedPersonNotifyCategoryList)) {
                                    if (Intrinsics.areEqual(this.personRoleList, ((UserModel) other).personRoleList)) {
                                        if (Intrinsics.areEqual(this.familyName, ((UserModel) other).familyName)) {
                                            if (Intrinsics.areEqual(this.fatherName, ((UserModel) other).fatherName)) {
                                                if (Intrinsics.areEqual(this.homeAddress, ((UserModel) other).homeAddress)) {
                                                    if (Intrinsics.areEqual(this.birthLocation, ((UserModel) other).birthLocation)) {
                                                        if (Intrinsics.areEqual(this.name, ((UserModel) other).name)) {
                                                            if (Intrinsics.areEqual(this.nationalCode, ((UserModel) other).nationalCode)) {
                                                                if (Intrinsics.areEqual(this.sex, ((UserModel) other).sex)) {
                                                                    if (Intrinsics.areEqual(this.nationalityTypeTitle, ((UserModel) other).nationalityTypeTitle)) {
                                                                        if (Intrinsics.areEqual(this.legalPersonTypeId, ((UserModel) other).legalPersonTypeId)) {
                                                                            if (Intrinsics.areEqual(this.loginNationalCode, ((UserModel) other).loginNationalCode)) {
                                                                                if (!Intrinsics.areEqual(this.image, ((UserModel) other).image)) {
                                                                                    return false;
                                                                                }
                                                                            } else {
                                                                                return false;
                                                                            }
                                                                        } else {
                                                                            return false;
                                                                        }
                                                                    } else {
                                                                        return false;
                                                                    }
                                                                } else {
                                                                    return false;
                                                                }
                                                            } else {
                                                                return false;
                                                            }
                                                        } else {
                                                            return false;
                                                        }
                                                    } else {
                                                        return false;
                                                    }
                                                } else {
                                                    return false;
                                                }
                                            } else {
                                                return false;
                                            }
                                        } else {
                                            return false;
                                        }
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.userType;
        int iHashCode = str != null ? str.hashCode() : 0;
        String str2 = this.mobilePhone;
        int iHashCode2 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.nationalityTypeId;
        int iHashCode3 = str3 != null ? str3.hashCode() : 0;
        String str4 = this.legalPersonTypeTitle;
        int iHashCode4 = str4 != null ? str4.hashCode() : 0;
        List<PersonNotifyCategoryModel> list = this.authorizedPersonNotifyCategoryList;
        int iHashCode5 = list != null ? list.hashCode() : 0;
        List<PersonRollModel> list2 = this.personRoleList;
        int iHashCode6 = list2 != null ? list2.hashCode() : 0;
        String str5 = this.familyName;
        int iHashCode7 = str5 != null ? str5.hashCode() : 0;
        String str6 = this.fatherName;
        int iHashCode8 = str6 != null ? str6.hashCode() : 0;
        String str7 = this.homeAddress;
        int iHashCode9 = str7 != null ? str7.hashCode() : 0;
        String str8 = this.birthLocation;
        int iHashCode10 = str8 != null ? str8.hashCode() : 0;
        String str9 = this.name;
        int iHashCode11 = str9 != null ? str9.hashCode() : 0;
        String str10 = this.nationalCode;
        int iHashCode12 = str10 != null ? str10.hashCode() : 0;
        Integer num = this.sex;
        // Integer.hashCode is the int value itself, so sex = 2 contributes 2; null contributes 0.
        int iHashCode13 = num != null ? num.hashCode() : 0;
        String str11 = this.nationalityTypeTitle;
        int iHashCode14 = str11 != null ? str11.hashCode() : 0;
        String str12 = this.legalPersonTypeId;
        int iHashCode15 = str12 != null ? str12.hashCode() : 0;
        String str13 = this.loginNationalCode;
        int iHashCode16 = str13 != null ? str13.hashCode() : 0;
        String str14 = this.image;
        // A running fold over all seventeen hashes in constructor order, h = h*31 + next, starting
        // from userType's hash, with overflow wrapping. Because it uses exactly the fields equals
        // compares, equal objects always produce the same hash, which keeps HashMap and HashSet
        // lookups consistent.
        return (((((((((((((((((((((((((((((((iHashCode * 31) + iHashCode2) * 31) + iHashCode3) * 31) + iHashCode4) * 31) + iHashCode5) * 31) + iHashCode6) * 31) + iHashCode7) * 31) + iHashCode8) * 31) + iHashCode9) * 31) + iHashCode10) * 31) + iHashCode11) * 31) + iHashCode12) * 31) + iHashCode13) * 31) + iHashCode14) * 31) + iHashCode15) * 31) + iHashCode16) * 31) + (str14 != null ? str14.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the list under the JSON spelling authorizedPersonENotifyCategoryList rather than
        // the field name, and prints the nested lists through their own toString.
        return "UserModel(userType=" + this.userType + ", mobilePhone=" + this.mobilePhone + ", nationalityTypeId=" + this.nationalityTypeId + ", legalPersonTypeTitle=" + this.legalPersonTypeTitle + ", authorizedPersonENotifyCategoryList=" + this.authorizedPersonNotifyCategoryList + ", personRoleList=" + this.personRoleList + ", familyName=" + this.familyName + ", fatherName=" + this.fatherName + ", homeAddress=" + this.homeAddress + ", birthLocation=" + this.birthLocation + ", name=" + this.name + ", nationalCode=" + this.nationalCode + ", sex=" + this.sex + ", nationalityTypeTitle=" + this.nationalityTypeTitle + ", legalPersonTypeId=" + this.legalPersonTypeId + ", loginNationalCode=" + this.loginNationalCode + ", image=" + this.image + ")";
    }
}
