/*
 * Runs the appointment-type menu. onCreateView inflates the layout, and onActivityCreated, which
 * needs that view in place, resets the navigation flag and wires the system back callback, two
 * animated cards and the toolbar back button. Back and the toolbar button lead home, while the
 * cards lead to the turn menu and the office-appointment menu. Views are found through a
 * per-fragment id map, which onDestroyView empties so that a recreated view reuses none of the old
 * views.
 */
package ir.lorritor.edalatehamrah.features.appointment.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.navigation.fragment.FragmentKt;
import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.base.BaseFragment;

import java.util.HashMap;

/**
 * Menu with two cards plus back actions. Every handler checks and clears navigationEnabled before
 * navigating, so only the first one to fire leads anywhere until the view is created again.
 */
public final class AppointmentTypeMenuFragment extends BaseFragment {

    // Guards against triggering more than one navigation from this screen.
    private boolean navigationEnabled = true;
    /**
     * Maps each view id to the view found for it; it is created lazily on the first lookup and
     * emptied, not dropped, when the view is destroyed.
     */
    private HashMap _$_findViewCache;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The fragment object can outlive its view. A flag cleared by an earlier navigation must
        // be set back here, or the recreated screen would ignore every tap and back press.
        this.navigationEnabled = true;
        ComponentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        // The callback is tied to the view's lifecycle owner, so it is removed when this view is
        // destroyed and a recreated view does not stack a second one. Passing true makes it active
        // at once.
        requireActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The flag is cleared before navigating and set back to true only when the view is
                // created again, so later taps or back presses on this view do nothing.
                if (getNavigationEnabled(AppointmentTypeMenuFragment.this)) {
                    setNavigationEnabled(AppointmentTypeMenuFragment.this, false);
                    FragmentKt.findNavController(AppointmentTypeMenuFragment.this)
                            .navigate(R.id.action_appointmentTypeMenuFragment_to_homeFragment);
                }
            }
        });
        // Both cards get the same press animation: 50 ms to press down, 125 ms to release, scaling
        // to 0.89.
        PushDownAnim tag2 = PushDownAnim.setPushDownAnimTo((CardView) _$_findCachedViewById(ResourceIds.card_appointment));
        tag2.setDurationPush(50L);
        tag2.setDurationRelease(125L);
        tag2.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag2.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag2.setScale(0, 0.89f);
        tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getNavigationEnabled(AppointmentTypeMenuFragment.this)) {
                    setNavigationEnabled(AppointmentTypeMenuFragment.this, false);
                    FragmentKt.findNavController(AppointmentTypeMenuFragment.this)
                            .navigate(R.id.action_appointmentTypeMenuFragment_to_turnMenuFragment);
                }
            }
        });
        PushDownAnim tag3 = PushDownAnim.setPushDownAnimTo((CardView) _$_findCachedViewById(ResourceIds.card_office_appointment));
        tag3.setDurationPush(50L);
        tag3.setDurationRelease(125L);
        tag3.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag3.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag3.setScale(0, 0.89f);
        tag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getNavigationEnabled(AppointmentTypeMenuFragment.this)) {
                    setNavigationEnabled(AppointmentTypeMenuFragment.this, false);
                    FragmentKt.findNavController(AppointmentTypeMenuFragment.this)
                            .navigate(R.id.action_appointmentTypeMenuFragment_to_officeAppointmentMenuFragment);
                }
            }
        });
        // Throws if the title view cannot be found, so this must run after onCreateView has
        // produced the layout.
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.txt_toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_toolbar_title");
        Context context = getContext();
        // With no attached context the title is set to null, which leaves the text empty.
        textView.setText(context != null ? context.getText(R.string.turn_panel) : null);
        ((LinearLayout) _$_findCachedViewById(ResourceIds.ln_back_toolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getNavigationEnabled(AppointmentTypeMenuFragment.this)) {
                    setNavigationEnabled(AppointmentTypeMenuFragment.this, false);
                    FragmentKt.findNavController(AppointmentTypeMenuFragment.this)
                            .navigate(R.id.action_appointmentTypeMenuFragment_to_homeFragment);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.appointment_type_fragment, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after super because the cached views belong to the hierarchy that
        // was just torn down.
        super.onDestroyView();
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
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            // Before onCreateView, or after the view is gone, there is no root, so the method
            // returns null and caches nothing.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            // A miss is stored as null, which the lookup above treats as absent, so an id that was
            // not found is searched again on the next call.
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Static accessors let the anonymous listeners read and write the flag of the fragment that
     * created them.
     */
    public static final boolean getNavigationEnabled(AppointmentTypeMenuFragment appointmentTypeMenuFragment) {
        return appointmentTypeMenuFragment.navigationEnabled;
    }

    public static final void setNavigationEnabled(AppointmentTypeMenuFragment appointmentTypeMenuFragment, boolean z) {
        appointmentTypeMenuFragment.navigationEnabled = z;
    }
}
