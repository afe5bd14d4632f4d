/*
 * Wraps a list of AnswerReqModel under the JSON key sections. The list reference is stored as
 * given, not copied, so equality and hashing follow the list's current contents through
 * List.equals and List.hashCode.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SectionReqModel {
    @SerializedName("sections")
    private final List<AnswerReqModel> sections;

    public SectionReqModel(List<AnswerReqModel> sections) {
        this.sections = sections;
    }

    // Default-argument constructor: bit 1 of mask replaces the argument with null
    public SectionReqModel(List sections, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : sections);
    }

    public SectionReqModel() {
        // Mask 1 sets the only argument bit, so the list starts null.
        this((List)null, 1, (DefaultConstructorMarker)null);
    }



    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SectionReqModel) {
                SectionReqModel other = (SectionReqModel)o;
                if (Intrinsics.areEqual(sections, other.sections)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List value = sections;
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract, so the
        // two hash differently.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SectionReqModel(sections=" + sections + ")";
    }
}
