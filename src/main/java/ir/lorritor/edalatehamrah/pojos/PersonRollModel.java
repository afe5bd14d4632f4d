/*
 * Carries one role of a person, with its organization, login type, and history and token ids, as a
 * Gson-mapped JSON object. All ten fields are final and nullable and are set once by the full
 * constructor. The masked constructor and the no-argument constructor feed that constructor nulls.
 * The class declares no getters, so inside it the values are used only by equals, hashCode and
 * toString, and each of these covers all ten fields in declaration order.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersonRollModel {
    @SerializedName("roleName")
    private final String roleName;
    @SerializedName("loginType")
    private final Integer loginType;
    @SerializedName("roleTypeCode")
    private final String roleTypeCode;
    @SerializedName("signText")
    private final String signText;
    @SerializedName("organizationName")
    private final String organizationName;
    @SerializedName("organizationCode")
    private final String organizationCode;
    @SerializedName("organizationId")
    private final String organizationId;
    @SerializedName("policeId")
    private final String policeId;
    @SerializedName("registerUserHistoryId")
    private final String registerUserHistoryId;
    @SerializedName("securityAccessTokenId")
    private final String securityAccessTokenId;

    /**
     * Stores each argument as given, with no checks. Any of them may be null.
     */
    public PersonRollModel(String roleName, Integer loginType, String roleTypeCode, String signText, String organizationName, String organizationCode, String organizationId, String policeId, String registerUserHistoryId, String securityAccessTokenId) {
        this.roleName = roleName;
        this.loginType = loginType;
        this.roleTypeCode = roleTypeCode;
        this.signText = signText;
        this.organizationName = organizationName;
        this.organizationCode = organizationCode;
        this.organizationId = organizationId;
        this.policeId = policeId;
        this.registerUserHistoryId = registerUserHistoryId;
        this.securityAccessTokenId = securityAccessTokenId;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public PersonRollModel(String roleName, Integer loginType, String roleTypeCode, String signText, String organizationName, String organizationCode, String organizationId, String policeId, String registerUserHistoryId, String securityAccessTokenId, int i, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and so on up to 512 null the parameters in order. For example, mask 6 (2 +
        // 4) nulls loginType and roleTypeCode and keeps the rest.
        this((i & 1) != 0 ? null : roleName, (i & 2) != 0 ? null : loginType, (i & 4) != 0 ? null : roleTypeCode,
                (i & 8) != 0 ? null : signText, (i & 16) != 0 ? null : organizationName,
                (i & 32) != 0 ? null : organizationCode, (i & 64) != 0 ? null : organizationId,
                (i & 128) != 0 ? null : policeId, (i & 256) != 0 ? null : registerUserHistoryId,
                (i & 512) != 0 ? null : securityAccessTokenId);
    }

    public PersonRollModel() {
        // 1023 is 2^10 - 1, which sets all ten low bits, so every field starts null. Gson can
        // build an instance through this constructor and then fill in the fields it finds in the
        // JSON.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }


    @Override
    public boolean equals(Object other) {
        // A reference compared with itself is equal without any field comparison.
        if (this != other) {
            if (other instanceof PersonRollModel) {
                PersonRollModel personRollModel = (PersonRollModel) other;
                // The chain stops at the first field that differs. Because areEqual is null-safe,
                // a null field matches only another null.
                if (!Intrinsics.areEqual(this.roleName, personRollModel.roleName)
                        || !Intrinsics.areEqual(this.loginType, personRollModel.loginType)
                        || !Intrinsics.areEqual(this.roleTypeCode, personRollModel.roleTypeCode)
                        || !Intrinsics.areEqual(this.signText, personRollModel.signText)
                        || !Intrinsics.areEqual(this.organizationName, personRollModel.organizationName)
                        || !Intrinsics.areEqual(this.organizationCode, personRollModel.organizationCode)
                        || !Intrinsics.areEqual(this.organizationId, personRollModel.organizationId)
                        || !Intrinsics.areEqual(this.policeId, personRollModel.policeId)
                        || !Intrinsics.areEqual(this.registerUserHistoryId, personRollModel.registerUserHistoryId)
                        || !Intrinsics.areEqual(this.securityAccessTokenId, personRollModel.securityAccessTokenId)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        int registerUserHistoryIdHash;
        int securityAccessTokenIdHash;
        String roleName = this.roleName;
        // Each step computes (result + fieldHash) * 31, with 0 for a null field. The int
        // arithmetic wraps on overflow, which only changes the hash value.
        int result = (roleName != null ? roleName.hashCode() : 0) * 31;
        Integer loginType = this.loginType;
        result = (result + (loginType != null ? loginType.hashCode() : 0)) * 31;
        String roleTypeCode = this.roleTypeCode;
        result = (result + (roleTypeCode != null ? roleTypeCode.hashCode() : 0)) * 31;
        String signText = this.signText;
        result = (result + (signText != null ? signText.hashCode() : 0)) * 31;
        String organizationName = this.organizationName;
        result = (result + (organizationName != null ? organizationName.hashCode() : 0)) * 31;
        String organizationCode = this.organizationCode;
        result = (result + (organizationCode != null ? organizationCode.hashCode() : 0)) * 31;
        String organizationId = this.organizationId;
        result = (result + (organizationId != null ? organizationId.hashCode() : 0)) * 31;
        String policeId = this.policeId;
        result = (result + (policeId != null ? policeId.hashCode() : 0)) * 31;
        String registerUserHistoryId = this.registerUserHistoryId;
        // This if/else has the same effect as the ternaries above: a null field contributes 0.
        if (registerUserHistoryId != null) {
            registerUserHistoryIdHash = registerUserHistoryId.hashCode();
        } else {
            registerUserHistoryIdHash = 0;
        }
        result = (result + registerUserHistoryIdHash) * 31;
        String securityAccessTokenId = this.securityAccessTokenId;
        if (securityAccessTokenId != null) {
            securityAccessTokenIdHash = securityAccessTokenId.hashCode();
        } else {
            securityAccessTokenIdHash = 0;
        }
        // The last field is added without a final * 31. For example, if only securityAccessTokenId
        // is set, every earlier step stays 0 and the result is just that string's hash.
        return result + securityAccessTokenIdHash;
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order, and any null field prints as the text null.
        return "PersonRollModel(roleName=" + this.roleName + ", loginType=" + this.loginType + ", roleTypeCode=" + this.roleTypeCode + ", signText=" + this.signText + ", organizationName=" + this.organizationName + ", organizationCode=" + this.organizationCode + ", organizationId=" + this.organizationId + ", policeId=" + this.policeId + ", registerUserHistoryId=" + this.registerUserHistoryId + ", securityAccessTokenId=" + this.securityAccessTokenId + ")";
    }
}
