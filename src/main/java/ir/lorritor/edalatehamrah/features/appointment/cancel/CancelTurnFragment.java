/*
 * Screen where a user cancels or prints an appointment by entering its code, with name, family
 * name and national code filled in. In onActivityCreated it reads the navigation arguments,
 * subscribes to five LiveData streams of CancelAppointmentViewModel, fills the fields and wires
 * the back and submit actions. From then on the view model's emissions drive the spinner, the
 * snackbars and navigation. The isIdle flag is shared by all these paths: submit, back press and
 * the back toolbar act only while it is true, and it is cleared when loading starts or a
 * navigation is issued. findCachedView keeps view lookups in a map until onDestroyView clears
 * them.
 */
package ir.lorritor.edalatehamrah.features.appointment.cancel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.base.BaseFragment;
import ir.lorritor.edalatehamrah.pojos.AnswerToSurveyDataModel;
import ir.lorritor.edalatehamrah.pojos.FilterAppointmentListModel;
import ir.lorritor.edalatehamrah.pojos.FinalAppointmentDataModel;
import ir.lorritor.edalatehamrah.utils.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class CancelTurnFragment extends BaseFragment {
    /**
     * The arguments are parsed from getArguments() only on the first getValue(). ArgsLazyInit
     * throws IllegalStateException if the fragment has no argument bundle.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CancelTurnFragmentArgs.class),
            new ArgsLazyInit(this));
    /**
     * Both lookups go through Koin on first use. NONE mode takes no lock, which depends on the
     * values being read only from the main thread, and every caller here is a lifecycle or UI
     * callback.
     */
    private final Lazy prefsLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PreferencesLazyInit(this, null, null));
    private final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, null, null));
    /**
     * Set only from the appointmentsListModel argument. When it is present, back navigation goes
     * to the follow-up screen with this model instead of to the turn menu.
     */
    private FilterAppointmentListModel appointmentModel;
    private boolean modelLoaded;
    /**
     * True while no request is running and no navigation has been issued. The back handlers and
     * the submit button read it.
     */
    private boolean isIdle = true;
    private String userName = "";
    private String familyName = "";
    private String nationalCode = "";
    /**
     * Taken from the type argument. "cancel" selects the cancel labels, and any other value,
     * including the "noting" default, selects the print labels.
     */
    private String action = "";
    /**
     * Maps a view id to its view. The map is created on the first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Shows or hides the spinner and the overlay layout together and keeps isIdle in step. While
     * the spinner is up, the back and submit handlers therefore do nothing.
     */
    private final void updateLoadingState(boolean loadingState) {
        if (loadingState) {
            this.isIdle = false;
            SpinKitView spin_kit_view = (SpinKitView) this.findCachedView(ResourceIds.progress_bar_parent_turn_cancel);
            spin_kit_view.setVisibility(View.VISIBLE);
            LinearLayout ln_disable_cancel_appointment = (LinearLayout) this.findCachedView(ResourceIds.ln_disable_cancel_appointment);
            ln_disable_cancel_appointment.setVisibility(View.VISIBLE);

        }
        else {
            this.isIdle = true;
            SpinKitView spin_kit_view = (SpinKitView) this.findCachedView(ResourceIds.progress_bar_parent_turn_cancel);
            spin_kit_view.setVisibility(View.GONE);

            LinearLayout ln_disable_cancel_appointment = (LinearLayout) this.findCachedView(ResourceIds.ln_disable_cancel_appointment);
            ln_disable_cancel_appointment.setVisibility(View.GONE);
        }
    }

    /**
     * Any emission of the message stream ends loading and shows the fixed not_access text. The
     * emitted string itself is never displayed.
     */
    private void observeErrorMessage() {
        this.getViewModel().getMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                CancelTurnFragment.this.updateLoadingState(false);
                Context context = CancelTurnFragment.this.getContext();
                String it1;
                Snackbar snackbar;
                if (context != null && (it1 = context.getString(R.string.not_access)) != null) {
                    LinearLayout ln_cancel_turn_parent = (LinearLayout) CancelTurnFragment.this.findCachedView(ResourceIds.ln_cancel_turn_parent);
                    // mask 24: the last two snackbar arguments take their defaults
                    snackbar = CancelTurnFragment.this.showSnackbar(ln_cancel_turn_parent, 0, it1, null, null);
                }
                else {
                    snackbar = null;
                }
                snackbar.show();
            }
        });
    }

    /**
     * On an answer, shows its message when that message is non-empty, then blocks further input
     * and returns to the turn menu after 3000 ms. Loading is not switched off on this path.
     */
    private void observeSurveyAnswer() {
        this.getViewModel().getAnswer().observe(this.getViewLifecycleOwner(), new Observer<AnswerToSurveyDataModel>() {
            @Override
            public final void onChanged(AnswerToSurveyDataModel surveyData) {
                if (surveyData != null) {
                    String msg = surveyData.getMessage();
                    if (msg != null && msg.length() > 0) {
                        LinearLayout ln_cancel_turn_parent = (LinearLayout) CancelTurnFragment.this.findCachedView(ResourceIds.ln_cancel_turn_parent);
                        // Unlike the other snackbar calls, this one passes 1 and 2 as its last two
                        // arguments instead of null.
                        Snackbar snackbar = CancelTurnFragment.this.showSnackbar(ln_cancel_turn_parent, 0, msg, 1, 2);
                        snackbar.show();
                    }
                }

                // Cleared before the delay, so back and submit taps are ignored during the three
                // seconds before navigation.
                CancelTurnFragment.this.isIdle = false;
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            NavHostFragment.findNavController(CancelTurnFragment.this).navigate(R.id.action_cancelTurnFragment_to_turnMenuFragment);
                        } catch (IllegalArgumentException ignored) {
                            // the action is not available from the current destination
                        } catch (IllegalStateException ignored) {
                            // this instance is no longer attached
                        }

                    }
                }, 3000L);
            }
        });
    }

    /**
     * Handles the error stream. An empty stored token means the user is not logged in, so the user
     * is sent to login. Otherwise a non-empty error is shown as it is, an empty one is replaced by
     * the network_error text, and loading ends in both cases.
     */
    private void observeLoginState() {
        this.getViewModel().getErrorMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                if (String.valueOf(CancelTurnFragment.this.getPreferences().getString("AutTokenUser", "")).length() == 0) {
                    NavHostFragment.findNavController(CancelTurnFragment.this).navigate(R.id.loginFragment);
                    CancelTurnFragment.this.isIdle = false;
                }
                else if (it.length() > 0) {
                    LinearLayout ln_cancel_turn_parent = (LinearLayout) CancelTurnFragment.this.findCachedView(ResourceIds.ln_cancel_turn_parent);
                    Snackbar snackbar = CancelTurnFragment.this.showSnackbar(ln_cancel_turn_parent, 0, it, null, null);
                    snackbar.show();
                    CancelTurnFragment.this.updateLoadingState(false);
                }
                else {
                    Context context = CancelTurnFragment.this.getContext();
                    String it1;
                    Snackbar snackbar;
                    if (context != null && (it1 = context.getString(R.string.network_error)) != null) {
                        LinearLayout ln_cancel_turn_parent = (LinearLayout) CancelTurnFragment.this.findCachedView(ResourceIds.ln_cancel_turn_parent);
                        snackbar = CancelTurnFragment.this.showSnackbar(ln_cancel_turn_parent, 0, it1, null, null);
                    }
                    else {
                        snackbar = null;
                    }
                    snackbar.show();
                    CancelTurnFragment.this.updateLoadingState(false);
                }

            }
        });
    }

    /**
     * The Boolean is not read, so every emission turns loading on. Only the message and error
     * observers turn it off again.
     */
    private void observeLoadingStart() {
        this.getViewModel().getLoading().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                CancelTurnFragment.this.updateLoadingState(true);
            }
        });
    }

    /**
     * On session expiry, clears stored user data through clearUserData, blocks the other handlers
     * and then sends the user to login.
     */
    private void observeLogout() {
        this.getViewModel().getSessionExpired().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                CancelTurnFragment.this.clearUserData();
                CancelTurnFragment.this.isIdle = false;
                NavHostFragment.findNavController(CancelTurnFragment.this).navigate(R.id.loginFragment);
            }
        });
    }

    /**
     * Copies the navigation arguments into fields and the code input. The code view must already
     * exist, which holds because this runs from onActivityCreated after onCreateView.
     */
    private void readArguments() {
        CancelTurnFragmentArgs args = this.getArgs();
        if (args != null) {
            String type = args.getType();
            if (type != null) {
                this.action = type;
            }

            // When the key is absent, buildFromBundle supplies "noting", which means no code, so
            // the field is left empty.
            String no = args.getNo();
            if (no != null && !"noting".equals(no)) {
                TextInputEditText edit_code_text_cancel_turn = (TextInputEditText) this.findCachedView(ResourceIds.edit_code_text_cancel_turn);
                edit_code_text_cancel_turn.setText(no);
            }

            FilterAppointmentListModel model = args.getAppointmentsListModel();
            if (model != null) {

                // Both fields are set together. modelLoaded alone decides the back target, and
                // appointmentModel is the value sent to the follow-up screen.
                this.modelLoaded = true;
                this.appointmentModel = model;
            }
        }

    }

    /**
     * Runs after onCreateView, so findCachedView can reach the inflated views. The observers use
     * getViewLifecycleOwner, so they stop when the view is destroyed.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read first because action and modelLoaded are set there and used below for
        // the labels and for back navigation.
        this.readArguments();
        this.observeLoginState();
        this.observeErrorMessage();
        this.observeLogout();
        this.observeLoadingStart();
        this.observeSurveyAnswer();


        String storedFamilyName = this.getPreferences().getString("FamilyNameUser", "");
        if (String.valueOf(storedFamilyName != null ? Integer.valueOf(storedFamilyName.length()) : null).length() > 0) {

            this.familyName = String.valueOf(this.getPreferences().getString("FamilyNameUser", ""));
            TextInputEditText edit_family_text_cancel_turn = (TextInputEditText) this.findCachedView(ResourceIds.edit_family_text_cancel_turn);

            edit_family_text_cancel_turn.setText(this.familyName);
        }

        String storedName = this.getPreferences().getString("NameUser", "");

        if (String.valueOf(storedName != null ? Integer.valueOf(storedName.length()) : null).length() > 0) {

            this.userName = String.valueOf(this.getPreferences().getString("NameUser", ""));
            TextInputEditText edit_name_text_cancel_turn = (TextInputEditText) this.findCachedView(ResourceIds.edit_name_text_cancel_turn);

            edit_name_text_cancel_turn.setText(this.userName);
        }


        // The national code comes from AppUtils, not from the stored preferences that supply the
        // two names.
        this.nationalCode = AppUtils.companion.getNationalCode();


        TextInputEditText edit_national_code_cancel_turn = (TextInputEditText) this.findCachedView(ResourceIds.edit_national_code_cancel_turn);
        edit_national_code_cancel_turn.setText(this.nationalCode);

        // The callback's lifecycle owner is this fragment's view, not the activity.
        ComponentActivity activity = this.requireActivity();
        // The callback is always enabled, so it consumes every back press while this view is
        // started. When isIdle is false a press does nothing at all.
        activity.getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (CancelTurnFragment.this.isIdle) {
                    if (!CancelTurnFragment.this.modelLoaded) {
                        NavHostFragment.findNavController(CancelTurnFragment.this).navigate(R.id.action_cancelTurnFragment_to_turnMenuFragment);
                        CancelTurnFragment.this.isIdle = false;
                    }
                    else {
                        // For example, when the screen was opened with an appointmentsListModel,
                        // back goes to the follow-up screen and carries that same model.
                        NavDirections directions = CancelTurnFragmentDirections.Companion.actionToFollowUp(CancelTurnFragment.this.appointmentModel);
                        NavController controller = NavHostFragment.findNavController(CancelTurnFragment.this);
                        if (controller != null) {
                            controller.navigate(directions);
                        }
                        CancelTurnFragment.this.isIdle = false;
                    }
                }

            }
        });

        // Only the exact value "cancel" selects the cancel texts. An action of "noting" or an
        // empty action both select the print texts.
        if ("cancel".equals(this.action)) {
            TextView txt_toolbar_title = (TextView) this.findCachedView(ResourceIds.txt_toolbar_title);
            Context context = this.getContext();
            // getText keeps any styling of the string resource, while the subtitle and button
            // below use getString.
            txt_toolbar_title.setText(context != null ? context.getText(R.string.cancel_turn) : null);
            TextView txt_subtitle_cancel_turn = (TextView) this.findCachedView(ResourceIds.txt_subtitle_cancel_turn);
            Context context1 = this.getContext();
            txt_subtitle_cancel_turn.setText(context1 != null ? context1.getString(R.string.subtitle_cancel_turn) : null);
            MaterialButton btn_cancel_turn = (MaterialButton) this.findCachedView(ResourceIds.btn_cancel_turn);
            Context context2 = this.getContext();
            btn_cancel_turn.setText(context2 != null ? context2.getString(R.string.cancel_turn) : null);
        }
        else {
            TextView txt_toolbar_title = (TextView) this.findCachedView(ResourceIds.txt_toolbar_title);
            Context context = this.getContext();
            txt_toolbar_title.setText(context != null ? context.getText(R.string.print_turn) : null);
            TextView txt_subtitle_cancel_turn = (TextView) this.findCachedView(ResourceIds.txt_subtitle_cancel_turn);
            Context context1 = this.getContext();
            txt_subtitle_cancel_turn.setText(context1 != null ? context1.getString(R.string.turn_print_subtitle) : null);
            MaterialButton btn_cancel_turn = (MaterialButton) this.findCachedView(ResourceIds.btn_cancel_turn);
            Context context2 = this.getContext();
            btn_cancel_turn.setText(context2 != null ? context2.getString(R.string.print_turn) : null);
        }

        LinearLayout ln_back_toolbar = (LinearLayout) this.findCachedView(ResourceIds.ln_back_toolbar);
        // Same logic as the system back callback above. Keep the two in step when changing the
        // back target.
        ln_back_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (CancelTurnFragment.this.isIdle) {
                    if (!CancelTurnFragment.this.modelLoaded) {
                        NavHostFragment.findNavController(CancelTurnFragment.this).navigate(R.id.action_cancelTurnFragment_to_turnMenuFragment);
                        CancelTurnFragment.this.isIdle = false;
                    }
                    else {
                        NavDirections directions = CancelTurnFragmentDirections.Companion.actionToFollowUp(CancelTurnFragment.this.appointmentModel);
                        NavController controller = NavHostFragment.findNavController(CancelTurnFragment.this);
                        if (controller != null) {
                            controller.navigate(directions);
                        }
                        CancelTurnFragment.this.isIdle = false;
                    }
                }

            }
        });

        MaterialButton btn_cancel_turn = (MaterialButton) this.findCachedView(ResourceIds.btn_cancel_turn);

        btn_cancel_turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Blank means empty or whitespace only. Such a code shows incorrect_data and
                // nothing is sent.
                AppCompatEditText codeText = (TextInputEditText) CancelTurnFragment.this.findCachedView(ResourceIds.edit_code_text_cancel_turn);
                if (StringsKt.isBlank(String.valueOf(codeText.getText()))) {
                    Context context = CancelTurnFragment.this.getContext();
                    String it1;
                    Snackbar snackbar;
                    if (context != null && (it1 = context.getString(R.string.incorrect_data)) != null) {
                        LinearLayout ln_cancel_turn_parent = (LinearLayout) CancelTurnFragment.this.findCachedView(ResourceIds.ln_cancel_turn_parent);
                        snackbar = CancelTurnFragment.this.showSnackbar(ln_cancel_turn_parent, 0, it1, null, null);
                    }
                    else {
                        snackbar = null;
                    }
                    snackbar.show();
                }
                else if (CancelTurnFragment.this.isIdle) {
                    AppCompatEditText codeInput = (TextInputEditText) CancelTurnFragment.this.findCachedView(ResourceIds.edit_code_text_cancel_turn);
                    // The raw text is sent untrimmed. For example, " 123" passes the blank check
                    // and is sent with its leading space.
                    String no = String.valueOf(codeInput.getText());
                    FinalAppointmentDataModel model = new FinalAppointmentDataModel(no);
                    // Both modes send through cancelAppointment. Results come back through the
                    // observers above, not from this call.
                    CancelTurnFragment.this.getViewModel().cancelAppointment(model);
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The fragment manager adds the returned view
        // itself.
        return inflater.inflate(R.layout.cancel_turn_fragment, container, false);
    }

    private final CancelTurnFragmentArgs getArgs() {
        return (CancelTurnFragmentArgs) this.argsLazy.getValue();
    }

    private final CancelAppointmentViewModel getViewModel() {
        return (CancelAppointmentViewModel) this.viewModelLazy.getValue();
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.prefsLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views of the destroyed hierarchy, so a recreated view is looked up afresh
        // instead of using old references.
        this.clearCache();
    }

    @Override
    public void clearCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Looks the id up in the cache. On a miss it searches the root view and stores the result; a
     * null result is stored too, but a cached null counts as a miss, so the search runs again next
     * time. Returns null without caching when the fragment has no view.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
