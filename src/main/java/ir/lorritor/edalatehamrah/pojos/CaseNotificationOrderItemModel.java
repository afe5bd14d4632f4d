/*
 * Holds an id and title pair read from JSON by Gson, with getters but no constructor or setter, so
 * both fields stay null unless Gson fills them through reflection.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CaseNotificationOrderItemModel {

    /**
     * Not final, because it receives its value after construction.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaseNotificationOrderItemModel)) {
            return false;
        }
        CaseNotificationOrderItemModel caseNotificationOrderItemModel = (CaseNotificationOrderItemModel) o;
        return Intrinsics.areEqual(this.id, caseNotificationOrderItemModel.id) && Intrinsics.areEqual(this.title, caseNotificationOrderItemModel.title);
    }

    @Override
    public int hashCode() {
        String str = this.id;
        // Uses the same 31-based mix of id and title that equals compares, so equal items hash
        // alike.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.title;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CaseNotificationOrderItemModel(id=" + this.id + ", title=" + this.title + ")";
    }
}
