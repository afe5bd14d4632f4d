package ir.lorritor.edalatehamrah.features.notification.menu;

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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.thekhaeng.pushdownanim.PushDownAnim;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.base.BaseFragment;
import ir.lorritor.edalatehamrah.notification.NotificationViewModel;
import ir.lorritor.edalatehamrah.pojos.UsersUnDoneServeyDataModel;

import java.util.HashMap;

/**
 * Menu for opening new or seen notifications. The interactive flag lets only one navigation start
 * at a time.
 */
public final class NotificationMenuFragment extends BaseFragment {
    /**
     * Cleared just before every navigation and while loading. A second tap or back press then does
     * nothing instead of navigating twice.
     */
    private boolean interactive;
    private final Lazy viewModel$delegate;
    private final Lazy preferences$delegate;
    /**
     * The seen-notifications card ignores taps until this is set, either by a count arriving or by
     * a failure.
     */
    private boolean countsLoaded;
    /**
     * Maps view id to view so repeated lookups skip findViewById. It is emptied when the view is
     * destroyed.
     */
    private HashMap viewCache;


    /**
     * Showing the spinner also blocks taps, and hiding it allows them again.
     */
    private final void setLoading(boolean isLoading) {
        if (isLoading) {
            SpinKitView progress_bar_parent_notification_menu = (SpinKitView) this.findViewCached(ResourceIds.progress_bar_parent_notification_menu);
            Intrinsics.checkExpressionValueIsNotNull(progress_bar_parent_notification_menu, "progress_bar_parent_notification_menu");
            progress_bar_parent_notification_menu.setVisibility(View.VISIBLE);
            this.interactive = false;
        } else {
            SpinKitView progress_bar_parent_notification_menu = (SpinKitView) this.findViewCached(ResourceIds.progress_bar_parent_notification_menu);
            Intrinsics.checkExpressionValueIsNotNull(progress_bar_parent_notification_menu, "progress_bar_parent_notification_menu");
            progress_bar_parent_notification_menu.setVisibility(View.GONE);
            this.interactive = true;
        }
    }

