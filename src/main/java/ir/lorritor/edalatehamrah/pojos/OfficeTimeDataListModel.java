/*
 * Represents one selectable appointment time slot. Display text, time value, office id and date
 * arrive from Gson and stay fixed. selected is the only mutable field, and its setter marks the
 * chosen slot. equals and hashCode include selected, so the result of comparing an instance
 * changes whenever it is toggled. officeId has no getter but still takes part in equality and
 * toString.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfficeTimeDataListModel {
    @SerializedName("displayTime")
    private final String displayTime;
    @SerializedName("time")
    private final String time;
    @SerializedName("officeId")
    private final String officeId;
    @SerializedName("date")
    private final String date;
    /**
     * This is a Boolean rather than a boolean, so it has three states: true, false and null.
     * Callers testing it must handle null.
     */
    @SerializedName("selected")
    private Boolean selected;

    public final String getDate() {
        return this.date;
    }

    public final String getDisplayTime() {
        return this.displayTime;
    }

    public final Boolean getSelected() {
        return this.selected;
    }

    public final String getTime() {
        return this.time;
    }

    /**
     * Changing selected changes hashCode. Don't toggle an instance while it is stored in a HashSet
     * or used as a HashMap key, or later lookups will miss it.
     */
    public final void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "OfficeTimeDataListModel(displayTime=" + this.displayTime + ", time=" + this.time + ", officeId="
                + this.officeId + ", date=" + this.date + ", selected=" + this.selected + ")";
    }

    @Override
    public int hashCode() {
        int result = (this.displayTime != null ? this.displayTime.hashCode() : 0) * 31;
        result = (result + (this.time != null ? this.time.hashCode() : 0)) * 31;
        result = (result + (this.officeId != null ? this.officeId.hashCode() : 0)) * 31;
        result = (result + (this.date != null ? this.date.hashCode() : 0)) * 31;
        // Boolean.TRUE hashes to 1231 and FALSE to 1237. With the other fields null, a selected
        // slot hashes to 1231, an unselected one to 1237 and a null one to 0.
        return result + (this.selected != null ? this.selected.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OfficeTimeDataListModel) {
                OfficeTimeDataListModel model = (OfficeTimeDataListModel) other;
                if (Intrinsics.areEqual(this.displayTime, model.displayTime) && Intrinsics.areEqual(this.time, model.time) && Intrinsics.areEqual(this.officeId, model.officeId) && Intrinsics.areEqual(this.date, model.date) && Intrinsics.areEqual(this.selected, model.selected)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public OfficeTimeDataListModel(String displayTime, String time, String officeId, String date, Boolean selected) {
        this.displayTime = displayTime;
        this.time = time;
        this.officeId = officeId;
        this.date = date;
        this.selected = selected;
    }

    public OfficeTimeDataListModel() {
        // Mask 31 sets all five bits, so every field, including selected, starts null.
        this((String) null, (String) null, (String) null, (String) null, (Boolean) null, 31, (DefaultConstructorMarker) null);
    }

    // Arguments whose bit is set in mask default to null.
    public OfficeTimeDataListModel(String displayTime, String time, String officeId, String date, Boolean selected, int mask, DefaultConstructorMarker marker) {
        // With mask 16, only selected is forced to null, and the four strings keep the passed
        // values.
        this((mask & 1) != 0 ? null : displayTime, (mask & 2) != 0 ? null : time, (mask & 4) != 0 ? null : officeId,
                (mask & 8) != 0 ? null : date, (mask & 16) != 0 ? null : selected);
    }
}
