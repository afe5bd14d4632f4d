/*
 * Pairs a key with a list of message strings, both bound to Gson names and both allowed to be
 * null. The class has no getters, and it compares, hashes and prints by these two values.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FieldModel {
	@SerializedName("key")
	private final String key;
	@SerializedName("messages")
	private final List<String> messages;

	public FieldModel(String key, List<String> messages) {
		super();
		this.key = key;
		this.messages = messages;
	}

	// Replaces every argument whose bit is set in mask with null.
	public FieldModel(String key, List messages, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : messages);
	}

	public FieldModel() {
		// Mask 3 covers both bits, so key and messages start null.
		this((String)null, (List)null, 3, (DefaultConstructorMarker)null);
	}

	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof FieldModel) {
				FieldModel model = (FieldModel)other;
				if(Intrinsics.areEqual(this.key, model.key) && Intrinsics.areEqual(this.messages, model.messages)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	/**
	 * Computes h(key) * 31 + h(messages). An empty list hashes to 1 under the List contract, so a
	 * null key with an empty list gives 1.
	 */
	public int hashCode() {
		String key = this.key;
		int result = (key != null?key.hashCode():0) * 31;
		List<String> messages = this.messages;
		return result + (messages != null?messages.hashCode():0);
	}

	public String toString() {
		return "FieldModel(key=" + this.key + ", messages=" + this.messages + ")";
	}
}
