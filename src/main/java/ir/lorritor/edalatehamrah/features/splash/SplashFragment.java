/*
 * Splash screen that loads the client configuration through SplashViewModel, saves its pieces to
 * SharedPreferences, may open UpdateActivity, and then routes to login, home or a survey opened
 * from a notification. onActivityCreated registers LiveData observers on the view lifecycle and
 * wires the retry button. onResume then calls routeFromNotification, which either navigates
 * straight to the survey or asks the view model for the configuration, whose observer does the
 * saving and routing. The tryAgainEnabled flag, toggled by the observers through setLoading, gates
 * the retry button. The update fields are shared between the configuration observer and
 * launchUpdateActivity, and views are looked up through a cache emptied in onDestroyView.
 */
package ir.lorritor.edalatehamrah.features.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.base.BaseFragment;
import ir.lorritor.edalatehamrah.features.update.UpdateActivity;
import ir.lorritor.edalatehamrah.pojos.ApplicationVersionModel;
import ir.lorritor.edalatehamrah.pojos.CaseNotificationOrderItemModel;
import ir.lorritor.edalatehamrah.pojos.ClientConfigurationModel;
import ir.lorritor.edalatehamrah.pojos.ColorsModel;
import ir.lorritor.edalatehamrah.pojos.ConfigurationDataModel;
import ir.lorritor.edalatehamrah.pojos.TicketDepartmentsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public final class SplashFragment extends BaseFragment {
    /**
     * Resolved from Koin on first access only; NONE mode skips locking, so it is meant for
     * single-thread use, here the main thread where lifecycle callbacks and observers run.
     */
    private final Lazy appPreferences = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new SharedPreferencesFactory(this, null, null)
    );

    /**
     * Same lazy Koin lookup for the view model; this fragment instance keeps the first instance it
     * gets.
     */
    private final Lazy splashViewModel = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new SplashViewModelFactory(this, null, null)
    );

    /**
     * Read by the retry click listener and flipped only through setLoading.
     */
    private boolean tryAgainEnabled = true;
    /**
     * Set once a forced update screen is launched. It suppresses the login and home navigation
     * that would otherwise follow.
     */
    private boolean updateChecked;
    /**
     * Copied from the server's version data and passed to UpdateActivity as isForce; it stays
     * false when the server sends no flag.
     */
    private boolean forceUpdate;
    /**
     * Title, link and message lines for UpdateActivity, filled only when a newer version is
     * reported.
     */
    private String updateTitle = "";
    private String updateLink = "";
    private List<String> updateDescriptions = new ArrayList<>();
    /**
     * Set in launchUpdateActivity so later configuration emissions skip the version check and do
     * not open the update screen again.
     */
    private boolean updateLaunched;
    /**
     * Maps view id to View for findCachedView; created on first lookup and emptied when the view
     * is destroyed.
     */
    private HashMap viewCache;

    /**
     * Notification routing values read from the fragment arguments in routeFromNotification; empty
     * means no notification data.
     */
    private String notifType = "";
    private String notifKey = "";
    private String notifId = "";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Generates a random user id only when none is stored yet, so the same id is kept across
        // launches.
        CharSequence userUuid = this.getPreferences().getString("UserUuid", "");
        if (userUuid == null || userUuid.length() == 0) {
            this.getPreferences().edit().putString("UserUuid", UUID.randomUUID().toString()).apply();
        }

        // All observers are bound to the view lifecycle owner, so they are removed when the view
        // is destroyed and added again on the next onActivityCreated.
        this.hideKeyboard(this);
        this.observeNoInternet();
        this.observeNetworkError();
        this.observeAccessError();
        this.observeUnauthorized();
        this.observeClientConfiguration();
        this.observeLoadingFinished();
        ((LinearLayout) this.findCachedView(ResourceIds.ln_try_again)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Taps do nothing after the loading LiveData fires until an error observer or the
                // update branch calls setLoading(false).
                if (SplashFragment.this.tryAgainEnabled) {
                    SplashFragment.this.routeFromNotification();
                }
            }
        });
        Activity activity = this.getActivity();
        if (activity != null) {
            // Reads this app's own package info to show its versionName in txt_version.
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo;
            if (packageManager != null) {
                try {
                    packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 1);
                } catch (PackageManager.NameNotFoundException e) {
                    // sneakyThrow lets the checked NameNotFoundException leave onActivityCreated,
                    // which cannot declare it.
                    throw sneakyThrow(e);
                }
            } else {
                packageInfo = null;
            }

            if (packageInfo != null) {
                String versionName = packageInfo.versionName;
                TextView versionText = (TextView) this.findCachedView(ResourceIds.txt_version);
                versionText.setText(versionName);
            }
        }

        ((LinearLayout) this.findCachedView(ResourceIds.ln_try_again)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                Integer action;
                if (event != null) {
                    action = event.getAction();
                } else {
                    action = null;
                }

                // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE, which tint the label with
                // btn_login while pressed. 1 is ACTION_UP, and any other action, such as cancel,
                // restores white.
                if (action != null && action == 0) {
                    Context context = SplashFragment.this.getContext();
                    if (context != null) {
                        int color = ContextCompat.getColor(context, R.color.btn_login);
                        TextView tryText = (TextView) SplashFragment.this.findCachedView(ResourceIds.txt_try);
                        tryText.setTextColor(color);
                    }
                } else if (action != null && action == 1) {
                    Context context = SplashFragment.this.getContext();
                    if (context != null) {
                        int color = ContextCompat.getColor(context, R.color.white);
                        TextView tryText = (TextView) SplashFragment.this.findCachedView(ResourceIds.txt_try);
                        tryText.setTextColor(color);
                    }
                } else if (action != null && action == 2) {
                    Context context = SplashFragment.this.getContext();
                    if (context != null) {
                        int color = ContextCompat.getColor(context, R.color.btn_login);
                        TextView tryText = (TextView) SplashFragment.this.findCachedView(ResourceIds.txt_try);
                        tryText.setTextColor(color);
                    }
                } else {
                    Context context = SplashFragment.this.getContext();
                    if (context != null) {
                        int color = ContextCompat.getColor(context, R.color.white);
                        TextView tryText = (TextView) SplashFragment.this.findCachedView(ResourceIds.txt_try);
                        tryText.setTextColor(color);
                    }
                }

                // Returning false leaves the event unconsumed, so the click listener still
                // receives the tap.
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.splash_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from UpdateActivity or another screen repeats the
        // routing and the configuration fetch.
        this.routeFromNotification();
    }

    private final SplashViewModel getSplashViewModel() {
        return (SplashViewModel) this.splashViewModel.getValue();
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.appPreferences.getValue();
    }

    private final void routeFromNotification() {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Present arguments overwrite the fields on each call; without arguments the earlier
            // values stay.
            this.notifType = String.valueOf(arguments.getString("notif_type"));
            this.notifKey = String.valueOf(arguments.getString("notif_key"));
            this.notifId = String.valueOf(arguments.getString("notif_id"));
        }

        // A notification id is reported as seen before routing, whether or not the notification
        // carries survey data.
        if (this.notifId.length() > 0) {
            this.fetchNotification();
        }

        // Both a key and a type are needed to open the survey directly, and then the configuration
        // fetch is skipped; otherwise the configuration observer picks the next screen.
        if (this.notifKey.length() != 0 && this.notifType.length() != 0) {
            Bundle surveyArguments = new Bundle();
            surveyArguments.putString("surveyType", this.notifType);
            surveyArguments.putString("surveyKey", this.notifKey);
            surveyArguments.putBoolean("isNotif", true);
            FragmentKt.findNavController(this).navigate(R.id.surveyDetailFragment, surveyArguments);
        } else {
            this.getSplashViewModel().fetchClientConfiguration();
        }
    }

    private final void fetchNotification() {
        this.getSplashViewModel().markPushNotificationSeen(this.notifId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so a recreated view hierarchy is not served views from the destroyed
        // one.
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
     * Returns null when the fragment has no view yet. A null lookup result is stored too, but
     * since get then returns null, the next call tries findViewById again.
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

    private final void observeClientConfiguration() {
        this.getSplashViewModel().getClientConfiguration().observe(this.getViewLifecycleOwner(), new Observer<ClientConfigurationModel>() {
            @Override
            public final void onChanged(final ClientConfigurationModel it) {
                // A response with no data leaves the preferences and navigation untouched.
                ConfigurationDataModel data = it.getData();
                if (data != null) {
                    Gson gson = new Gson();
                    String sanaUrl = data.getSanaRegisterUrl();
                    // A blank or missing URL keeps whatever URL was stored before.
                    if (sanaUrl != null && !StringsKt.isBlank(sanaUrl)) {
                        SplashFragment.this.getPreferences().edit().putString("sanaRegisterUrl", sanaUrl).apply();
                    }

                    // Each list is stored as a Gson JSON string under its own key. A null list
                    // keeps the previous value, while an empty list overwrites it with [].
                    List<TicketDepartmentsModel> ticketDepartments = data.getTicketDepartments();
                    if (ticketDepartments != null) {
                        String json = gson.toJson(ticketDepartments);
                        SplashFragment.this.getPreferences().edit().putString("TicketDepartments", json).apply();
                    }

                    List<ColorsModel> colors = data.getColors();
                    if (colors != null) {
                        String json = gson.toJson(colors);
                        SplashFragment.this.getPreferences().edit().putString("ColorList", json).apply();
                    }

                    List<CaseNotificationOrderItemModel> caseNotificationOrderItems = data.getCaseNotificationOrderItems();
                    if (caseNotificationOrderItems != null) {
                        String json = gson.toJson(caseNotificationOrderItems);
                        SplashFragment.this.getPreferences().edit().putString("NotificationOrderItems", json).apply();
                    }

                    // Only the first newer-version response opens the update screen;
                    // updateLaunched stays true for the life of this fragment instance.
                    if (!SplashFragment.this.updateLaunched) {
                        ApplicationVersionModel applicationVersionModel = data.getApplicationVersion();
                        // Version data for any other platform is ignored.
                        if (applicationVersionModel != null && applicationVersionModel.getPlatform() != null
                                && Intrinsics.areEqual(applicationVersionModel.getPlatform(), "android")) {
                            // For example, "1.6.0" becomes 160, which is above the built-in 150
                            // from "1.5.0", while "1.5.0" itself gives 150 and no update. A value
                            // with other non-digit characters makes parseInt throw
                            // NumberFormatException.
                            String currentVersion = applicationVersionModel.getCurrentVersion();
                            // Versions are compared as the numbers left after removing the dots
                            if (currentVersion != null && currentVersion.length() > 1
                                    && Integer.parseInt(StringsKt.replace(currentVersion, ".", "", false))
                                    > Integer.parseInt(StringsKt.replace("1.5.0", ".", "", false))) {
                                // A missing flag leaves forceUpdate at its previous value, which
                                // is false unless an earlier response set it.
                                Boolean force = applicationVersionModel.getForceUpdate();
                                if (force != null) {
                                    SplashFragment.this.forceUpdate = force;
                                }

                                SplashFragment.this.updateTitle = String.valueOf(applicationVersionModel.getTitle());
                                SplashFragment.this.updateLink = String.valueOf(applicationVersionModel.getLink());
                                // Without a message list, the earlier descriptions are sent, an
                                // empty list at first.
                                if (applicationVersionModel.getMessage() != null) {
                                    SplashFragment.this.updateDescriptions = applicationVersionModel.getMessage();
                                }

                                // A forced update keeps the user on the splash; otherwise the
                                // navigation below goes on behind the update screen.
                                SplashFragment.this.launchUpdateActivity();
                                SplashFragment.this.updateChecked = SplashFragment.this.forceUpdate;
                                // Re-enables retry, since this response has been handled.
                                SplashFragment.this.setLoading(false);
                            }
                        }
                    }

                    // Written on every response, whether or not an update screen was opened.
                    int otpLength = data.getOtpLength();
                    SplashFragment.this.getPreferences().edit().putInt("OtpLenght", otpLength).apply();
                    // With no stored token, go to login. With a token and an Access value starting
                    // with "0" (absent means "0"), clear the token and go to login. Otherwise go
                    // home. Every branch is skipped once a forced update screen was launched.
                    CharSequence token = SplashFragment.this.getPreferences().getString("AutTokenUser", "");
                    if (token == null || token.length() == 0) {
                        if (!SplashFragment.this.updateChecked) {
                            // A navigation failure is swallowed only in this branch, leaving the
                            // splash on screen.
                            try {
                                SplashFragment.this.navigateToLogin();
                            } catch (Exception ignored) {
                            }
                        }
                    } else if (StringsKt.startsWith(SplashFragment.this.getPreferences().getString("Access", "0"), "0", false)) {
                        // The token is cleared even when a forced update blocks the navigation.
                        SplashFragment.this.getPreferences().edit().putString("AutTokenUser", "").apply();
                        if (!SplashFragment.this.updateChecked) {
                            SplashFragment.this.navigateToLogin();
                        }
                    } else if (!SplashFragment.this.updateChecked) {
                        FragmentKt.findNavController(SplashFragment.this).navigate(R.id.homeFragment);
                    }
                }
            }
        });
    }

    private final void observeNetworkError() {
        this.getSplashViewModel().getErrorMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                // Any error emission re-enables retry, even a null one, which otherwise changes
                // nothing on screen.
                SplashFragment.this.setLoading(false);
                if (it != null) {
                    LinearLayout noInternetLayout = (LinearLayout) SplashFragment.this.findCachedView(ResourceIds.ln_no_internet);
                    // 0 is View.VISIBLE; the error panel is shown before its text is chosen.
                    noInternetLayout.setVisibility(0);
                    // An empty server message falls back to the network_error string.
                    if (it.length() > 0) {
                        TextView internetText = (TextView) SplashFragment.this.findCachedView(ResourceIds.txt_internet);
                        internetText.setText(it);
                    } else {
                        Context context = SplashFragment.this.getContext();
                        if (context != null) {
                            TextView internetText = (TextView) SplashFragment.this.findCachedView(ResourceIds.txt_internet);
                            internetText.setText(context.getString(R.string.network_error));
                        }
                    }
                }
            }
        });
    }

    private final void observeLoadingFinished() {
        this.getSplashViewModel().getLoading().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                // Disables retry whatever value is emitted, true or false. It comes back only
                // through setLoading(false) in the error observers or the update branch.
                SplashFragment.this.setLoading(true);
            }
        });
    }

    private final void observeAccessError() {
        this.getSplashViewModel().getMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                // Unlike the other error observers, it only sets the text and does not make
                // ln_no_internet visible.
                SplashFragment.this.setLoading(false);
                Context context = SplashFragment.this.getContext();
                if (context != null) {
                    TextView internetText = (TextView) SplashFragment.this.findCachedView(ResourceIds.txt_internet);
                    internetText.setText(context.getString(R.string.not_access));
                }
            }
        });
    }

    private final void observeUnauthorized() {
        // A rejected session clears the stored user data and goes to login.
        this.getSplashViewModel().getUnauthorized().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                SplashFragment.this.setLoading(false);
                SplashFragment.this.clearUserData();
                SplashFragment.this.navigateToLogin();
            }
        });
    }

    private final void observeNoInternet() {
        this.getSplashViewModel().getNetworkError().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                // Shows the panel with the fixed internet_error text; the emitted value is not
                // read.
                SplashFragment.this.setLoading(false);
                LinearLayout noInternetLayout = (LinearLayout) SplashFragment.this.findCachedView(ResourceIds.ln_no_internet);
                noInternetLayout.setVisibility(0);
                Context context = SplashFragment.this.getContext();
                if (context != null) {
                    TextView internetText = (TextView) SplashFragment.this.findCachedView(ResourceIds.txt_internet);
                    internetText.setText(context.getString(R.string.internet_error));
                }
            }
        });
    }

    // The retry button only works while nothing is loading
    private final void setLoading(boolean loading) {
        this.tryAgainEnabled = !loading;
    }

    private final void launchUpdateActivity() {
        // Callers fill forceUpdate, updateTitle, updateLink and updateDescriptions first, since
        // their current values become the extras.
        Intent intent = new Intent(this.getContext(), UpdateActivity.class);
        intent.putExtra("isForce", this.forceUpdate);
        intent.putExtra("titleUpdate", this.updateTitle);
        intent.putExtra("linkUpdate", this.updateLink);
        intent.putStringArrayListExtra("descUpdate", (ArrayList) this.updateDescriptions);
        // Marks the launch, so the configuration observer skips the version check from now on.
        this.updateLaunched = true;
        this.startActivity(intent);
    }

    private final void navigateToLogin() {
        FragmentKt.findNavController(this).navigate(R.id.loginFragment);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception is thrown as is. The declared
        // RuntimeException return lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
