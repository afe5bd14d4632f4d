/*
 * Describes one line of a cost breakdown: two Integer amounts, a display string and seven string
 * ids, codes and titles, each bound to its JSON key by @SerializedName.
 * ClearanceCertificationCostModel holds a list of these, so its list equality and hashing rely on
 * the equals and hashCode here. Fields are final. The no-argument constructor goes through the
 * masked constructor and yields an item with every field null. Only three of the ten fields have
 * getters; the rest are reachable only through equals, hashCode and toString.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CostItemModel {
    @SerializedName("accountTypeCode")
    private final String accountTypeCode;
    @SerializedName("accountTypeTitle")
    private final String accountTypeTitle;
    /**
     * amount and baseAmount are boxed Integer values. They can be null, and Intrinsics.areEqual
     * compares them by value rather than by reference.
     */
    @SerializedName("amount")
    private final Integer amount;
    @SerializedName("baseAmount")
    private final Integer baseAmount;
    @SerializedName("displayAmount")
    private final String displayAmount;
    @SerializedName("id")
    private final String id;
    @SerializedName("paymentReceiptReasonCode")
    private final String paymentReceiptReasonCode;
    @SerializedName("paymentReceiptReasonId")
    private final String paymentReceiptReasonId;
    @SerializedName("paymentReceiptReasonTitle")
    private final String paymentReceiptReasonTitle;
    @SerializedName("paymentRebateTypeTitle")
    private final String paymentRebateTypeTitle;

    /**
     * equals, hashCode and toString follow this parameter order, not the field declaration order:
     * amount comes first and paymentRebateTypeTitle last.
     */
    public CostItemModel(Integer amount, String displayAmount, String paymentReceiptReasonId, String paymentReceiptReasonTitle, String id, String paymentReceiptReasonCode, String accountTypeTitle, String accountTypeCode, Integer baseAmount, String paymentRebateTypeTitle) {
        this.amount = amount;
        this.displayAmount = displayAmount;
        this.paymentReceiptReasonId = paymentReceiptReasonId;
        this.paymentReceiptReasonTitle = paymentReceiptReasonTitle;
        this.id = id;
        this.paymentReceiptReasonCode = paymentReceiptReasonCode;
        this.accountTypeTitle = accountTypeTitle;
        this.accountTypeCode = accountTypeCode;
        this.baseAmount = baseAmount;
        this.paymentRebateTypeTitle = paymentRebateTypeTitle;
    }

    public final String getAccountTypeTitle() {
        return this.accountTypeTitle;
    }

    public final String getDisplayAmount() {
        return this.displayAmount;
    }

    public final String getPaymentReceiptReasonTitle() {
        return this.paymentReceiptReasonTitle;
    }

    // Bits in the mask mark the arguments that fall back to null
    public CostItemModel(Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7, Integer num2, String str8, int i, DefaultConstructorMarker marker) {
        // Each of the ten arguments has its own bit, from 1 to 512. For example, mask 257 (1|256)
        // nulls num and num2, the two Integer amounts, while the eight strings pass through.
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5, (i & 64) != 0 ? null : str6, (i & 128) != 0 ? null : str7, (i & 256) != 0 ? null : num2, (i & 512) != 0 ? null : str8);
    }

    public CostItemModel() {
        // 1023 is 2^10-1, so all ten bits are set and every field becomes null.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CostItemModel) {
                CostItemModel costItemModel = (CostItemModel) obj;
                // Fields are compared in constructor order, stopping at the first mismatch. Two
                // default-constructed items are equal because every pair is null against null.
                if (Intrinsics.areEqual(this.amount, costItemModel.amount) && Intrinsics.areEqual(this.displayAmount, costItemModel.displayAmount) && Intrinsics.areEqual(this.paymentReceiptReasonId, costItemModel.paymentReceiptReasonId) && Intrinsics.areEqual(this.paymentReceiptReasonTitle, costItemModel.paymentReceiptReasonTitle) && Intrinsics.areEqual(this.id, costItemModel.id) && Intrinsics.areEqual(this.paymentReceiptReasonCode, costItemModel.paymentReceiptReasonCode) && Intrinsics.areEqual(this.accountTypeTitle, costItemModel.accountTypeTitle) && Intrinsics.areEqual(this.accountTypeCode, costItemModel.accountTypeCode) && Intrinsics.areEqual(this.baseAmount, costItemModel.baseAmount) && Intrinsics.areEqual(this.paymentRebateTypeTitle, costItemModel.paymentRebateTypeTitle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the ten fields left to right, multiplying the running value by 31 before each add.
        // A null field adds 0, so a default item hashes to 0.
        Integer num = this.amount;
        int i = 0;
        int intValue = (num != null ? num.hashCode() : 0) * 31;
        String str = this.displayAmount;
        int intValue2 = ((intValue + (str != null ? str.hashCode() : 0)) * 31) + (this.paymentReceiptReasonId != null ? this.paymentReceiptReasonId.hashCode() : 0);
        String str2 = this.paymentReceiptReasonTitle;
        int intValue3 = (((intValue2 * 31) + (str2 != null ? str2.hashCode() : 0)) * 31) + (this.id != null ? this.id.hashCode() : 0);
        String str3 = this.paymentReceiptReasonCode;
        int intValue4 = ((intValue3 * 31) + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.accountTypeTitle;
        int hashCode = (((intValue4 + (str4 != null ? str4.hashCode() : 0)) * 31) + (this.accountTypeCode != null ? this.accountTypeCode.hashCode() : 0)) * 31;
        Integer num2 = this.baseAmount;
        // Repeated multiplication by 31 can exceed the int range; the value then wraps around, as
        // Java int arithmetic does. For example, amount 10 with everything else null yields
        // 10*31^9 reduced modulo 2^32.
        int intValue5 = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str5 = this.paymentRebateTypeTitle;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return intValue5 + i;
    }

    @Override
    public String toString() {
        // Every field is printed, and a null one appears as the text null.
        return "CostItemModel(amount=" + this.amount + ", displayAmount=" + this.displayAmount + ", paymentReceiptReasonId=" + this.paymentReceiptReasonId + ", paymentReceiptReasonTitle=" + this.paymentReceiptReasonTitle + ", id=" + this.id + ", paymentReceiptReasonCode=" + this.paymentReceiptReasonCode + ", accountTypeTitle=" + this.accountTypeTitle + ", accountTypeCode=" + this.accountTypeCode + ", baseAmount=" + this.baseAmount + ", paymentRebateTypeTitle=" + this.paymentRebateTypeTitle + ")";
    }
}
