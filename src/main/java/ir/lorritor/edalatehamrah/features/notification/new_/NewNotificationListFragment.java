/*
 * Shows the list of new notifications, loads further pages as the user scrolls to the bottom, and
 * opens one notification when it is tapped. onActivityCreated wires back handling and the toolbar,
 * subscribes to the view model's LiveData streams, and then asks for the first page. Each batch
 * from getNewNotifications either replaces the list and adapter or is appended to the current
 * list, depending on loadingMore. The clickEnabled flag is shared by the back press handler, the
 * toolbar back view, item taps and the loading overlay, so only one navigation starts at a time.
 * Views are found through a per-view cache that onDestroyView empties.
 */
package ir.lorritor.edalatehamrah.features.notification.new_;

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
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.base.BaseFragment;
import ir.lorritor.edalatehamrah.features.notification.seen.adapter.NotificationAdapter;
import ir.lorritor.edalatehamrah.notification.NotificationViewModel;
import ir.lorritor.edalatehamrah.pojos.NotificationDataModel;
import ir.lorritor.edalatehamrah.pojos.NotificationReqModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class NewNotificationListFragment extends BaseFragment implements NotificationAdapter.OnItemClickListener {

    /**
     * Neither delegate resolves anything until its first getValue call, and
     * LazyThreadSafetyMode.NONE means that first call is not synchronized.
     */
    private final Lazy viewModel$delegate;
    private final Lazy preferences$delegate;
    /**
     * Holds the query string for the next page as received from getPageIndex. The scroll listener
     * empties it after using it, so repeated bottom-of-list callbacks don't resend the same
     * request before a new value arrives.
     */
    private String query;
    /**
     * Starts at 1 and is reset to 1 by setupList. Any getPageCount emission sets it to 0, and from
     * then on the scroll listener no longer requests pages or sets loadingMore.
     */
    private int page;
    /**
     * Input gate: false while the loading overlay is up or after a navigation has begun, so a
     * second tap or back press in that window does nothing.
     */
    private boolean clickEnabled;
    public LinearLayoutManager layoutManager;
    private NotificationAdapter adapter;
    /**
     * Becomes true once the list has been scrolled to the bottom, and makes later batches append
     * instead of rebuilding the adapter; only setupList or setLoadingMore set it back to false.
     */
    private boolean loadingMore;
    /**
     * The list shown by the adapter; later pages are added to it in place with addAll, so it has
     * to be a modifiable list.
     */
    private List<NotificationDataModel> notifications;
    /**
     * Maps view ids to views already found by getViewById; it is created on first use.
     */
    private HashMap viewCache;

    public final NotificationAdapter getAdapter() {
        return this.adapter;
    }

    public final String getQuery() {
        return this.query;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public NewNotificationListFragment() {
        super();
        // Both lazies wrap Koin lookups, so constructing the fragment does no lookups.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NotificationViewModelLazy(this, null, null));
        this.preferences$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PreferencesLazy(this, null, null));
        this.query = "";
        this.page = 1;
        this.clickEnabled = true;
    }

    private final void fetchNotifications(String query) {
        this.getViewModel().requestNewNotificationItems(query);
    }

    /**
     * Both branches change the same three things: the spinner, the ln_disable_notification overlay
     * and clickEnabled. Many observers call this with false, so whichever of them fires first
     * after a load hides the overlay and lets input through again.
     */
    private final void showLoading(boolean state) {
        if (state) {
            this.clickEnabled = false;

            SpinKitView progress_bar_notification_list = (SpinKitView) this.getViewById(ResourceIds.progress_bar_notification_list);
            progress_bar_notification_list.setVisibility(View.VISIBLE);
            LinearLayout ln_disable_notification = (LinearLayout) this.getViewById(ResourceIds.ln_disable_notification);
            ln_disable_notification.setVisibility(View.VISIBLE);
        } else {
            this.clickEnabled = true;

            SpinKitView progress_bar_notification_list = (SpinKitView) this.getViewById(ResourceIds.progress_bar_notification_list);
            progress_bar_notification_list.setVisibility(View.GONE);
            LinearLayout ln_disable_notification = (LinearLayout) this.getViewById(ResourceIds.ln_disable_notification);
            ln_disable_notification.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the user to login when no token is stored; otherwise shows the error in a snackbar on
     * ln_notification_parent and ends the loading state. If showSnackbar returns null,
     * Intrinsics.throwNpe raises a NullPointerException instead.
     */
    public final void observeErrorMessage() {
        this.getViewModel().getErrorMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                // Without a stored token the user is sent back to the login screen
                if (String.valueOf(sharedPreferencesOf(NewNotificationListFragment.this).getString("AutTokenUser", "")).length() == 0) {
                    clickEnabled = false;
                    FragmentKt.findNavController(NewNotificationListFragment.this).navigate(R.id.loginFragment);
                } else if (it.length() > 0) {
                    LinearLayout ln_notification_parent = (LinearLayout) NewNotificationListFragment.this.getViewById(ResourceIds.ln_notification_parent);
                    Snackbar snackbar = NewNotificationListFragment.this.showSnackbar(ln_notification_parent, 0, it, null, null);
                    if (snackbar != null) {
                        snackbar.show();
                        showLoading(false);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    // An empty message falls back to the network_error string. Without a context
                    // no snackbar is built, so the else branch below throws.
                    Context context = NewNotificationListFragment.this.getContext();
                    String message;
                    Snackbar snackbar;
                    if (context != null && (message = context.getString(R.string.network_error)) != null) {
                        LinearLayout ln_notification_parent = (LinearLayout) NewNotificationListFragment.this.getViewById(ResourceIds.ln_notification_parent);
                        snackbar = NewNotificationListFragment.this.showSnackbar(ln_notification_parent, 0, message, null, null);
                    } else {
                        snackbar = null;
                    }
                    if (snackbar != null) {
                        snackbar.show();
                        showLoading(false);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The back handler is bound to the view's lifecycle, and it stays enabled (true) from
        // registration.
        super.onActivityCreated(savedInstanceState);

        // Passing true makes the callback take over the system back press; it navigates to the
        // notification menu instead of popping the back stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The flag is cleared before navigate so a second back press during the transition
                // can't start a second navigation.
                if (clickEnabled) {
                    clickEnabled = false;
                    FragmentKt.findNavController(NewNotificationListFragment.this).navigate(R.id.action_newNotificationListFragment_to_notificationMenuFragment);
                }
            }
        };
        ComponentActivity activity = this.requireActivity();
        activity.getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), callback);

        TextView txt_toolbar_title = (TextView) this.getViewById(ResourceIds.txt_toolbar_title);
        CharSequence title = null;
        Context context = this.getContext();
        if (context != null) {
            title = context.getText(R.string.notification_new);
        }

        // When there is no context, title stays null and the toolbar shows empty text.
        txt_toolbar_title.setText(title);
        LinearLayout ln_back_toolbar = (LinearLayout) this.getViewById(ResourceIds.ln_back_toolbar);
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Same guard as the system back press, so a tap on the toolbar back view and a
                // back press can't both navigate.
                if (clickEnabled) {
                    clickEnabled = false;
                    FragmentKt.findNavController(NewNotificationListFragment.this).navigate(R.id.action_newNotificationListFragment_to_notificationMenuFragment);

                }
            }
        };
        ln_back_toolbar.setOnClickListener(backListener);

        // Each observer is bound to the view lifecycle and is removed when the view is destroyed.
        // setupList, which sends the first request, runs only after most of them are attached.
        observeErrorMessage();
        observeRequestCompleted();
        observeAccessError();
        observeUnauthorized();
        observeLoading();
        observeQuery();
        observePageReset();
        observeNotifications();
        setupList();
        observeLoadingDone();

    }

    /**
     * Resets the paging state, asks for the first page with the literal query "1&pageSize=10", and
     * attaches the listener that loads more pages. Each call adds another scroll listener to the
     * RecyclerView.
     */
    private final void setupList() {
        this.query = "";
        this.page = 1;
        this.loadingMore = false;
        this.fetchNotifications("1&pageSize=10");
        RecyclerView recycler_notification_list = (RecyclerView) this.getViewById(ResourceIds.recycler_notification_list);
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the bottom of the list the next page is requested
                if (!recyclerView.canScrollVertically(130) && page > 0) {
                    String s;
                    // Fetches only when observeQuery has stored a non-empty query string; the
                    // value is then cleared until the next getPageIndex emission.
                    if ((s = getQuery()) != null && !s.isEmpty()) {
                        fetchNotifications(s);
                        query = "";
                    }

                    loadingMore = true;
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        };
        recycler_notification_list.addOnScrollListener(scrollListener);
    }

    /**
     * getPageIndex emissions carry the query for the next page. Empty values are ignored, so an
     * emptied query stays empty and bottom scrolls fetch nothing more.
     */
    private final void observeQuery() {
        this.getViewModel().getPageIndex().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                showLoading(false);

                if (it.length() > 0) {
                    setQuery(it);
                }

            }
        });
    }

    /**
     * The emitted Integer is ignored; any emission sets page to 0, which ends scroll paging.
     */
    private final void observePageReset() {
        this.getViewModel().getPageCount().observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer it) {
                setPage(0);
            }
        });
    }

    /**
     * A null batch changes nothing. A non-empty batch hides the not-found label and shows the
     * list. An empty batch shows the label but leaves the current list and its visibility as they
     * are. For example, a first batch of 10 builds an adapter over 10 items; after a bottom scroll
     * sets loadingMore, a second batch of 10 is added, giving 20.
     */
    private final void observeNotifications() {
        this.getViewModel().getNewNotifications().observe(this.getViewLifecycleOwner(), new Observer<List<NotificationDataModel>>() {
            @Override
            public final void onChanged(List<NotificationDataModel> it) {
                showLoading(false);

                if (it != null) {
                    if (it.isEmpty() ^  true) {
                        TextView not_fount_result_notification = (TextView) NewNotificationListFragment.this.getViewById(ResourceIds.not_fount_result_notification);
                        not_fount_result_notification.setVisibility(View.GONE);
                        RecyclerView recycler_notification_list = (RecyclerView) NewNotificationListFragment.this.getViewById(ResourceIds.recycler_notification_list);
                        recycler_notification_list.setVisibility(View.VISIBLE);
                        // The first batch becomes the list itself, and setupRecyclerView then
                        // builds a new adapter over it.
                        if (!loadingMore) {
                            notifications = it;
                            setupRecyclerView();
                        } else {
                            List<NotificationDataModel> currentNotifications = notifications;
                            // If no first batch was stored, an appended batch is dropped.
                            if (currentNotifications != null) {
                                currentNotifications.addAll(it);
                                NotificationAdapter currentAdapter = getAdapter();
                                if (currentAdapter != null) {
                                    currentAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        TextView not_fount_result_notification = (TextView) NewNotificationListFragment.this.getViewById(ResourceIds.not_fount_result_notification);
                        not_fount_result_notification.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }

    /**
     * Any emission, whether true or false, clears the stored user data, blocks input and opens the
     * login screen.
     */
    private final void observeUnauthorized() {
        this.getViewModel().getUnauthorized().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                clearUserData();
                clickEnabled = false;
                FragmentKt.findNavController(NewNotificationListFragment.this).navigate(R.id.loginFragment);
            }
        });
    }

    /**
     * The emitted value is ignored; every emission shows the overlay and blocks clicks.
     */
    private final void observeLoading() {
        this.getViewModel().isLoading().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                showLoading(true);
            }
        });
    }

    /**
     * The emitted value is ignored; every emission hides the overlay and turns clicks back on.
     */
    private final void observeRequestCompleted() {
        this.getViewModel().isReady().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                showLoading(false);
            }
        });
    }

    /**
     * Builds a new adapter and a new vertical layout manager each time; 1 is
     * LinearLayoutManager.VERTICAL. The adapter is null when notifications is null.
     */
    private final void setupRecyclerView() {
        this.adapter = this.notifications != null ? new NotificationAdapter(this.notifications, this) : null;
        this.layoutManager = new LinearLayoutManager(this.getContext(), 1, false);
        RecyclerView recyclerView = (RecyclerView) this.getViewById(ResourceIds.recycler_notification_list);
        recyclerView.setLayoutManager(this.layoutManager);
        RecyclerView adapterRecyclerView = (RecyclerView) this.getViewById(ResourceIds.recycler_notification_list);
        adapterRecyclerView.setAdapter(this.adapter);
    }

    /**
     * The warning text itself is ignored; the snackbar always shows the not_access string. As in
     * observeErrorMessage, a null snackbar leads to throwNpe.
     */
    private final void observeAccessError() {
        this.getViewModel().getWarningMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                showLoading(false);
                Context context = NewNotificationListFragment.this.getContext();
                String message;
                Snackbar snackbar;
                if (context != null && (message = context.getString(R.string.not_access)) != null) {
                    LinearLayout ln_notification_parent = (LinearLayout) NewNotificationListFragment.this.getViewById(ResourceIds.ln_notification_parent);
                    snackbar = NewNotificationListFragment.this.showSnackbar(ln_notification_parent, 0, message, null, null);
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
     * Any delivery result ends the loading state.
     */
    private final void observeLoadingDone() {
        this.getViewModel().getDelivered().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                showLoading(false);
            }
        });
    }

    /**
     * Taps are ignored while clickEnabled is false. Otherwise it opens the view screen with a
     * NotificationReqModel built from the item and 1, then blocks input. Only after the navigation
     * is started does it ask the view model to record delivery, and only when the item has a
     * non-null id.
     */
    @Override
    public void onNotificationClick(NotificationDataModel notificationClick) {
        if (!this.clickEnabled) {
            return;
        }
        NotificationReqModel notificationReqModel = new NotificationReqModel(notificationClick, 1);
        NavDirections directions = NewNotificationListFragmentDirections.directions.actionToViewNotification(notificationReqModel);
        NavController navController = FragmentKt.findNavController(this);
        if (navController != null) {
            navController.navigate(directions);
        }

        this.clickEnabled = false;
        String id;
        if ((id = notificationClick.getId()) != null) {
            this.getViewModel().requestDeliveryNotification(id);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.notification_list_layout, container, false);
    }

    private final NotificationViewModel getViewModel() {
        return (NotificationViewModel) this.viewModel$delegate.getValue();
    }

    private final SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache after the view is destroyed stops a recreated view hierarchy from
        // getting views that belong to the old one.
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void clearCache() {
        HashMap cache;
        if ((cache = this.viewCache) != null) {
            cache.clear();
        }
    }

    /**
     * Returns the cached view when there is one; otherwise it searches the current root view and
     * caches the result. Returns null before the view exists or after it is gone, and callers cast
     * and dereference the result without checking, so they must run while the view exists.
     */
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View) this.viewCache.get(id)) == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * These static helpers take the fragment as $this and read or change its private state and
     * methods directly, with no extra checks.
     */
    public static final void setLoading(NewNotificationListFragment $this, boolean state) {
        $this.showLoading(state);
    }

    public static final void setLoadingMore(NewNotificationListFragment $this, boolean state) {
        $this.loadingMore = state;
    }

    public static final void setNotifications(NewNotificationListFragment $this, List notifications) {
        $this.notifications = notifications;
    }

    public static final boolean isLoadingMore(NewNotificationListFragment $this) {
        return $this.loadingMore;
    }

    public static final void requestNotifications(NewNotificationListFragment $this, String query) {
        $this.fetchNotifications(query);
    }

    public static final void setupRecyclerViewOf(NewNotificationListFragment $this) {
        $this.setupRecyclerView();
    }

    public static final List getNotifications(NewNotificationListFragment $this) {
        return $this.notifications;
    }

    public static final void setClickEnabled(NewNotificationListFragment $this, boolean state) {
        $this.clickEnabled = state;
    }

    public static final boolean isClickEnabled(NewNotificationListFragment $this) {
        return $this.clickEnabled;
    }

    public static final SharedPreferences sharedPreferencesOf(NewNotificationListFragment $this) {
        return $this.getPreferences();
    }
}
