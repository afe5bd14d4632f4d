package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * The "meta" block of single-result responses, filled by Gson reflection. Any field is null when
 * its key is absent.
 */
public final class MetaModel {
    @SerializedName("nextAppointmentStep")
    private String nextAppointmentStep;
    @SerializedName("remainingItemsCount")
    private Integer remainingItemsCount;
    @SerializedName("nextUrl")
    private String nextUrl;

    public final String getNextAppointmentStep() {
        return this.nextAppointmentStep;
    }

    public final Integer getRemainingItemsCount() {
        return this.remainingItemsCount;
    }

    public final String getNextUrl() {
        return this.nextUrl;
    }
}
