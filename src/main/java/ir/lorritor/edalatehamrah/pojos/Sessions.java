/*
 * Wraps a required, non-null list of SessionDataModel entries under the JSON key sessions.
 */
package ir.lorritor.edalatehamrah.pojos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Sessions {
    @SerializedName("sessions")
     private final List<SessionDataModel> sessions;

    public Sessions(List<SessionDataModel> sessions) {
        // Throws on a null list, but an empty list is accepted.
        Intrinsics.checkParameterIsNotNull(sessions, "sessions");
        this.sessions = sessions;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Sessions) {
                Sessions other = (Sessions)o;
                // List equality is element by element and order-sensitive, using
                // SessionDataModel.equals for each pair.
                if (Intrinsics.areEqual(sessions, other.sessions)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List value = sessions;
        // The hash follows List.hashCode, so it changes whenever the stored list's contents
        // change.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Sessions(sessions=" + sessions + ")";
    }
}
