/*
 * Authentication response payload that Gson fills from the annotated keys: an access token, its
 * ttl kept as a string, a session limit, the user and a list of other sessions. The class declares
 * no constructor or setter, so values arrive only through deserialization and are read through the
 * getters. equals, hashCode and toString cover all five fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AuthDataModel {

    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("ttl")
    private String ttl;
    @SerializedName("maxActiveSession")
    private int maxActiveSession;
    @SerializedName("user")
    private UserModel user;
    @SerializedName("otherSessions")
    private List<OtherSessions> otherSessions;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final int getMaxActiveSession() {
        return this.maxActiveSession;
    }



    public final List<OtherSessions> getOtherSessions() {
        return this.otherSessions;
    }




    public final String getTtl() {
        return this.ttl;
    }



    public final UserModel getUser() {
        return this.user;
    }


    /**
     * Each field is compared null-safely with Intrinsics.areEqual. user and otherSessions use
     * their own equals, so list equality is element by element and depends on order.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuthDataModel) {
                AuthDataModel authDataModel = (AuthDataModel) obj;
                if (Intrinsics.areEqual(this.accessToken, authDataModel.accessToken) && Intrinsics.areEqual(this.ttl, authDataModel.ttl) && this.maxActiveSession == authDataModel.maxActiveSession && Intrinsics.areEqual(this.user, authDataModel.user) && Intrinsics.areEqual(this.otherSessions, authDataModel.otherSessions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same 31-multiplier fold as the other models: maxActiveSession enters as its raw int
     * right after ttl, and a null field adds 0.
     */
    public int hashCode() {
        String accessToken = this.accessToken;
        int i = 0;
        int hashCode = (accessToken != null ? accessToken.hashCode() : 0) * 31;
        String ttl = this.ttl;
        hashCode = ((hashCode + (ttl != null ? ttl.hashCode() : 0)) * 31 + this.maxActiveSession) * 31;
        UserModel userModel = this.user;
        int hashCode2 = (hashCode + (userModel != null ? userModel.hashCode() : 0)) * 31;
        List<OtherSessions> list = this.otherSessions;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode2 + i;
    }


    public String toString() {
        return "AuthDataModel(accessToken=" + this.accessToken + ", ttl=" + this.ttl + ", maxActiveSession=" + this.maxActiveSession + ", user=" + this.user + ", otherSessions=" + this.otherSessions + ")";
    }
}
