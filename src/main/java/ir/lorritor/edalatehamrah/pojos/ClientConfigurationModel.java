/*
 * Pairs a ConfigurationDataModel payload with a MetaModel under the JSON keys data and meta.
 * Nothing in this class assigns either field, so both stay null unless a deserializer such as Gson
 * fills them. equals and hashCode combine the two fields, treating null as equal to null and as a
 * hash of 0.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ClientConfigurationModel {
    @SerializedName("data")
    private ConfigurationDataModel data;
    @SerializedName("meta")
    private MetaModel meta;

    /**
     * May return null, since nothing here guarantees the field was set.
     */
    public final ConfigurationDataModel getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClientConfigurationModel) {
                ClientConfigurationModel clientConfigurationModel = (ClientConfigurationModel) obj;
                if (Intrinsics.areEqual(this.data, clientConfigurationModel.data) && Intrinsics.areEqual(this.meta, clientConfigurationModel.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ConfigurationDataModel configurationDataModel = this.data;
        int i = 0;
        // If data hashes to 2 and meta is null, the result is 2*31+0 = 62.
        int hashCode = (configurationDataModel != null ? configurationDataModel.hashCode() : 0) * 31;
        MetaModel metaModel = this.meta;
        if (metaModel != null) {
            i = metaModel.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ClientConfigurationModel(data=" + this.data + ", meta=" + this.meta + ")";
    }
}
