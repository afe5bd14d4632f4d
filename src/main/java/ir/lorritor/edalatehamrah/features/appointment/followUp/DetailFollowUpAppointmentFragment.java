/*
 * Shows one appointment's details on the follow-up detail screen and returns to the follow-up list
 * screen with the filter model it was given. The constructor sets up lazy access to the navigation
 * arguments and to SharedPreferences. onActivityCreated then reads the stored user names, fills
 * the detail views from the arguments through bindAppointmentDetails, and wires the system back
 * button and the toolbar back button to the same one-shot navigation. Both back paths share the
 * canNavigate flag. All view lookups go through a per-view cache that onDestroyView empties.
 */
package ir.lorritor.edalatehamrah.features.appointment.followUp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.base.BaseFragment;
import ir.lorritor.edalatehamrah.pojos.AppointmentListDataModel;
import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel;

import java.util.HashMap;

public final class DetailFollowUpAppointmentFragment extends BaseFragment {
    /**
     * Filter model handed back on return navigation. It stays null when the arguments carry none,
     * and only bindAppointmentDetails sets it.
     */
    private FilterAppointmentListModel filterModel;
    /**
     * Starts true and is cleared after the first return navigation. Later back presses or toolbar
     * clicks on this instance then do nothing instead of navigating again.
     */
    private boolean canNavigate;
    /**
     * Maps a view id to the View found in the current layout. The map is created on first lookup
     * and emptied when the view is destroyed.
     */
    private HashMap _$_findViewCache;
    private final NavArgsLazy args$delegate;
    private final Lazy prefs$delegate;
    private String name;
    private String familyName;

    /**
     * These static accessors let the anonymous back handlers below read and write the private
     * fields.
     */
    public static final FilterAppointmentListModel getFilterModel$p(DetailFollowUpAppointmentFragment fragment) {
        return fragment.filterModel;
    }

    public static final boolean getCanNavigate$p(DetailFollowUpAppointmentFragment fragment) {
        return fragment.canNavigate;
    }

