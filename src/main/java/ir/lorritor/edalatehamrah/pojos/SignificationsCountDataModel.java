/*
 * Holds a single count read from the JSON key count. It starts at 0, and nothing in this class
 * changes it.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

public final class SignificationsCountDataModel {
    @SerializedName("count")
    private int count;

    public final int getCount() {
        return this.count;
    }

    public SignificationsCountDataModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SignificationsCountDataModel) {
                SignificationsCountDataModel other = (SignificationsCountDataModel)o;
                if (count == other.count) {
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
        // The count is its own hash, so for example 5 hashes to 5.
        return this.count;
    }

    @Override
    public String toString() {
        return "SignificationsCountDataModel(count=" + count + ")";
    }
}
