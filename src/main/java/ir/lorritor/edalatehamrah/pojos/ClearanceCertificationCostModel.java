/*
 * Carries an Integer total, two display strings and a list of CostItemModel entries, each bound to
 * the JSON key in its @SerializedName annotation. The fields are final and set only by the
 * four-argument constructor. The no-argument constructor passes through the masked constructor and
 * produces an instance with every field null. equals, hashCode and toString all walk the fields in
 * constructor order (totalAmount, totalAmountDisplay, displaySum, costItems), which differs from
 * the declaration order above.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClearanceCertificationCostModel {
    @SerializedName("costItems")
    private final List<CostItemModel> costItems;
    @SerializedName("displaySum")
    private final String displaySum;
    @SerializedName("totalAmount")
    private final Integer totalAmount;
    @SerializedName("totalAmountDisplay")
    private final String totalAmountDisplay;

    public ClearanceCertificationCostModel(Integer totalAmount, String totalAmountDisplay, String displaySum, List<CostItemModel> costItems) {
        this.totalAmount = totalAmount;
        this.totalAmountDisplay = totalAmountDisplay;
        this.displaySum = displaySum;
        this.costItems = costItems;
    }

    public final List<CostItemModel> getCostItems() {
        // Returns the stored list reference itself, which is null for an instance built with the
        // no-argument constructor.
        return this.costItems;
    }

    // Bits in the mask mark the arguments that fall back to null
    public ClearanceCertificationCostModel(Integer num, String str, String str2, List list, int i, DefaultConstructorMarker marker) {
        // The marker argument is never read. For example, mask 6 (2|4) nulls str and str2, while
        // num and list pass through unchanged.
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : list);
    }

    public ClearanceCertificationCostModel() {
        // Mask 15 sets bits 1, 2, 4 and 8, so all four fields end up null whatever arguments are
        // passed.
        this(null, null, null, null, 15, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ClearanceCertificationCostModel) {
                ClearanceCertificationCostModel clearanceCertificationCostModel = (ClearanceCertificationCostModel) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
                // costItems therefore matches only when both lists hold equal items in the same
                // order.
                if (Intrinsics.areEqual(this.totalAmount, clearanceCertificationCostModel.totalAmount) && Intrinsics.areEqual(this.totalAmountDisplay, clearanceCertificationCostModel.totalAmountDisplay) && Intrinsics.areEqual(this.displaySum, clearanceCertificationCostModel.displaySum) && Intrinsics.areEqual(this.costItems, clearanceCertificationCostModel.costItems)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.totalAmount;
        // A null field adds 0. For example, totalAmount 5 with the rest null gives
        // ((5*31+0)*31+0)*31+0 = 148955.
        int intValue = (num != null ? num.hashCode() : 0) * 31;
        String str = this.totalAmountDisplay;
        int intValue2 = ((intValue + (str != null ? str.hashCode() : 0)) * 31) + (this.displaySum != null ? this.displaySum.hashCode() : 0);
        List<CostItemModel> list = this.costItems;
        return (intValue2 * 31) + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ClearanceCertificationCostModel(totalAmount=" + this.totalAmount + ", totalAmountDisplay=" + this.totalAmountDisplay + ", displaySum=" + this.displaySum + ", costItems=" + this.costItems + ")";
    }
}
