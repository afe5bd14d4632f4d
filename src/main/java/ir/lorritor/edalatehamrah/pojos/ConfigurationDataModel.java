/*
 * Groups the settings inside a client configuration payload: otpLength, a ColorsModel list, an
 * ApplicationVersionModel, two further lists and a URL string, each read from the JSON key in its
 * annotation. Nothing here assigns the fields; they hold whatever a deserializer such as Gson puts
 * in them. Objects and lists may therefore be null, and otpLength is 0 if never set.
 * ClientConfigurationModel exposes an instance through getData. equals and hashCode both start
 * from otpLength and then cover the other five fields in the same order, which keeps the two
 * methods consistent.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConfigurationDataModel {
    @SerializedName("applicationVersion")
    private ApplicationVersionModel applicationVersion;
    @SerializedName("caseNotificationOrderItems")
    private List<CaseNotificationOrderItemModel> caseNotificationOrderItems;
    @SerializedName("colors")
    private List<ColorsModel> colors;
    /**
     * This is a primitive int, so an unset value reads as 0 rather than null.
     */
    @SerializedName("otpLength")
    private int otpLength;
    @SerializedName("sanaRegisterUrl")
    private String sanaRegisterUrl;
    @SerializedName("ticketDepartments")
    private List<TicketDepartmentsModel> ticketDepartments;

    public final ApplicationVersionModel getApplicationVersion() {
        return this.applicationVersion;
    }

    public final List<CaseNotificationOrderItemModel> getCaseNotificationOrderItems() {
        return this.caseNotificationOrderItems;
    }

    public final List<ColorsModel> getColors() {
        return this.colors;
    }

    public final int getOtpLength() {
        return this.otpLength;
    }

    public final String getSanaRegisterUrl() {
        return this.sanaRegisterUrl;
    }

    public final List<TicketDepartmentsModel> getTicketDepartments() {
        return this.ticketDepartments;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfigurationDataModel) {
                ConfigurationDataModel configurationDataModel = (ConfigurationDataModel) obj;
                // The int comparison runs first, and && stops at the first field that differs. The
                // lists further along are compared only when every earlier field matches.
                if (this.otpLength == configurationDataModel.otpLength && Intrinsics.areEqual(this.colors, configurationDataModel.colors) && Intrinsics.areEqual(this.applicationVersion, configurationDataModel.applicationVersion) && Intrinsics.areEqual(this.caseNotificationOrderItems, configurationDataModel.caseNotificationOrderItems) && Intrinsics.areEqual(this.ticketDepartments, configurationDataModel.ticketDepartments) && Intrinsics.areEqual(this.sanaRegisterUrl, configurationDataModel.sanaRegisterUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-31 fold as the other models. For example, otpLength 4 with all
        // other fields null gives 124, 3844, 119164, 3694084, then 114516604 (4*31^5).
        int i = this.otpLength * 31;
        List<ColorsModel> list = this.colors;
        int i2 = 0;
        int hashCode = (i + (list != null ? list.hashCode() : 0)) * 31;
        ApplicationVersionModel applicationVersionModel = this.applicationVersion;
        int hashCode2 = (hashCode + (applicationVersionModel != null ? applicationVersionModel.hashCode() : 0)) * 31;
        List<CaseNotificationOrderItemModel> list2 = this.caseNotificationOrderItems;
        int hashCode3 = (hashCode2 + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<TicketDepartmentsModel> list3 = this.ticketDepartments;
        int hashCode4 = (hashCode3 + (list3 != null ? list3.hashCode() : 0)) * 31;
        String str = this.sanaRegisterUrl;
        if (str != null) {
            i2 = str.hashCode();
        }
        return hashCode4 + i2;
    }

    @Override
    public String toString() {
        return "ConfigurationDataModel(otpLength=" + this.otpLength + ", colors=" + this.colors + ", applicationVersion=" + this.applicationVersion + ", caseNotificationOrderItems=" + this.caseNotificationOrderItems + ", ticketDepartments=" + this.ticketDepartments + ", sanaRegisterUrl=" + this.sanaRegisterUrl + ")";
    }
}
