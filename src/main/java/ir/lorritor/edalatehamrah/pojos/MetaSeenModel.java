package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

/**
 * The paging "meta" block of list responses, filled by Gson reflection. Any field is null when
 * its key is absent.
 */
public final class MetaSeenModel {
    @SerializedName("remainingItemsCount")
    private Integer remainingItemsCount;
    @SerializedName("totalItemsCount")
    private Integer totalItemsCount;
    @SerializedName("nextUrl")
    private String nextUrl;

    public final Integer getRemainingItemsCount() {
        return this.remainingItemsCount;
    }

    public final Integer getTotalItemsCount() {
        return this.totalItemsCount;
    }

    public final String getNextUrl() {
        return this.nextUrl;
    }
}
