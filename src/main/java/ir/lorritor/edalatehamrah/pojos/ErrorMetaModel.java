/*
 * Holds error metadata that Gson reads from JSON: a result string, a numeric error code, a message
 * for display and optional captcha data. No constructor or setter in the class assigns the fields,
 * so they hold null unless filled from outside its methods, as Gson's reflection does. equals,
 * hashCode and toString all cover the four fields.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMetaModel {
	@SerializedName("captcha")
	private CaptchaDataModel captcha;
	@SerializedName("displayMessage")
	private String displayMessage;
	@SerializedName("operationResult")
	private String operationResult;
	@SerializedName("errorCode")
	private Integer errorCode;

	public final CaptchaDataModel getCaptcha()  {
		return this.captcha;
	}

	public final String getDisplayMessage() {
		return this.displayMessage;
	}

	public final Integer getErrorCode() {
		return this.errorCode;
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ErrorMetaModel) {
				ErrorMetaModel model = (ErrorMetaModel)other;
				// operationResult has no getter, but it still takes part in equality, hashing and
				// toString.
				if (Intrinsics.areEqual(this.operationResult, model.operationResult) && Intrinsics.areEqual(this.errorCode, model.errorCode) && Intrinsics.areEqual(this.displayMessage, model.displayMessage) && Intrinsics.areEqual(this.captcha, model.captcha)) {
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	/**
	 * Hashes operationResult, errorCode, displayMessage and captcha in that order, as result * 31
	 * plus each hash, with null counting as 0.
	 */
	public int hashCode() {
		String text = this.operationResult;
		int result = (text != null ? text.hashCode() : 0) * 31;
		Integer code = this.errorCode;
		result = (result + (code != null ? ((Object)code).hashCode() : 0)) * 31;
		text = this.displayMessage;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		CaptchaDataModel captcha = this.captcha;
		return result + (captcha != null ? captcha.hashCode() : 0);
	}

	public String toString() {
		return "ErrorMetaModel(operationResult=" + this.operationResult + ", errorCode=" + this.errorCode + ", displayMessage=" + this.displayMessage + ", captchaData=" + this.captcha + ")";
	}
}
