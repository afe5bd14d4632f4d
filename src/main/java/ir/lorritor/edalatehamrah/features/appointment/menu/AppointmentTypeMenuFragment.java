package ir.lorritor.edalatehamrah.features.appointment.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.b_2;
import androidx.cardview.widget.CardView;

import g.c0.c.h_2;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.base.BaseFragment;

import java.util.HashMap;

/**
 * Menu with two cards plus back actions. Every handler checks and clears navigationEnabled before
 * navigating, so only the first one to fire leads anywhere.
 */
public final class AppointmentTypeMenuFragment extends BaseFragment {

    // Guards against triggering more than one navigation from this screen.
    private boolean navigationEnabled = true;
    private HashMap _$_findViewCache;

    @Override
    public void O0(Bundle bundle) {
        super.O0(bundle);
        ComponentActivity requireActivity = T1();
        h_2.b(requireActivity, "requireActivity()");
        requireActivity.d().a(T1(), new b_2(true) {
            @Override
            public void b() {
                // The flag is cleared before navigating and never set back to true in this class,
                // so later taps or back presses on this instance do nothing.
                if (getNavigationEnabled(AppointmentTypeMenuFragment.this)) {
                    setNavigationEnabled(AppointmentTypeMenuFragment.this, false);
                    androidx.navigation.fragment.a.a(AppointmentTypeMenuFragment.this)
                            .l(R.id.action_appointmentTypeMenuFragment_to_homeFragment);
                }
            }
        });
        // Both cards get the same settings and the same guarded click pattern; keep them in step
        // when changing either.
        c.e.a.b_2 tag2 = c.e.a.b_2.x((CardView) _$_findCachedViewById(ResourceIds.card_appointment));
        tag2.v(50L);
        tag2.d(125L);
        tag2.b(c.e.a.b_2.k);
        tag2.e(c.e.a.b_2.k);
        tag2.a(0, 0.89f);
        tag2.c(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getNavigationEnabled(AppointmentTypeMenuFragment.this)) {
                    setNavigationEnabled(AppointmentTypeMenuFragment.this, false);
                    androidx.navigation.fragment.a.a(AppointmentTypeMenuFragment.this)
                            .l(R.id.action_appointmentTypeMenuFragment_to_turnMenuFragment2);
                }
            }
        });
        c.e.a.b_2 tag3 = c.e.a.b_2.x((CardView) _$_findCachedViewById(ResourceIds.card_office_appointment));
        tag3.v(50L);
        tag3.d(125L);
        tag3.b(c.e.a.b_2.k);
        tag3.e(c.e.a.b_2.k);
        tag3.a(0, 0.89f);
        tag3.c(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getNavigationEnabled(AppointmentTypeMenuFragment.this)) {
                    setNavigationEnabled(AppointmentTypeMenuFragment.this, false);
                    androidx.navigation.fragment.a.a(AppointmentTypeMenuFragment.this)
                            .l(R.id.action_appointmentTypeMenuFragment_to_officeAppointmentMenuFragment);
                }
            }
        });
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.txt_toolbar_title);
        h_2.b(textView, "txt_toolbar_title");
        // With no context, the title is set to null instead of throwing.
        Context context = a0();
        textView.setText(context != null ? context.getText(R.string.turn_panel) : null);
        ((LinearLayout) _$_findCachedViewById(ResourceIds.ln_back_toolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getNavigationEnabled(AppointmentTypeMenuFragment.this)) {
                    setNavigationEnabled(AppointmentTypeMenuFragment.this, false);
                    androidx.navigation.fragment.a.a(AppointmentTypeMenuFragment.this)
                            .l(R.id.action_appointmentTypeMenuFragment_to_homeFragment);
                }
            }
        });
    }

    @Override
    public View Y0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h_2.f(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.appointment_type_fragment, viewGroup, false);
    }

    @Override
    public void b1() {
        super.b1();
        // Emptying the cache makes later lookups go back to the current root view rather than
        // return views found earlier.
        clearCache();
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks a view up once in the fragment's root view and caches it by id.
    public View _$_findCachedViewById(int i) {
        // The map is created lazily, on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null result from findViewById is stored too, but get returns null for it again, so the
        // search repeats on every call.
        if (view == null) {
            View root = y0();
            // Nothing is cached when there is no root, so a later call can still succeed once one
            // exists.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Static accessors through which the anonymous handlers read and clear the flag.
     */
    public static final boolean getNavigationEnabled(AppointmentTypeMenuFragment appointmentTypeMenuFragment) {
        return appointmentTypeMenuFragment.navigationEnabled;
    }

    public static final void setNavigationEnabled(AppointmentTypeMenuFragment appointmentTypeMenuFragment, boolean z) {
        appointmentTypeMenuFragment.navigationEnabled = z;
    }
}
