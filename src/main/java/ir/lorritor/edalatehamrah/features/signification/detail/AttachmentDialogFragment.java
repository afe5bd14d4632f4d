/*
 * Lets the user open or share one file from the public Downloads directory. onActivityCreated
 * takes the file name from the FILE_NAME_EXTRA argument and wires two buttons, which call
 * launchFileIntent with the VIEW or SEND action. That method turns the name into a Uri with
 * getFileUri and checks the extension. Names whose extension contains pdf go to launchPdfIntent
 * and all others to launchImageIntent; each starts an activity, or shows a toast when none can
 * handle it. View lookups go through a lazily created id-to-view cache that onDestroyView empties.
 */
package ir.lorritor.edalatehamrah.features.signification.detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;

import kotlin.text.StringsKt;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;
import ir.lorritor.edalatehamrah.base.BaseBottomSheet;

import java.io.File;
import java.util.HashMap;

public final class AttachmentDialogFragment extends BaseBottomSheet {
    /**
     * Set only in onActivityCreated from the FILE_NAME_EXTRA argument; every launch resolves and
     * classifies the file by this name.
     */
    private String fileName;
    /**
     * Maps view ids to views; created lazily by findCachedViewById and emptied by clearCache.
     */
    private HashMap viewCache;

    // FileProvider URI on API 24+, plain file URI below; null when there is no context
    private final Uri getFileUri() {
        Uri fromFile = null;
        // The file is looked up by name in the public Downloads directory; whether it exists is
        // not checked before the intent is sent.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), this.fileName);
        int i = Build.VERSION.SDK_INT;
        if (i >= 24) {
            Context context = getContext();
            if (context != null) {
                Context applicationContext;
                // The authority is the application package name plus ".provider", which must match
                // a FileProvider declared in the manifest. getUriForFile throws
                // IllegalArgumentException for a file outside that provider's configured paths.
                StringBuilder sb = new StringBuilder();
                Context currentContext = getContext();
                sb.append(String.valueOf((currentContext == null || (applicationContext = currentContext.getApplicationContext()) == null) ? null : applicationContext.getPackageName()));
                sb.append(".provider");
                fromFile = FileProvider.getUriForFile(context, sb.toString(), file);
            }
        } else {
            fromFile = Uri.fromFile(file);
        }
        return fromFile;
    }

    private final boolean isPdf(String str) {
        // Examines the segment after the last dot, so "scan.pdf" yields "pdf"; a name without a
        // dot yields an empty segment. The match is case-sensitive.
        return StringsKt.contains(StringsKt.substringAfterLast(str, ".", ""), "pdf", false);
    }

    /**
     * str is the intent action, passed through unchanged, so the same path serves both viewing and
     * sharing. Any name not judged a PDF, such as "photo.jpg", takes the image route.
     */
    private final void launchFileIntent(String str) {
        Uri fileUri = getFileUri();
        String str2 = this.fileName;
        if (isPdf(str2)) {
            launchPdfIntent(fileUri, str);
        } else {
            launchImageIntent(fileUri, str);
        }
    }

    private final void launchImageIntent(Uri uri, String str) {
        Intent intent = new Intent(str);
        // Both the typed data and the stream extra are set, so a VIEW handler can read the data
        // and a SEND handler can read EXTRA_STREAM.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // read permission on the URI, no history, new task
        intent.addFlags(1);
        intent.addFlags(1073741824);
        intent.addFlags(268435456);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    String string = resources.getString(R.string.not_find_image_reader);
                    if (string != null) {
                        showToast(string);
                    }
                }
            }
        }
    }

    private final void launchPdfIntent(Uri uri, String str) {
        Intent intent = new Intent(str);
        // Same steps as launchImageIntent, except for the application/pdf type and the
        // not_find_pdf_reader message.
        intent.setDataAndType(uri, "application/pdf");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // read permission on the URI, no history, new task
        intent.addFlags(1);
        intent.addFlags(1073741824);
        intent.addFlags(268435456);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    String string = resources.getString(R.string.not_find_pdf_reader);
                    if (string != null) {
                        showToast(string);
                    }
                }
            }
        }
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View findCachedViewById(int i) {
        // Returns null when the fragment has no view yet or no longer has one; views that are
        // found are cached, so later calls skip findViewById.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Bundle arguments = getArguments();
        this.fileName = arguments != null ? arguments.getString("FILE_NAME_EXTRA") : null;
        ((MaterialButton) findCachedViewById(ResourceIds.btn_open_file)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Open uses the VIEW action; the share button below uses SEND.
                AttachmentDialogFragment.this.launchFileIntent("android.intent.action.VIEW");
            }
        });
        ((MaterialButton) findCachedViewById(ResourceIds.btn_share_file)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AttachmentDialogFragment.this.launchFileIntent("android.intent.action.SEND");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.signification_attachment_dialog, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops a later, recreated view from being served views of the
        // destroyed hierarchy.
        clearCache();
    }
}
