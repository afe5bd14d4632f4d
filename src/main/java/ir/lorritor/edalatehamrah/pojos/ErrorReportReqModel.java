/*
 * Carries the five text fields of an error report request, each serialized by Gson under its
 * annotated key. The class has no getters, so its values leave it only through field-based
 * serialization or toString. The no-argument constructor and the mask constructor both end in the
 * five-argument constructor, which stores the values without checks.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorReportReqModel {
	@SerializedName("nationalCode")
	private final String nationalCode;
	@SerializedName("name")
	private final String name;
	@SerializedName("msisdn")
	private final String msisdn;
	@SerializedName("description")
	private final String description;
	@SerializedName("title")
	private final String title;

	public ErrorReportReqModel()
	{
		// 31 sets the five low bits, one per argument, so every field starts null.
		this((String)null, (String)null, (String)null, (String)null, (String)null, 31, (DefaultConstructorMarker)null);
	}

	public ErrorReportReqModel(String nationalCode, String name, String msisdn, String description, String title) {
		super();
		this.nationalCode = nationalCode;
		this.name = name;
		this.msisdn = msisdn;
		this.description = description;
		this.title = title;
	}

	// Replaces every argument whose bit is set in mask with null.
	public ErrorReportReqModel(String nationalCode, String name, String msisdn, String description, String title, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Example: mask 5 is 1 + 4, so nationalCode and msisdn become null while name, description
		// and title pass through.
		this((mask & 1) != 0 ? null : nationalCode, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : msisdn, (mask & 8) != 0 ? null : description, (mask & 16) != 0 ? null : title);
	}

	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof ErrorReportReqModel) {
				ErrorReportReqModel model = (ErrorReportReqModel)other;
				if(Intrinsics.areEqual(this.nationalCode, model.nationalCode) && Intrinsics.areEqual(this.name, model.name) && Intrinsics.areEqual(this.msisdn, model.msisdn) && Intrinsics.areEqual(this.description, model.description) && Intrinsics.areEqual(this.title, model.title)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	/**
	 * Equals h(nationalCode)*31^4 + h(name)*31^3 + h(msisdn)*31^2 + h(description)*31 + h(title),
	 * with null as 0 and overflow wrapping.
	 */
	public int hashCode() {
		String text = this.nationalCode;
		int result = (text != null?text.hashCode():0) * 31;
		text = this.name;
		result = (result + (text != null?text.hashCode():0)) * 31;
		text = this.msisdn;
		result = (result + (text != null?text.hashCode():0)) * 31;
		text = this.description;
		result = (result + (text != null?text.hashCode():0)) * 31;
		text = this.title;
		return result + (text != null?text.hashCode():0);
	}

	public String toString() {
		return "ErrorReportReqModel(nationalCode=" + this.nationalCode + ", name=" + this.name + ", msisdn=" + this.msisdn + ", description=" + this.description + ", title=" + this.title + ")";
	}
}
