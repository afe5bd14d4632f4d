/*
 * Shows the details of one office appointment, either as a follow-up record or as a just-confirmed
 * result, and routes the back action to match. Navigation arguments are read lazily into
 * DetailFollowUpOfficeAppointmentFragmentArgs. populateViews copies their fields into the layout's
 * text views and records in showingSuccess which of the two forms it drew. onActivityCreated loads
 * the user's names from shared preferences and fills the views. It then wires the system back
 * button and the toolbar back row to the same branch: back to the follow-up list via
 * FollowUpNavDirections, or on to the appointment menu. View lookups go through findCachedView,
 * whose cache is emptied when the view is destroyed.
 */
package ir.lorritor.edalatehamrah.features.officeAppointment.followUp;

import android.content.Context;
import android.content.SharedPreferences;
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
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.base.BaseFragment;
import ir.lorritor.edalatehamrah.pojos.OfficeAppointmentDataModel;
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentDataModel;
import ir.lorritor.edalatehamrah.pojos.UserOfficeAppointmentReqModel;
import ir.lorritor.edalatehamrah.utils.TextViewEx;

import java.util.HashMap;

public final class DetailFollowUpOfficeAppointmentFragment extends BaseFragment {
    /**
     * Reads this fragment's argument bundle on the first getNavArgs call and parses it through the
     * Args class's fromBundle. A fragment started without arguments throws IllegalStateException
     * at that first read, not when it is created.
     */
    private final NavArgsLazy<DetailFollowUpOfficeAppointmentFragmentArgs> navArgs$delegate = new NavArgsLazy<DetailFollowUpOfficeAppointmentFragmentArgs>(Reflection.getOrCreateKotlinClass(DetailFollowUpOfficeAppointmentFragmentArgs.class), () -> {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " has null arguments");
        }
        return arguments;
    });
    // Shared preferences resolved lazily from the Koin root scope
    private final Lazy<SharedPreferences> preferences$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (SharedPreferences) ComponentCallbackExtKt.getKoin(this).get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    /**
     * Guards both back handlers. It starts true and is cleared by the first back press or toolbar
     * tap, after which both handlers do nothing, so at most one navigation leaves this screen per
     * fragment instance.
     */
    private boolean backEnabled = true;
    /**
     * Filled from shared preferences in onActivityCreated and used only to build the subtitle.
     */
    private String familyName = "";
    /**
     * Passed through unchanged to the follow-up screen on back; it stays "" when the argument
     * string is null.
     */
    private String nextPage = "";
    /**
     * The follow-up record this screen was opened with. It stays null when no modelList argument
     * was given and is then handed as null to FollowUpNavDirections.
     */
    private UserOfficeAppointmentReqModel appointmentRequest;
    /**
     * Like nextPage, carried only so the follow-up screen receives it back; it stays "" on a null
     * argument.
     */
    private String remaining = "";
    /**
     * True when populateViews ended on the success form; on back it selects the menu destination
     * instead of the follow-up list.
     */
    private boolean showingSuccess;
    private String userName = "";
    /**
     * Maps view ids to looked-up views; it is created on the first findCachedView call and emptied
     * by clearCache.
     */
    private HashMap viewCache;

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    /**
     * Fills the layout from the navigation arguments in two independent passes. The modelList pass
     * draws the follow-up form; the successModel pass, when present, then overrides it. If both
     * arguments are given, the second pass wins: showingSuccess ends true, the title is hidden,
     * and shared fields such as the trace code show the success values. Each field is written only
     * when non-null, so a null field keeps whatever text the layout already holds.
     */
    private final void populateViews() {
        DetailFollowUpOfficeAppointmentFragmentArgs args = this.getNavArgs();
        if (args != null) {
            String remainingValue = args.getRemaining();
            if (remainingValue != null) {
                this.remaining = remainingValue;
            }

            String nextPageValue = args.getNextPage();
            if (nextPageValue != null) {
                this.nextPage = nextPageValue;
            }

            UserOfficeAppointmentReqModel modelList = args.getModelList();
            if (modelList != null) {
                // Reset here so that a later success pass alone decides whether the success form
                // is shown.
                this.showingSuccess = false;
                this.appointmentRequest = modelList;
                UserOfficeAppointmentDataModel appointment = modelList.getAppointment();
                if (appointment != null) {
                    String code = appointment.getTraceCode();
                    if (code != null) {
                        TextView txt_code_detail_value = (TextView)this.findCachedView(ResourceIds.txt_code_detail_value);
                        txt_code_detail_value.setText(code);
                    }

                    String date = appointment.getAppointmentDate();
                    if (date != null) {
                        TextView txt_date_detail_value = (TextView)this.findCachedView(ResourceIds.txt_date_detail_value);
                        txt_date_detail_value.setText(date);
                    }

                    String time = appointment.getAppointmentTime();
                    if (time != null) {
                        TextView txt_time_detail_value = (TextView)this.findCachedView(ResourceIds.txt_time_detail_value);
                        txt_time_detail_value.setText(time);
                    }

                    String officeName = appointment.getOfficeName();
                    if (officeName != null) {
                        TextView txt_place_detail_value = (TextView)this.findCachedView(ResourceIds.txt_place_detail_value);
                        txt_place_detail_value.setText(officeName);
                    }

                    String address = appointment.getAddress();
                    if (address != null) {
                        ((TextViewEx)this.findCachedView(ResourceIds.txt_address_detail_value)).setText(address, true);
                    }
                }

                // Phone and document rows belong only to the success form, so this pass hides them
                // along with the success banner and shows the follow-up title instead.
                View line_doc_detail = (View)this.findCachedView(ResourceIds.line_doc_detail);
                line_doc_detail.setVisibility(ViewGroup.GONE);
                View line_phone_detail = (View)this.findCachedView(ResourceIds.line_phone_detail);
                line_phone_detail.setVisibility(ViewGroup.GONE);
                TextView txt_phone_detail_value = (TextView)this.findCachedView(ResourceIds.txt_phone_detail_value);
                txt_phone_detail_value.setVisibility(ViewGroup.GONE);
                TextView txt_phone_detail = (TextView)this.findCachedView(ResourceIds.txt_phone_detail);
                txt_phone_detail.setVisibility(ViewGroup.GONE);
                TextView txt_doc_detail = (TextView)this.findCachedView(ResourceIds.txt_doc_detail);
                txt_doc_detail.setVisibility(ViewGroup.GONE);
                TextView txt_doc_detail_value = (TextView)this.findCachedView(ResourceIds.txt_doc_detail_value);
                txt_doc_detail_value.setVisibility(ViewGroup.GONE);
                TextView txt_title_detail_follow_up = (TextView)this.findCachedView(ResourceIds.txt_title_detail_follow_up);
                txt_title_detail_follow_up.setVisibility(ViewGroup.VISIBLE);
                LinearLayout ln_success = (LinearLayout)this.findCachedView(ResourceIds.ln_success);
                ln_success.setVisibility(ViewGroup.GONE);
            }

            OfficeAppointmentDataModel successModel = args.getSuccessModel();
            // Runs after the follow-up pass, so anything it sets replaces what that pass wrote for
            // the same views.
            if (successModel != null) {
                TextView txt_title_detail_follow_up = (TextView)this.findCachedView(ResourceIds.txt_title_detail_follow_up);
                txt_title_detail_follow_up.setVisibility(ViewGroup.GONE);
                LinearLayout ln_success = (LinearLayout)this.findCachedView(ResourceIds.ln_success);
                ln_success.setVisibility(ViewGroup.VISIBLE);
                this.showingSuccess = true;
                String code = successModel.getTraceCode();
                if (code != null) {
                    TextView txt_code_detail_value = (TextView)this.findCachedView(ResourceIds.txt_code_detail_value);
                    txt_code_detail_value.setText(code);
                }

                String persianDate = successModel.getPersianDate();
                if (persianDate != null) {
                    TextView txt_date_detail_value = (TextView)this.findCachedView(ResourceIds.txt_date_detail_value);
                    txt_date_detail_value.setText(persianDate);
                }

                String time = successModel.getTime();
                if (time != null) {
                    TextView txt_time_detail_value = (TextView)this.findCachedView(ResourceIds.txt_time_detail_value);
                    txt_time_detail_value.setText(time);
                }

                String officeName = successModel.getOfficeName();
                if (officeName != null) {
                    TextView txt_place_detail_value = (TextView)this.findCachedView(ResourceIds.txt_place_detail_value);
                    txt_place_detail_value.setText(officeName);
                }

                String address = successModel.getAddress();
                if (address != null) {
                    ((TextViewEx)this.findCachedView(ResourceIds.txt_address_detail_value)).setText(address, true);
                }

                // The phone divider, label and value are made visible together only when a
                // telephone exists; with a null telephone their visibility is left as it was.
                String officeTelephone = successModel.getOfficeTelephone();
                if (officeTelephone != null) {
                    TextView txt_phone_detail_value = (TextView)this.findCachedView(ResourceIds.txt_phone_detail_value);
                    txt_phone_detail_value.setText(officeTelephone);
                    View line_phone_detail = (View)this.findCachedView(ResourceIds.line_phone_detail);
                    line_phone_detail.setVisibility(ViewGroup.VISIBLE);
                    txt_phone_detail_value = (TextView)this.findCachedView(ResourceIds.txt_phone_detail_value);
                    txt_phone_detail_value.setVisibility(ViewGroup.VISIBLE);
                    TextView txt_phone_detail = (TextView)this.findCachedView(ResourceIds.txt_phone_detail);
                    txt_phone_detail.setVisibility(ViewGroup.VISIBLE);
                }

                // The document row follows the same rule as the phone row: it is shown only for a
                // non-null document number.
                String num = successModel.getDocumentNumber();
                if (num != null) {
                    TextView txt_doc_detail_value = (TextView)this.findCachedView(ResourceIds.txt_doc_detail_value);
                    txt_doc_detail_value.setText(num);
                    View line_doc_detail = (View)this.findCachedView(ResourceIds.line_doc_detail);
                    line_doc_detail.setVisibility(ViewGroup.VISIBLE);
                    TextView txt_doc_detail = (TextView)this.findCachedView(ResourceIds.txt_doc_detail);
                    txt_doc_detail.setVisibility(ViewGroup.VISIBLE);
                    txt_doc_detail_value = (TextView)this.findCachedView(ResourceIds.txt_doc_detail_value);
                    txt_doc_detail_value.setVisibility(ViewGroup.VISIBLE);
                }
            }
        }

    }

    /**
     * Runs after onCreateView, so getView is set and findCachedView can reach the inflated layout.
     * The view lifecycle owner used for the back callback is also available by this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Names are stored under "FamilyNameUser" and "NameUser" and read with "" as the fallback
        // when the key is absent.
        String savedFamilyName = this.getPreferences().getString("FamilyNameUser", "");
        Integer familyNameLength;
        if (savedFamilyName != null) {
            familyNameLength = savedFamilyName.length();
        } else {
            familyNameLength = null;
        }

        if (String.valueOf(familyNameLength).length() > 0) {
            this.familyName = String.valueOf(this.getPreferences().getString("FamilyNameUser", ""));
        }

        String savedName = this.getPreferences().getString("NameUser", "");
        Integer nameLength;
        if (savedName != null) {
            nameLength = savedName.length();
        } else {
            nameLength = null;
        }

        if (String.valueOf(nameLength).length() > 0) {
            this.userName = String.valueOf(this.getPreferences().getString("NameUser", ""));
        }

        // Must run before the handlers below are used, since it sets showingSuccess,
        // appointmentRequest, remaining and nextPage, which those handlers read.
        this.populateViews();
        ComponentActivity activity = this.requireActivity();
        // The toolbar back button below repeats this exact logic; change both together. The
        // callback is registered with this fragment's view as its lifecycle owner.
        activity.getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (DetailFollowUpOfficeAppointmentFragment.this.backEnabled) {
                    DetailFollowUpOfficeAppointmentFragment.this.backEnabled = false;
                    if (!DetailFollowUpOfficeAppointmentFragment.this.showingSuccess) {
                        // Returns to the follow-up list, carrying the request and the remaining
                        // and nextPage strings received on entry.
                        NavDirections nav = FollowUpNavDirections.Companion.create(DetailFollowUpOfficeAppointmentFragment.this.appointmentRequest, DetailFollowUpOfficeAppointmentFragment.this.remaining, DetailFollowUpOfficeAppointmentFragment.this.nextPage);
                        NavController navController = NavHostFragment.findNavController(DetailFollowUpOfficeAppointmentFragment.this);
                        if (navController != null) {
                            navController.navigate(nav);
                        }
                    } else {
                        // The success form leaves by action id to the appointment menu, with no
                        // arguments.
                        NavHostFragment.findNavController(DetailFollowUpOfficeAppointmentFragment.this).navigate(R.id.action_detailFollowUpOfficeAppointmentFragment_to_officeAppointmentMenuFragment);
                    }
                }

            }
        });
        TextView txt_toolbar_title = (TextView)this.findCachedView(ResourceIds.txt_toolbar_title);
        Context context = this.getContext();
        // With no attached context the title is set to null, which clears it.
        txt_toolbar_title.setText(context != null ? context.getText(R.string.title_follow_up_turn) : null);
        ((LinearLayout)this.findCachedView(ResourceIds.ln_back_toolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Same guarded branch as the system back callback above.
                if (DetailFollowUpOfficeAppointmentFragment.this.backEnabled) {
                    DetailFollowUpOfficeAppointmentFragment.this.backEnabled = false;
                    if (!DetailFollowUpOfficeAppointmentFragment.this.showingSuccess) {
                        NavDirections nav = FollowUpNavDirections.Companion.create(DetailFollowUpOfficeAppointmentFragment.this.appointmentRequest, DetailFollowUpOfficeAppointmentFragment.this.remaining, DetailFollowUpOfficeAppointmentFragment.this.nextPage);
                        NavController navController = NavHostFragment.findNavController(DetailFollowUpOfficeAppointmentFragment.this);
                        if (navController != null) {
                            navController.navigate(nav);
                        }
                    } else {
                        NavHostFragment.findNavController(DetailFollowUpOfficeAppointmentFragment.this).navigate(R.id.action_detailFollowUpOfficeAppointmentFragment_to_officeAppointmentMenuFragment);
                    }
                }

            }
        });
        TextView txt_subtitle_detail_follow_up_value = (TextView)this.findCachedView(ResourceIds.txt_subtitle_detail_follow_up_value);
        // Joined with a single space. For a name "N" and an empty family name the subtitle becomes
        // "N " with a trailing space.
        txt_subtitle_detail_follow_up_value.setText(this.userName + " " + this.familyName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment manager attaches the returned
        // view itself.
        return inflater.inflate(R.layout.detail_follow_up_office_appointment_layout, container, false);
    }

    private final DetailFollowUpOfficeAppointmentFragmentArgs getNavArgs() {
        return (DetailFollowUpOfficeAppointmentFragmentArgs) this.navArgs$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views that belong to the destroyed hierarchy, so a recreated view is looked
        // up fresh instead of through stale references.
        this.clearCache();
    }

    @Override
    public void clearCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Looks up a view of this fragment's layout, caching the result by id
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(viewId);
        // A miss, including a cached null, triggers a fresh findViewById. Before the view exists
        // or after it is destroyed, the method returns null without caching anything.
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            cachedView = rootView.findViewById(viewId);
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }
}
