/*
 * Carries a reason id and note, a flag string and two lists of unit models, each field bound to
 * its JSON key. DocPostModel wraps one instance as its data part, so DocPostModel's equality and
 * hashing depend on the equals and hashCode here. Fields are final. The no-argument constructor
 * goes through the masked constructor and produces an instance whose five fields are all null.
 * Only inputInformationFlag and judiciaryUnits have getters.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DocPostDataModel {
    @SerializedName("inputInformationFlag")
    private final String inputInformationFlag;
    @SerializedName("judiciaryUnits")
    private final List<JudiciaryUnitsModel> judiciaryUnits;
    @SerializedName("reasonId")
    private final String reasonId;
    @SerializedName("reasonNote")
    private final String reasonNote;
    @SerializedName("unitUserPositions")
    private final List<UnitUserPositionsModel> unitUserPositions;

    /**
     * equals, hashCode and toString follow this parameter order: reasonId, reasonNote,
     * unitUserPositions, inputInformationFlag, judiciaryUnits.
     */
    public DocPostDataModel(String reasonId, String reasonNote, List<UnitUserPositionsModel> unitUserPositions, String inputInformationFlag, List<JudiciaryUnitsModel> judiciaryUnits) {
        this.reasonId = reasonId;
        this.reasonNote = reasonNote;
        this.unitUserPositions = unitUserPositions;
        this.inputInformationFlag = inputInformationFlag;
        this.judiciaryUnits = judiciaryUnits;
    }

    public final String getInputInformationFlag() {
        return this.inputInformationFlag;
    }

    public final List<JudiciaryUnitsModel> getJudiciaryUnits() {
        return this.judiciaryUnits;
    }

    // Bits in the mask mark the arguments that fall back to null
    public DocPostDataModel(String str, String str2, List list, String str3, List list2, int i, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8 and 16 map to the five arguments in order. For example, mask 20 (4|16)
        // nulls both lists and keeps the three strings.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : list, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : list2);
    }

    public DocPostDataModel() {
        // Mask 31 sets all five bits, so every field becomes null. The marker argument is never
        // read.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DocPostDataModel) {
                DocPostDataModel docPostDataModel = (DocPostDataModel) obj;
                // List fields are compared element by element in order, so the same units in a
                // different order make two objects unequal.
                if (Intrinsics.areEqual(this.reasonId, docPostDataModel.reasonId) && Intrinsics.areEqual(this.reasonNote, docPostDataModel.reasonNote) && Intrinsics.areEqual(this.unitUserPositions, docPostDataModel.unitUserPositions) && Intrinsics.areEqual(this.inputInformationFlag, docPostDataModel.inputInformationFlag) && Intrinsics.areEqual(this.judiciaryUnits, docPostDataModel.judiciaryUnits)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.reasonId;
        int i = 0;
        // A default instance hashes to 0, since every step multiplies 0 by 31 and adds 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.reasonNote;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        List<UnitUserPositionsModel> list = this.unitUserPositions;
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        String str3 = this.inputInformationFlag;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        List<JudiciaryUnitsModel> list2 = this.judiciaryUnits;
        if (list2 != null) {
            i = list2.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        return "DocPostDataModel(reasonId=" + this.reasonId + ", reasonNote=" + this.reasonNote + ", unitUserPositions=" + this.unitUserPositions + ", inputInformationFlag=" + this.inputInformationFlag + ", judiciaryUnits=" + this.judiciaryUnits + ")";
    }
}
