/*
 * Runs the turn menu. After onCreateView inflates its layout, onActivityCreated resets the
 * navigation flag and wires the system back callback, four animated cards and the toolbar back
 * button. Back and the toolbar button return to the appointment-type menu. Two cards navigate by
 * fixed action ids, while cancel and print both build a CancelTurnAction through
 * AppointmentMenuDirections and differ only in the type string they pass. Views are found through
 * a per-fragment id map that onDestroyView empties, and a shared flag lets only the first action
 * on a view navigate.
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
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.base.BaseFragment;

import java.util.HashMap;

public final class TurnMenuFragment extends BaseFragment {

    // Guards against triggering more than one navigation from this screen.
    private boolean navigationEnabled = true;
    /**
     * Maps each view id to its found view; it is created on the first lookup and emptied when the
     * view is destroyed.
     */
    private HashMap _$_findViewCache;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The fragment can be kept while its view is recreated, so a flag left false by an earlier
        // navigation is set back to true here. Without this reset, the returning screen would not
        // respond.
        setNavigationEnabled(this, true);
        ComponentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        // Bound to the view lifecycle owner, so the callback goes away with this view and is not
        // added twice when the view comes back.
        requireActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Cleared before navigating and never reset here, so only the first action on this
                // view navigates.
                if (getNavigationEnabled(TurnMenuFragment.this)) {
                    setNavigationEnabled(TurnMenuFragment.this, false);
                    FragmentKt.findNavController(TurnMenuFragment.this)
                            .navigate(R.id.action_turnMenuFragment_to_appointmentTypeMenuFragment);
                }
            }
        });
        // Every card here gets the same press animation: 50 ms down, 125 ms release, scaled to
        // 0.89.
        PushDownAnim tag2 = PushDownAnim.setPushDownAnimTo((CardView) _$_findCachedViewById(ResourceIds.card_register_turn));
        tag2.setDurationPush(50L);
        tag2.setDurationRelease(125L);
        tag2.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag2.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag2.setScale(0, 0.89f);
        tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getNavigationEnabled(TurnMenuFragment.this)) {
                    setNavigationEnabled(TurnMenuFragment.this, false);
                    FragmentKt.findNavController(TurnMenuFragment.this)
                            .navigate(R.id.action_turnMenuFragment_to_newAppointmentFragment);
                }
            }
        });
        PushDownAnim tag3 = PushDownAnim.setPushDownAnimTo((CardView) _$_findCachedViewById(ResourceIds.card_follow_up_turn));
        tag3.setDurationPush(50L);
        tag3.setDurationRelease(125L);
        tag3.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag3.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag3.setScale(0, 0.89f);
        tag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getNavigationEnabled(TurnMenuFragment.this)) {
                    setNavigationEnabled(TurnMenuFragment.this, false);
                    FragmentKt.findNavController(TurnMenuFragment.this)
                            .navigate(R.id.action_turnMenuFragment_to_followUpAppointmentFragment);
                }
            }
        });
        PushDownAnim tag4 = PushDownAnim.setPushDownAnimTo((CardView) _$_findCachedViewById(ResourceIds.card_cancel_turn));
        tag4.setDurationPush(50L);
        tag4.setDurationRelease(125L);
        tag4.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag4.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag4.setScale(0, 0.89f);
        tag4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getNavigationEnabled(TurnMenuFragment.this)) {
                    setNavigationEnabled(TurnMenuFragment.this, false);
                    // Mask 6 keeps "cancel" as type, sets no to "noting" and sets the model to
                    // null. The destination can tell cancel from print only by this type argument.
                    NavDirections directions$default = AppointmentMenuDirections.ActionFactory.createAction$default(AppointmentMenuDirections.factory, "cancel", null, null, 6, null);
                    NavController controller = FragmentKt.findNavController(TurnMenuFragment.this);
                    if (controller != null) {
                        controller.navigate(directions$default);
                    }
                }
            }
        });
        PushDownAnim tag5 = PushDownAnim.setPushDownAnimTo((CardView) _$_findCachedViewById(ResourceIds.card_print_turn));
        tag5.setDurationPush(50L);
        tag5.setDurationRelease(125L);
        tag5.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag5.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        tag5.setScale(0, 0.89f);
        tag5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getNavigationEnabled(TurnMenuFragment.this)) {
                    setNavigationEnabled(TurnMenuFragment.this, false);
                    // Same as the cancel card except for the type "print". Both go through the
                    // same action id, the one leading to the cancel-turn screen.
                    NavDirections directions$default = AppointmentMenuDirections.ActionFactory.createAction$default(AppointmentMenuDirections.factory, "print", null, null, 6, null);
                    NavController controller = FragmentKt.findNavController(TurnMenuFragment.this);
                    if (controller != null) {
                        controller.navigate(directions$default);
                    }
                }
            }
        });
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.txt_toolbar_title);
        // Throws if the title view cannot be found, so this depends on the layout inflated in
        // onCreateView.
        Intrinsics.checkExpressionValueIsNotNull(textView, "txt_toolbar_title");
        Context context = getContext();
        // Uses the same turn_panel title as the appointment-type menu; with no context attached
        // the title is set to null and shows empty.
        textView.setText(context != null ? context.getText(R.string.turn_panel) : null);
        ((LinearLayout) _$_findCachedViewById(ResourceIds.ln_back_toolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getNavigationEnabled(TurnMenuFragment.this)) {
                    setNavigationEnabled(TurnMenuFragment.this, false);
                    FragmentKt.findNavController(TurnMenuFragment.this)
                            .navigate(R.id.action_turnMenuFragment_to_appointmentTypeMenuFragment);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.turn_fragment, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after super because its views belong to the destroyed hierarchy and
        // must not be reused by the next one.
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
            // Returns null without caching when the fragment has no view yet or no longer has one.
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            // A null result is stored too, but the get above treats it as absent, so a missing id
            // is searched again on the next call.
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Static accessors give the anonymous listeners read and write access to the flag of the
     * fragment that created them.
     */
    public static final boolean getNavigationEnabled(TurnMenuFragment turnMenuFragment) {
        return turnMenuFragment.navigationEnabled;
    }

    public static final void setNavigationEnabled(TurnMenuFragment turnMenuFragment, boolean z) {
        turnMenuFragment.navigationEnabled = z;
    }
}