    public static final void setCanNavigate$p(DetailFollowUpAppointmentFragment fragment, boolean canNavigate) {
        fragment.canNavigate = canNavigate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The stored names overwrite the constructor's empty defaults. A missing key reads as the
        // empty string.
        String familyNameUser = getPreferences().getString("FamilyNameUser", "");
        if (String.valueOf(familyNameUser != null ? Integer.valueOf(familyNameUser.length()) : null).length() > 0) {
            this.familyName = String.valueOf(getPreferences().getString("FamilyNameUser", ""));
        }

        String nameUser = getPreferences().getString("NameUser", "");
        if (String.valueOf(nameUser != null ? Integer.valueOf(nameUser.length()) : null).length() > 0) {
            this.name = String.valueOf(getPreferences().getString("NameUser", ""));
        }

        // Runs before either back handler is attached, so filterModel is already set when one of
        // them fires.
        this.bindAppointmentDetails();
        ComponentActivity activity = this.requireActivity();
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed and added again for each new view. Passing true enables it at once, so it
        // takes over the default back behaviour.
        activity.getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (getCanNavigate$p(DetailFollowUpAppointmentFragment.this)) {
                    NavDirections directions = ActionDetailFollowUpDirections.Companion.actionToFollowUp(getFilterModel$p(DetailFollowUpAppointmentFragment.this));
                    NavController controller = FragmentKt.findNavController(DetailFollowUpAppointmentFragment.this);
                    if (controller != null) {
                        controller.navigate(directions);
                    }

                    // Cleared whether or not a controller was found, so this path is used at most
                    // once.
                    setCanNavigate$p(DetailFollowUpAppointmentFragment.this, false);
                }

            }
        });
        TextView toolbarTitle = (TextView) findCachedViewById(ResourceIds.txt_toolbar_title);
        Context context = this.getContext();
        // With no attached context the title is set to null, which shows empty text.
        toolbarTitle.setText(context != null ? context.getText(R.string.follow_up_turn) : null);
        LinearLayout backButton = (LinearLayout) findCachedViewById(ResourceIds.ln_back_toolbar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (getCanNavigate$p(DetailFollowUpAppointmentFragment.this)) {
                    NavDirections directions = ActionDetailFollowUpDirections.Companion.actionToFollowUp(getFilterModel$p(DetailFollowUpAppointmentFragment.this));
                    NavController controller = FragmentKt.findNavController(DetailFollowUpAppointmentFragment.this);
                    if (controller != null) {
                        controller.navigate(directions);
                    }

                    // Same one-shot rule as the system back handler: this click and the back press
                    // share the flag, and whichever comes first navigates.
                    setCanNavigate$p(DetailFollowUpAppointmentFragment.this, false);
                }

            }
        });
        TextView subtitle = (TextView) findCachedViewById(ResourceIds.txt_subtitle_detail_follow_up_value);
        // With no stored names this shows a single space: name "" and family name "" give " ".
        subtitle.setText(this.name + " " + this.familyName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.detail_follow_up_appointment_layout, container, false);
    }

    /**
     * Resolved through Koin on the first call and reused afterwards.
     */
    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.prefs$delegate.getValue();
    }

    /**
     * Built from the fragment's argument bundle on first access. It throws IllegalStateException
     * if the fragment has no arguments.
     */
    private final DetailFollowUpAppointmentFragmentArgs getArgs() {
        return (DetailFollowUpAppointmentFragmentArgs) this.args$delegate.getValue();
    }

    /**
     * Each field is written only when its value is present, so a missing value leaves the layout's
     * own text in place.
     */
    private final void bindAppointmentDetails() {
        DetailFollowUpAppointmentFragmentArgs args = this.getArgs();
        if (args != null) {
            AppointmentListDataModel appointment = args.getAppointmentData();
            if (appointment != null) {
                String status = appointment.getObjectStateTitle();
                if (status != null) {
                    TextView statusView = (TextView) findCachedViewById(ResourceIds.txt_status_detail_value);
                    statusView.setText(status);
                    // a cancelled status is shown in the timer colour
                    if (StringsKt.contains(status, "\u0627\u0628\u0637\u0627\u0644", false)) {
                        Context context = this.getContext();
                        if (context != null) {
                            Resources resources = context.getResources();
                            if (resources != null) {
                                int color = resources.getColor(R.color.timer_color);
                                ((TextView) findCachedViewById(ResourceIds.txt_status_detail_value)).setTextColor(color);
                            }
                        }
                    }
                }

                String date = appointment.getDefinitivePresenceDateTime();
                if (date != null) {
                    TextView dateView = (TextView) findCachedViewById(ResourceIds.txt_date_detail_value);
                    dateView.setText(date);
                }

                // Example: an estimate of 15.7 is truncated by intValue to 15 and shown as "15 "
                // followed by the minute label. With no context the label stays null, and
                // StringBuilder appends the text "null".
                Number timeEstimation = appointment.getTimeEstimation();
                if (timeEstimation != null) {
                    int minutes = timeEstimation.intValue();
                    TextView timeView = (TextView) findCachedViewById(ResourceIds.txt_time_detail_value);
                    StringBuilder builder = (new StringBuilder()).append(String.valueOf(minutes)).append(" ");
                    String minuteLabel = null;
                    Context context = this.getContext();
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            minuteLabel = resources.getString(R.string.minute);
                        }
                    }
                    timeView.setText(builder.append(minuteLabel).toString());
                }

                String unitTitle = appointment.getUnitTitle();
                if (unitTitle != null) {
                    TextView placeView = (TextView) findCachedViewById(ResourceIds.txt_place_detail_value);
                    placeView.setText(unitTitle);
                }

                String roleTitle = appointment.getCmsUserRoleTypeTitle();
                if (roleTitle != null) {
                    TextView positionView = (TextView) findCachedViewById(ResourceIds.txt_position_detail_value);
                    positionView.setText(roleTitle);
                }

                String reasonTitle = appointment.getUnitReferralReasonTypeTitle();
                if (reasonTitle != null) {
                    TextView reasonView = (TextView) findCachedViewById(ResourceIds.txt_reason_detail_value);
                    reasonView.setText(reasonTitle);
                }

                String code = appointment.getNo();
                if (code != null) {
                    TextView codeView = (TextView) findCachedViewById(ResourceIds.txt_code_detail_value);
                    codeView.setText(code);
                }
            }

            // Read separately from the appointment so the return navigation carries the same
            // filter back to the list screen.
            FilterAppointmentListModel listModel = args.getFilterModel();
            if (listModel != null) {
                this.filterModel = listModel;
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so a recreated layout is never served Views from the destroyed
        // one.
        this.clearCache();
    }

    @Override
    public void clearCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Returns null when the fragment has no view yet. A lookup that finds nothing stores null, and
     * because a null entry reads as a miss, the next call searches the layout again. Callers here
     * cast and use the result directly, so each id must exist in the inflated layout.
     */
    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public DetailFollowUpAppointmentFragment() {
        super();
        // ArgsLazy supplies the bundle, and NavArgsLazy finds the static fromBundle method of the
        // args class by reflection. That method must therefore keep its name and signature.
        this.args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(DetailFollowUpAppointmentFragmentArgs.class), new ArgsLazy(this));
        // NONE mode skips locking, so first access must come from a single thread. Here that is
        // the main-thread lifecycle callback.
        this.prefs$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PrefsLazy(this, null, null));
        this.name = "";
        this.familyName = "";
        this.canNavigate = true;
    }
}
