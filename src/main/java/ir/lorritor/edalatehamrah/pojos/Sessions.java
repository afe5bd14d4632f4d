package ir.lorritor.edalatehamrah.pojos;

import c.b.c.v.c_2;

import g.c0.c.h_2;

import java.util.List;

/**
 * Wraps the session list as given. Its hash and equality follow the elements' SessionDataModel
 * methods in list order.
 */
public final class Sessions {
    @c_2("sessions")
     private final List<SessionDataModel> sessions;

    public Sessions(List<SessionDataModel> sessions) {
        h_2.f(sessions, "sessions");
        this.sessions = sessions;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Sessions) {
                Sessions other = (Sessions)o;
                if (h_2.a(sessions, other.sessions)) {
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
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Sessions(sessions=" + sessions + ")";
    }
}