    /**
     * Any warning hides the spinner and shows the generic not_access text. The emitted value
     * itself is not shown.
     */
    public final void observeAccessError() {
        this.getViewModel().getWarningMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                NotificationMenuFragment.this.setLoading(false);
                Context context = NotificationMenuFragment.this.getContext();
                String message;
                Snackbar snackbar;
                if (context != null && (message = context.getString(R.string.not_access)) != null) {
                    NotificationMenuFragment fragment = NotificationMenuFragment.this;
                    LinearLayout parentLayout = (LinearLayout) fragment.findViewCached(ResourceIds.ln_notification_parent);
                    Intrinsics.checkExpressionValueIsNotNull(parentLayout, "ln_notification_parent");
                    Intrinsics.checkExpressionValueIsNotNull(message, "it1");
                    snackbar = fragment.showSnackbar(parentLayout, 0, message, null, null);
                } else {
                    snackbar = null;
                }

                if (snackbar != null) {
                    snackbar.show();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        });
    }

    /**
     * Errors are handled in this order: no stored token means go to login, a non-empty message is
     * shown as is, and an empty message shows network_error.
     */
    public final void observeErrorMessage() {
        this.getViewModel().getErrorMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                boolean tokenEmpty = false;
                // A missing token is read as an empty string, so the user is treated as logged
                // out.
                if (String.valueOf(NotificationMenuFragment.this.getPreferences().getString("AutTokenUser", "")).length() == 0) {
                    tokenEmpty = true;
                }

                if (tokenEmpty) {
                    // Cleared before navigating so no other tap can start a second navigation
                    // while login opens.
                    NotificationMenuFragment.this.interactive = false;
                    FragmentKt.findNavController(NotificationMenuFragment.this).navigate(R.id.loginFragment);
                } else {
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    boolean hasMessage = it.length() > 0;
                    if (hasMessage) {
                        NotificationMenuFragment fragment = NotificationMenuFragment.this;
                        LinearLayout parentLayout = (LinearLayout) fragment.findViewCached(ResourceIds.ln_notification_parent);
                        Intrinsics.checkExpressionValueIsNotNull(parentLayout, "ln_notification_parent");
                        Snackbar snackbar = fragment.showSnackbar(parentLayout, 0, it, null, null);
                        if (snackbar != null) {
                            snackbar.show();
                            NotificationMenuFragment.this.setLoading(false);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Context context = NotificationMenuFragment.this.getContext();
                        String message;
                        Snackbar snackbar;
                        if (context != null && (message = context.getString(R.string.network_error)) != null) {
                            NotificationMenuFragment fragment = NotificationMenuFragment.this;
                            LinearLayout parentLayout = (LinearLayout) fragment.findViewCached(ResourceIds.ln_notification_parent);
                            Intrinsics.checkExpressionValueIsNotNull(parentLayout, "ln_notification_parent");
                            Intrinsics.checkExpressionValueIsNotNull(message, "it1");
                            snackbar = fragment.showSnackbar(parentLayout, 0, message, null, null);
                        } else {
                            snackbar = null;
                        }

                        if (snackbar != null) {
                            snackbar.show();
                            NotificationMenuFragment.this.setLoading(false);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }

                }
            }
        });
    }

    /**
     * Any value, true or false, clears user data and sends the user to login.
     */
    public final void observeLogout() {
        this.getViewModel().getUnauthorized().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                NotificationMenuFragment.this.clearUserData();
                NotificationMenuFragment.this.interactive = false;
                FragmentKt.findNavController(NotificationMenuFragment.this).navigate(R.id.loginFragment);
            }
        });
    }

    /**
     * Every emission shows the spinner, whatever its value. Only the result and error observers
     * hide it again.
     */
    private final void observeLoading() {
        this.getViewModel().isLoading().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                NotificationMenuFragment.this.setLoading(true);
            }
        });
    }

    /**
     * A failed count request still marks counts as loaded. The seen card then unlocks even though
     * no count is shown.
     */
    private final void observeCountsLoaded() {
        this.getViewModel().getFailed().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                NotificationMenuFragment.this.countsLoaded = true;
            }
        });
    }

    private final void observeUnDoneSurveyCount() {
        this.getViewModel().getUnDoneSurveys().observe(this.getViewLifecycleOwner(), new Observer<UsersUnDoneServeyDataModel>() {
            @Override
            public final void onChanged(UsersUnDoneServeyDataModel it) {
                // The spinner is hidden even when the result or its count is null.
                NotificationMenuFragment.this.setLoading(false);
                if (it != null) {
                    Number count = it.getCount();
                    if (count != null) {
                        // The count is truncated to an int: 3.7 shows as "3". A count of 0 still
                        // makes the badge visible.
                        int countValue = count.intValue();

                        ConstraintLayout ln_counnt_notification = (ConstraintLayout) NotificationMenuFragment.this.findViewCached(ResourceIds.ln_counnt_notification);
                        Intrinsics.checkExpressionValueIsNotNull(ln_counnt_notification, "ln_counnt_notification");
                        ln_counnt_notification.setVisibility(View.VISIBLE);
                        TextView countText = (TextView) NotificationMenuFragment.this.findViewCached(ResourceIds.text_new_count_notification);
                        Intrinsics.checkExpressionValueIsNotNull(countText, "text_new_count_notification");
                        countText.setText(String.valueOf(countValue));
                        NotificationMenuFragment.this.countsLoaded = true;
                    }
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle it) {
        super.onActivityCreated(it);
        ComponentActivity activity = this.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        // Back goes home only while interactive, so back presses during loading or after a
        // navigation has started are ignored.
        activity.getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (NotificationMenuFragment.this.interactive) {
                    NotificationMenuFragment.this.interactive = false;
                    FragmentKt.findNavController(NotificationMenuFragment.this).navigate(R.id.action_notificationMenuFragment_to_homeFragment);
                }

            }
        });
        // Observers are attached before the count request is sent, so its response cannot arrive
        // unobserved.
        this.observeErrorMessage();
        this.observeCountsLoaded();
        this.observeAccessError();
        this.observeLogout();
        this.observeLoading();
        this.observeUnDoneSurveyCount();
        PushDownAnim newNotificationAnim = PushDownAnim.setPushDownAnimTo((CardView) this.findViewCached(ResourceIds.ln_new_notification));
        newNotificationAnim.setDurationPush(50L);
        newNotificationAnim.setDurationRelease(125L);
        newNotificationAnim.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        newNotificationAnim.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        newNotificationAnim.setScale(0, 0.89F);
        // This card needs only the interactive flag. It does not wait for countsLoaded.
        newNotificationAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (NotificationMenuFragment.this.interactive) {
                    NotificationMenuFragment.this.interactive = false;
                    FragmentKt.findNavController(NotificationMenuFragment.this).navigate(R.id.action_notificationMenuFragment_to_newNotificationListFragment);
                }

            }
        });
        PushDownAnim seenNotificationAnim = PushDownAnim.setPushDownAnimTo((CardView) this.findViewCached(ResourceIds.ln_seen_notification));
        seenNotificationAnim.setDurationPush(50L);
        seenNotificationAnim.setDurationRelease(125L);
        seenNotificationAnim.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR);
        seenNotificationAnim.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR);
        seenNotificationAnim.setScale(0, 0.89F);
        seenNotificationAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Both conditions are required: no loading in progress, and the count request has
                // finished or failed.
                if (NotificationMenuFragment.this.countsLoaded && NotificationMenuFragment.this.interactive) {
                    NotificationMenuFragment.this.interactive = false;
                    FragmentKt.findNavController(NotificationMenuFragment.this).navigate(R.id.action_notificationMenuFragment_to_seenNotificationListFragment);
                }

            }
        });
        TextView toolbarTitle = (TextView) this.findViewCached(ResourceIds.txt_toolbar_title);
        Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "txt_toolbar_title");
        Context context = this.getContext();
        CharSequence title;
        // Without a context the title is set to null, which leaves the toolbar text empty.
        if (context != null) {
            title = context.getText(R.string.notifications);
        } else {
            title = null;
        }

        toolbarTitle.setText(title);
        ((LinearLayout) this.findViewCached(ResourceIds.ln_back_toolbar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (NotificationMenuFragment.this.interactive) {
                    NotificationMenuFragment.this.interactive = false;
                    FragmentKt.findNavController(NotificationMenuFragment.this).navigate(R.id.action_notificationMenuFragment_to_homeFragment);
                }

            }
        });
        // Sent last, after every observer and click handler is in place.
        this.getViewModel().requestNotificationCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.notification_menu_fragment, container, false);
    }

    private final NotificationViewModel getViewModel() {
        return (NotificationViewModel) this.viewModel$delegate.getValue();
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed view, so they must not be returned for a new one.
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
     * Returns null when the fragment has no view yet. A missing id stores null, which reads back
     * as a miss, so that id is searched again on each call.
     */
    public View findViewCached(int key) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cacheView = (View) this.viewCache.get(key);
        if (cacheView == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                cacheView = root.findViewById(key);
                this.viewCache.put(key, cacheView);
                return cacheView;
            }
        } else {
            return cacheView;
        }
    }

    public NotificationMenuFragment() {
        // NONE skips locking, so first access must come from a single thread. Both values are read
        // from lifecycle and observer callbacks. Qualifier and parameters are null.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null));
        this.preferences$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PreferencesInitializer(this, null, null));
        // Taps are allowed from the start, until the first loading emission blocks them.
        this.interactive = true;
    }
}
