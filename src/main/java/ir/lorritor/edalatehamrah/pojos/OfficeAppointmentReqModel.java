/*
 * Carries the four fields of an appointment request, which Gson serializes under the annotated
 * names: office id, date, time and document number. All fields are final and nullable. The date
 * and time strings are stored exactly as given, with no format check. equals and hashCode compare
 * all four fields in declaration order using null-safe comparison.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfficeAppointmentReqModel {
    @SerializedName("officeId")
    private final Integer officeId;
    @SerializedName("date")
    private final String date;
    @SerializedName("time")
    private final String time;
    @SerializedName("documentNumber")
    private final Integer documentNumber;

    @Override
    public String toString() {
        return "OfficeAppointmentReqModel(officeId=" + this.officeId + ", date=" + this.date + ", time=" + this.time
                + ", documentNumber=" + this.documentNumber + ")";
    }

    @Override
    public int hashCode() {
        // The running value is multiplied by 31 before each next field is added. With officeId 5
        // and the rest null, the result is 5*31*31*31 = 148955.
        int result = (this.officeId != null ? this.officeId.hashCode() : 0) * 31;
        result = (result + (this.date != null ? this.date.hashCode() : 0)) * 31;
        result = (result + (this.time != null ? this.time.hashCode() : 0)) * 31;
        return result + (this.documentNumber != null ? this.documentNumber.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfficeAppointmentReqModel) {
                OfficeAppointmentReqModel model = (OfficeAppointmentReqModel) other;
                // Intrinsics.areEqual returns true for two nulls and otherwise calls equals on the
                // first value, so two distinct Integer objects holding 5 still match.
                if (Intrinsics.areEqual(this.officeId, model.officeId) && Intrinsics.areEqual(this.date, model.date) && Intrinsics.areEqual(this.time, model.time) && Intrinsics.areEqual(this.documentNumber, model.documentNumber)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public OfficeAppointmentReqModel(Integer officeId, String date, String time, Integer documentNumber) {
        this.officeId = officeId;
        this.date = date;
        this.time = time;
        this.documentNumber = documentNumber;
    }

    public OfficeAppointmentReqModel() {
        // Mask 15 covers bits 1, 2, 4 and 8, so all four fields start null.
        this((Integer) null, (String) null, (String) null, (Integer) null, 15, (DefaultConstructorMarker) null);
    }

    // Arguments whose bit is set in mask default to null.
    public OfficeAppointmentReqModel(Integer officeId, String date, String time, Integer documentNumber, int mask, DefaultConstructorMarker marker) {
        // Each bit guards one argument in order. With mask 4, time becomes null while officeId,
        // date and documentNumber keep the passed values.
        this((mask & 1) != 0 ? null : officeId, (mask & 2) != 0 ? null : date, (mask & 4) != 0 ? null : time,
                (mask & 8) != 0 ? null : documentNumber);
    }
}
