/*
 * Holds one notification group as an identifier and a title, read from or written to JSON by Gson
 * under the keys in the annotations. Both fields are final and may be null. Equality, hashing and
 * the text form each cover both fields, so two instances with the same id and title match as map
 * keys or set members.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersonNotifyCategoryModel {
    @SerializedName("personEnotifyGroupId")
    private final Integer personEnotifyGroupId;
    @SerializedName("title")
    private final String title;

    public PersonNotifyCategoryModel(Integer personEnotifyGroupId, String title) {
        this.personEnotifyGroupId = personEnotifyGroupId;
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    // Each set bit in the mask replaces the matching argument with null.
    public PersonNotifyCategoryModel(Integer personEnotifyGroupId, String title, int i, DefaultConstructorMarker marker) {
        // Bit 1 clears the id and bit 2 clears the title. The no-argument constructor passes 3, so
        // both fields end up null.
        this((i & 1) != 0 ? null : personEnotifyGroupId, (i & 2) != 0 ? null : title);
    }

    public PersonNotifyCategoryModel() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PersonNotifyCategoryModel) {
                PersonNotifyCategoryModel personNotifyCategoryModel = (PersonNotifyCategoryModel) other;
                // areEqual compares null-safely and treats two nulls as equal, so two empty models
                // compare true.
                if (!Intrinsics.areEqual(this.personEnotifyGroupId, personNotifyCategoryModel.personEnotifyGroupId)
                        || !Intrinsics.areEqual(this.title, personNotifyCategoryModel.title)) {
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
        int titleHash;
        Integer groupId = this.personEnotifyGroupId;
        // Example: id 5 and title null give 5 * 31 + 0 = 155. Any null field contributes 0.
        int result = (groupId != null ? groupId.hashCode() : 0) * 31;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        } else {
            titleHash = 0;
        }
        return result + titleHash;

    }

    @Override
    public String toString() {
        return "PersonNotifyCategoryModel(personEnotifyGroupId=" + this.personEnotifyGroupId + ", title=" + this.title + ")";
    }
}
