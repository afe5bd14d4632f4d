/*
 * Describes one session entry with user, country, IP, key, list key, device and a selection flag.
 * Fields are filled from JSON through the @SerializedName keys, and instances are compared by
 * value across all seven fields. With no explicit constructor, a new instance has every field null
 * until deserialization fills it. Only isSelect can change after that, through setIsSelect.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OtherSessions {
    @SerializedName("userId")
    private String userId;
    @SerializedName("country")
    private String country;
    @SerializedName("ip")
    private String ip;
    @SerializedName("key")
    private String key;
    @SerializedName("listKey")
    private String listKey;
    @SerializedName("device")
    private Device device;
    /**
     * This is a boxed Boolean, so it stays null until deserialization or setIsSelect gives it a
     * value. A caller that unboxes the result of isSelect() must allow for null.
     */
    @SerializedName("isSelect")
    private Boolean isSelect;

    public final Device getDevice() {
        return this.device;
    }

    public final String getIp() {
        return this.ip;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getListKey() {
        return this.listKey;
    }

    /**
     * isSelect takes part in equals and hashCode, so changing it changes both. An instance held in
     * a hash-based set, or used as a map key, won't be found after this call unless it is removed
     * first and reinserted.
     */
    public final void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }

    public final Boolean isSelect() {
        return this.isSelect;
    }

    @Override
    public String toString() {
        return "OtherSessions(userId=" + this.userId + ", country=" + this.country + ", ip=" + this.ip + ", key=" + this.key + ", listKey=" + this.listKey + ", device=" + this.device + ", isSelect=" + this.isSelect + ")";
    }

    @Override
    public int hashCode() {
        String value = this.userId;
        // Folds the seven fields in declaration order as result = (result + h) * 31, with a null
        // field adding 0. The fields are the same ones equals compares, so equal instances get
        // equal hashes.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.country;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.ip;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.key;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.listKey;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        Device device = this.device;
        result = (result + (device != null ? device.hashCode() : 0)) * 31;
        Boolean select = this.isSelect;
        return result + (select != null ? select.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OtherSessions) {
                OtherSessions sessions = (OtherSessions) other;
                if (Intrinsics.areEqual(this.userId, sessions.userId) && Intrinsics.areEqual(this.country, sessions.country) && Intrinsics.areEqual(this.ip, sessions.ip) && Intrinsics.areEqual(this.key, sessions.key) && Intrinsics.areEqual(this.listKey, sessions.listKey) && Intrinsics.areEqual(this.device, sessions.device) && Intrinsics.areEqual(this.isSelect, sessions.isSelect)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
