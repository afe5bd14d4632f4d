/*
 * Wraps an error response as a nullable data part and a nullable meta part, and compares, hashes
 * and prints by both.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorModel {
	@SerializedName("data")
	private final OtpDataModel data;
	@SerializedName("meta")
	private final ErrorMetaModel meta;

	/**
	 * Only meta has a getter; data is used only by equals, hashCode and toString.
	 */
	public final ErrorMetaModel getMeta() {
		return this.meta;
	}

	public ErrorModel()
{
		// Mask 3 sets bits 1 and 2, so both data and meta start null.
		this((OtpDataModel)null, (ErrorMetaModel)null, 3, (DefaultConstructorMarker)null);
}

	public ErrorModel(OtpDataModel data, ErrorMetaModel meta) {
		this.data = data;
		this.meta = meta;
	}

	// Replaces every argument whose bit is set in mask with null.
	public ErrorModel(OtpDataModel data, ErrorMetaModel meta, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : meta);
	}

	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof ErrorModel) {
				ErrorModel model = (ErrorModel)other;
				if(Intrinsics.areEqual(this.data, model.data) && Intrinsics.areEqual(this.meta, model.meta)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	public int hashCode() {
		OtpDataModel data = this.data;
		// Computes hash(data) * 31 + hash(meta), with null as 0. With only meta set, the result is
		// meta's own hash.
		int result = (data != null?data.hashCode():0) * 31;
		ErrorMetaModel meta = this.meta;
		return result + (meta != null?meta.hashCode():0);
	}

	public String toString() {
		return "ErrorModel(data=" + this.data + ", meta=" + this.meta + ")";
	}
}
