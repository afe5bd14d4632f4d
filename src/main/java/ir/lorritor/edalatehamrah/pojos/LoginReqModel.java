/*
 * Holds the four login fields as an immutable value. The @SerializedName keys fix the JSON names
 * Gson writes and reads, so renaming a field leaves stored JSON readable. Nothing is checked, and
 * any field may be null or empty.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * Login fields kept as JSON in the encrypted preferences and read back with Gson.
 */
public final class LoginReqModel {
    @SerializedName("personType")
    private final String personType;
    @SerializedName("userName")
    private final String userName;
    @SerializedName("password")
    private final String password;
    @SerializedName("legalNationalCode")
    private final String legalNationalCode;

    public LoginReqModel(String personType, String userName, String password, String legalNationalCode) {
        this.personType = personType;
        this.userName = userName;
        this.password = password;
        this.legalNationalCode = legalNationalCode;
    }

    public final String getPersonType() {
        return this.personType;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Returns the password exactly as it was given.
     */
    public final String getPassword() {
        return this.password;
    }

    public final String getLegalNationalCode() {
        return this.legalNationalCode;
    }
}
