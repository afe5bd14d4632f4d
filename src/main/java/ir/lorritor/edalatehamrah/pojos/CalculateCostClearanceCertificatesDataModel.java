/*
 * Payment and clearance-certificate cost record that Gson fills from the annotated keys. It holds
 * bank and bill references, a payer type, amounts, payment date and time, the receiving
 * organization, a nested cost model and an object state. JSON key id maps to recordId and key no
 * maps to number. Only billNo, clearanceCertificateCost and objectStateTitle have getters. A mask
 * constructor nulls selected arguments, and the no-argument constructor nulls all fifteen.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CalculateCostClearanceCertificatesDataModel {
    @SerializedName("bankReferenceNo")
    private final String bankReferenceNo;
    @SerializedName("billNo")
    private final String billNo;
    @SerializedName("cashPersonType")
    private final Integer cashPersonType;
    @SerializedName("clientNumber")
    private final String clientNumber;
    @SerializedName("createDateTime")
    private final String createDateTime;
    /**
     * The annotation, not the field name, decides which JSON key Gson reads, so this field can be
     * renamed as long as the annotation keeps id.
     */
    @SerializedName("id")
    private final String recordId;
    /**
     * This is a boxed Integer, so a missing amount stays null rather than becoming 0.
     */
    @SerializedName("payedAmount")
    private final Integer payedAmount;
    @SerializedName("paymentDate")
    private final String paymentDate;
    @SerializedName("paymentTime")
    private final String paymentTime;
    @SerializedName("receiverOrganizationId")
    private final String receiverOrganizationId;
    @SerializedName("clearanceCertificateCost")
    private final ClearanceCertificationCostModel clearanceCertificateCost;
    @SerializedName("no")
    private final String number;
    @SerializedName("receiverOrganizationTitle")
    private final String receiverOrganizationTitle;
    @SerializedName("objectStateCode")
    private final String objectStateCode;
    @SerializedName("objectStateTitle")
    private final String objectStateTitle;

    /**
     * Assigns all fifteen arguments without checks, and the nested clearanceCertificateCost is
     * held by reference.
     */
    public CalculateCostClearanceCertificatesDataModel(String bankReferenceNo, String billNo, Integer cashPersonType, String clientNumber, String createDateTime, String recordId, Integer payedAmount, String paymentDate, String paymentTime, String receiverOrganizationId, ClearanceCertificationCostModel clearanceCertificateCost, String number, String receiverOrganizationTitle, String objectStateCode, String objectStateTitle) {
        this.bankReferenceNo = bankReferenceNo;
        this.billNo = billNo;
        this.cashPersonType = cashPersonType;
        this.clientNumber = clientNumber;
        this.createDateTime = createDateTime;
        this.recordId = recordId;
        this.payedAmount = payedAmount;
        this.paymentDate = paymentDate;
        this.paymentTime = paymentTime;
        this.receiverOrganizationId = receiverOrganizationId;
        this.clearanceCertificateCost = clearanceCertificateCost;
        this.number = number;
        this.receiverOrganizationTitle = receiverOrganizationTitle;
        this.objectStateCode = objectStateCode;
        this.objectStateTitle = objectStateTitle;
    }

    public final String getBillNo() {
        return this.billNo;
    }

    /**
     * Returns the nested cost model as stored, which may be null.
     */
    public final ClearanceCertificationCostModel getClearanceCertificateCost() {
        return this.clearanceCertificateCost;
    }

    public final String getObjectStateTitle() {
        return this.objectStateTitle;
    }

    // Each set bit of mask replaces the matching argument with null.
    public CalculateCostClearanceCertificatesDataModel(String bankReferenceNo, String billNo, Integer cashPersonType, String clientNumber, String createDateTime, String recordId, Integer payedAmount, String paymentDate, String paymentTime, String receiverOrganizationId, ClearanceCertificationCostModel clearanceCertificateCost, String number, String receiverOrganizationTitle, String objectStateCode, String objectStateTitle, int mask, DefaultConstructorMarker marker) {
        // Bit k of mask, counting from 0, nulls the k-th parameter, from bit 0 for bankReferenceNo
        // up to bit 14 (value 16384) for objectStateTitle. For mask 6, binary 110, billNo and
        // cashPersonType become null and the rest keep their values.
        this((mask & 1) != 0 ? null : bankReferenceNo, (mask & 2) != 0 ? null : billNo, (mask & 4) != 0 ? null : cashPersonType, (mask & 8) != 0 ? null : clientNumber, (mask & 16) != 0 ? null : createDateTime, (mask & 32) != 0 ? null : recordId, (mask & 64) != 0 ? null : payedAmount, (mask & 128) != 0 ? null : paymentDate, (mask & 256) != 0 ? null : paymentTime, (mask & 512) != 0 ? null : receiverOrganizationId, (mask & 1024) != 0 ? null : clearanceCertificateCost, (mask & 2048) != 0 ? null : number, (mask & 4096) != 0 ? null : receiverOrganizationTitle, (mask & 8192) != 0 ? null : objectStateCode, (mask & 16384) != 0 ? null : objectStateTitle);
    }

    public CalculateCostClearanceCertificatesDataModel() {
        // 32767 is 2^15 - 1, which sets all fifteen bits so every field starts null. When Gson
        // builds an instance through this no-argument constructor, any key absent from the JSON
        // stays null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
    }


    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CalculateCostClearanceCertificatesDataModel) {
                CalculateCostClearanceCertificatesDataModel calculateCostClearanceCertificatesDataModel = (CalculateCostClearanceCertificatesDataModel) obj;
                // All fifteen fields must match under Intrinsics.areEqual, where two nulls are
                // equal. clearanceCertificateCost compares through its own equals, and
                // cashPersonType and payedAmount compare as Integer values.
                if (Intrinsics.areEqual(this.bankReferenceNo, calculateCostClearanceCertificatesDataModel.bankReferenceNo) && Intrinsics.areEqual(this.billNo, calculateCostClearanceCertificatesDataModel.billNo) && Intrinsics.areEqual(this.cashPersonType, calculateCostClearanceCertificatesDataModel.cashPersonType) && Intrinsics.areEqual(this.clientNumber, calculateCostClearanceCertificatesDataModel.clientNumber) && Intrinsics.areEqual(this.createDateTime, calculateCostClearanceCertificatesDataModel.createDateTime) && Intrinsics.areEqual(this.recordId, calculateCostClearanceCertificatesDataModel.recordId) && Intrinsics.areEqual(this.payedAmount, calculateCostClearanceCertificatesDataModel.payedAmount) && Intrinsics.areEqual(this.paymentDate, calculateCostClearanceCertificatesDataModel.paymentDate) && Intrinsics.areEqual(this.paymentTime, calculateCostClearanceCertificatesDataModel.paymentTime) && Intrinsics.areEqual(this.receiverOrganizationId, calculateCostClearanceCertificatesDataModel.receiverOrganizationId) && Intrinsics.areEqual(this.clearanceCertificateCost, calculateCostClearanceCertificatesDataModel.clearanceCertificateCost) && Intrinsics.areEqual(this.number, calculateCostClearanceCertificatesDataModel.number) && Intrinsics.areEqual(this.receiverOrganizationTitle, calculateCostClearanceCertificatesDataModel.receiverOrganizationTitle) && Intrinsics.areEqual(this.objectStateCode, calculateCostClearanceCertificatesDataModel.objectStateCode) && Intrinsics.areEqual(this.objectStateTitle, calculateCostClearanceCertificatesDataModel.objectStateTitle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as h*31 + field hash, with a null counting as 0. The
     * switch from hashCode to hashCode2 after payedAmount does not change the formula. If only
     * payedAmount were set, to 1000, the running value would become 1000*31 = 31000 and then be
     * multiplied by 31 seven more times before the final add, with int overflow wrapping.
     */
    public int hashCode() {
        int i = 0;
        int hashCode = (this.bankReferenceNo != null ? this.bankReferenceNo.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.billNo != null ? this.billNo.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.cashPersonType != null ? this.cashPersonType.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.clientNumber != null ? this.clientNumber.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.createDateTime != null ? this.createDateTime.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.recordId != null ? this.recordId.hashCode() : 0)) * 31;
        Integer num = this.payedAmount;
        int hashCode2 = (hashCode + (num != null ? num.hashCode() : 0)) * 31;
        hashCode2 = (hashCode2 + (this.paymentDate != null ? this.paymentDate.hashCode() : 0)) * 31;
        hashCode2 = (hashCode2 + (this.paymentTime != null ? this.paymentTime.hashCode() : 0)) * 31;
        hashCode2 = (hashCode2 + (this.receiverOrganizationId != null ? this.receiverOrganizationId.hashCode() : 0)) * 31;
        hashCode2 = (hashCode2 + (this.clearanceCertificateCost != null ? this.clearanceCertificateCost.hashCode() : 0)) * 31;
        hashCode2 = (hashCode2 + (this.number != null ? this.number.hashCode() : 0)) * 31;
        hashCode2 = (hashCode2 + (this.receiverOrganizationTitle != null ? this.receiverOrganizationTitle.hashCode() : 0)) * 31;
        hashCode2 = (hashCode2 + (this.objectStateCode != null ? this.objectStateCode.hashCode() : 0)) * 31;
        String objectStateTitle = this.objectStateTitle;
        if (objectStateTitle != null) {
            i = objectStateTitle.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        // Prints recordId under the label id and number under no, matching the JSON keys rather
        // than the field names.
        return "CalculateCostClearanceCertificatesDataModel(bankReferenceNo=" + this.bankReferenceNo + ", billNo=" + this.billNo + ", cashPersonType=" + this.cashPersonType + ", clientNumber=" + this.clientNumber + ", createDateTime=" + this.createDateTime + ", id=" + this.recordId + ", payedAmount=" + this.payedAmount + ", paymentDate=" + this.paymentDate + ", paymentTime=" + this.paymentTime + ", receiverOrganizationId=" + this.receiverOrganizationId + ", clearanceCertificateCost=" + this.clearanceCertificateCost + ", no=" + this.number + ", receiverOrganizationTitle=" + this.receiverOrganizationTitle + ", objectStateCode=" + this.objectStateCode + ", objectStateTitle=" + this.objectStateTitle + ")";
    }
}
