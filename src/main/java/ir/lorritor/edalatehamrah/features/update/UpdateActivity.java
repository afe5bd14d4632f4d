/*
 * Shows an update prompt in a centered window sized from the screen width and filled from the
 * launching intent's extras. setupScreen copies the extras into fields, sizes the window and wires
 * the buttons, then updateViews pushes those fields into the title, the description list and the
 * update button. The update button hands updateLink to UpdateProgressActivity as "download_url"
 * and closes this screen, while the cancel button just finishes. Every view lookup goes through
 * findCachedView, which remembers findViewById results per id.
 */
package ir.lorritor.edalatehamrah.features.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.features.update.updateinfo.UpdateInfoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UpdateActivity extends Activity {
    /**
     * These defaults stay when the matching extra is absent, so updateViews sees an empty title
     * and an empty list rather than null.
     */
    private String updateTitle = "";
    private List<String> updateDescriptions = new ArrayList<String>();
    private String updateLink = "";
    private UpdateInfoAdapter adapter;
    private boolean isForce;

    /**
     * Raw map from view id to view, created on first use by findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_layout);
        setupScreen();
    }

    private void setupScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        // The cancel button is changed only when "isForce" is present and false; otherwise it
        // keeps the visibility the layout gives it.
        if (getIntent().hasExtra("isForce")) {
            isForce = getIntent().getBooleanExtra("isForce", false);
            if (!isForce) {
                ((Button) findCachedView(ResourceIds.btn_cancel)).setVisibility(View.VISIBLE);
            }
        }
        if (getIntent().hasExtra("titleUpdate")) {
            updateTitle = getIntent().getStringExtra("titleUpdate");
        }
        if (getIntent().hasExtra("descUpdate")) {
            updateDescriptions = getIntent().getStringArrayListExtra("descUpdate");
        }
        if (getIntent().hasExtra("linkUpdate")) {
            updateLink = getIntent().getStringExtra("linkUpdate");
        }

        // If the display cannot be reached, metrics keeps its zero width, so both window sizes
        // computed below come out as 0.
        if (getWindowManager() != null
                && getWindowManager().getDefaultDisplay() != null) {
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        int widthPixels = metrics.widthPixels;
        // Installs a VM policy built with no detections or penalties, replacing any policy set
        // earlier in the process.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);
        // Locks to portrait (value 1) on every API level except 26.
        if (Build.VERSION.SDK_INT != 26)
            setRequestedOrientation(1);

        if (getWindow() != null) {
            getWindow().setGravity(Gravity.CENTER);
        }
        WindowManager.LayoutParams layoutParams = getWindow() != null ?
                getWindow().getAttributes() : null;
        if (layoutParams != null) {
            // Both sizes come from the width alone: on a 1080-pixel-wide screen the height becomes
            // 981 (1080 / 1.1 = 981.8, truncated) and the width 830 (1080 / 1.3 = 830.8), so the
            // window is taller than wide.
            layoutParams.height = ((int) (widthPixels / 1.1));
        }
        if (layoutParams != null) {
            layoutParams.width = ((int) (widthPixels / 1.3));
        }
        if (getWindow() != null) {
            getWindow().setAttributes(layoutParams);
        }
        // Touches outside the window do not close it, and with the back key also consumed the
        // buttons are the way out.
        setFinishOnTouchOutside(false);

        TextView txtTitle = (TextView) findCachedView(ResourceIds.txt_title);
        txtTitle.setMovementMethod(new ScrollingMovementMethod());

        ((Button) findCachedView(ResourceIds.btn_update))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onUpdateClick(UpdateActivity.this);
                    }
                });
        ((Button) findCachedView(ResourceIds.btn_cancel)).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        finish();
                    }
                });
        updateViews();
    }

    private void updateViews() {
        // An empty description list hides the recycler with INVISIBLE, so it still keeps its
        // layout space.
        if (!updateDescriptions.isEmpty()) {
            RecyclerView recycler_update_info = (RecyclerView) findCachedView(ResourceIds.recycler_update_info);
            recycler_update_info.setVisibility(View.VISIBLE);

            adapter = new UpdateInfoAdapter(updateDescriptions);
            ((RecyclerView) findCachedView(ResourceIds.recycler_update_info))
                    .setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                            RecyclerView.VERTICAL, false));

            ((RecyclerView) findCachedView(ResourceIds.recycler_update_info))
                    .setAdapter(adapter);
        } else {
            RecyclerView recycler_update_info = (RecyclerView) findCachedView(ResourceIds.recycler_update_info);
            recycler_update_info.setVisibility(View.INVISIBLE);
        }
        // An empty title clears the text and hides the view, again keeping its space in the
        // layout.
        if (updateTitle
                .length() > 0) {
            ((TextView) findCachedView(ResourceIds.txt_title)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(ResourceIds.txt_title)).setText(updateTitle);
        } else {
            ((TextView) findCachedView(ResourceIds.txt_title)).setText("");
            ((TextView) findCachedView(ResourceIds.txt_title)).setVisibility(View.INVISIBLE);
        }
        ((Button) findCachedView(ResourceIds.btn_update)).setText(getString(R.string.update));
        ((LinearLayout) findCachedView(ResourceIds.ln_txt)).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

    }

    /**
     * Static bridge that lets the anonymous click listener reach the private openUpdate.
     */
    public static final void onUpdateClick(UpdateActivity activity) {
        activity.openUpdate();
    }

    private void openUpdate() {
        if ("None".equals("None")) {
            // Starts the download screen with the link and finishes this one, so leaving that
            // screen does not return to the prompt.
            Intent intent = new Intent(getApplicationContext(), UpdateProgressActivity.class);
            intent.putExtra("download_url", updateLink);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(updateLink));
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling that would finish the
        // activity does not run for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    // Looks up a view by id, caching the result.
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // A null from findViewById is stored too, but because get then returns null, the lookup is
        // repeated on the next call.
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }

        return view;
    }
}
