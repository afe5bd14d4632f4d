/*
 * Shows a centered popup window that downloads an APK from the URL in the "download_url" intent
 * extra and then hands it to the system installer. onCreate inflates the layout and calls
 * setupViews, which sizes the window from the screen width, wires the controls that switch between
 * a large and a small layout, and starts ApkDownloadTask when a URL is present. The task streams
 * the file into the cache directory on a background thread and publishes whole percentages that
 * drive two progress bars and three text views. On success it restyles the popup, shows a success
 * message and calls installApk two seconds later; on failure it finishes the activity.
 */
package ir.lorritor.edalatehamrah.features.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.ResourceIds;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public final class UpdateProgressActivity extends Activity {
   /**
    * Set to 2010 in the constructor and passed to startActivityForResult in both branches of
    * installApk.
    */
   private final int installRequestCode;
   private String downloadUrl;
   private ProgressBar progressBar;
   private ProgressBar progressBarLarge;
   /**
    * The window's own attribute object, captured in setupViews; every resize changes it in place
    * and then reapplies it with setAttributes, so it must be set before any listener runs.
    */
   private WindowManager.LayoutParams layoutParams;
   /**
    * Display width in pixels, the only input to every popup size calculation.
    */
   private int screenWidth;
   private HashMap viewCache;

   /**
    * Returns a view by id, looking it up once and keeping it in a lazily created map. A null
    * lookup result is stored too, but it reads back as a miss, so that id is looked up again on
    * the next call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   private final void setupViews() {
      // Without the extra, downloadUrl keeps the empty string set by the constructor, and the
      // length check at the end of this method then skips the download.
      if (this.getIntent().hasExtra("download_url")) {
         String url = this.getIntent().getStringExtra("download_url");
         this.downloadUrl = url;
      }

      this.progressBar = (ProgressBar)this.findViewById(R.id.download_progressbar);
      this.progressBarLarge = (ProgressBar)this.findViewById(R.id.download_progressbar_large);
      Window window = this.getWindow();
      this.layoutParams = window != null ? window.getAttributes() : null;
      // If there is no window manager or display, the metrics keep their default width of zero,
      // which makes every popup size zero.
      DisplayMetrics metrics = new DisplayMetrics();
      WindowManager windowManager = this.getWindowManager();
      if (windowManager != null) {
         Display display = windowManager.getDefaultDisplay();
         if (display != null) {
            display.getMetrics(metrics);
         }
      }

      // An empty VM policy lets file:// URIs be handed to other apps.
      StrictMode.VmPolicy policy = (new StrictMode.VmPolicy.Builder()).build();
      StrictMode.setVmPolicy(policy);
      int sdk = Build.VERSION.SDK_INT;
      if (sdk != 26) {
         // Locks portrait orientation (1) on every release except API 26.
         this.setRequestedOrientation(1);
      }

      Window centeredWindow = this.getWindow();
      if (centeredWindow != null) {
         // Gravity 17 centers the popup window on the screen.
         centeredWindow.setGravity(17);
      }

      // Touches outside the popup window do not close it, so the download keeps running.
      this.setFinishOnTouchOutside(false);
      this.screenWidth = metrics.widthPixels;
      // The large layout is the one shown first; 8 hides a view and 0 shows it.
      LinearLayout lnSmall = (LinearLayout)this.findCachedView(ResourceIds.ln_small);
      lnSmall.setVisibility(8);
      LinearLayout lnLarge = (LinearLayout)this.findCachedView(ResourceIds.ln_large);
      lnLarge.setVisibility(0);

      // The large popup is the screen width / 1.3 wide and a 1.5th of that high.
      WindowManager.LayoutParams params = this.layoutParams;
      // For a 1080-pixel screen, 1080 / 1.3 ≈ 830.77, so the width is 830 and the height is
      // (int)(830.77 / 1.5) = 553, computed from the untruncated double.
      double width = (double)this.screenWidth;
      double popupWidth = width / 1.3;
      params.width = (int)popupWidth;
      params.height = (int)(popupWidth / 1.5);
      Window sizedWindow = this.getWindow();
      if (sizedWindow != null) {
         sizedWindow.setAttributes(this.layoutParams);
      }

      // This button switches back to the large layout and restores the same 830 × 553 size for a
      // 1080-pixel screen.
      ImageButton imgBtn = (ImageButton)this.findCachedView(ResourceIds.img_btn);
      imgBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            LinearLayout lnLarge = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_large);
            lnLarge.setVisibility(0);
            LinearLayout lnSmall = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_small);
            lnSmall.setVisibility(8);
            WindowManager.LayoutParams params = UpdateProgressActivity.this.layoutParams;
            double width = (double)UpdateProgressActivity.this.screenWidth;
            params.width = (int)(width / 1.3);
            params = UpdateProgressActivity.this.layoutParams;
            width = (double)UpdateProgressActivity.this.screenWidth;
            params.height = (int)(width / 1.3 / 1.5);
            Window window = UpdateProgressActivity.this.getWindow();
            if (window != null) {
               window.setAttributes(UpdateProgressActivity.this.layoutParams);
            }
         }
      });
      // This button switches to the small layout, keeping the width and halving it for the height.
      ImageButton imgBtnLarge = (ImageButton)this.findCachedView(ResourceIds.img_btn_large);
      imgBtnLarge.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            LinearLayout lnLarge = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_large);
            lnLarge.setVisibility(8);
            LinearLayout lnSmall = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_small);
            lnSmall.setVisibility(0);
            WindowManager.LayoutParams params = UpdateProgressActivity.this.layoutParams;
            double width = (double)UpdateProgressActivity.this.screenWidth;
            params.width = (int)(width / 1.3);
            params = UpdateProgressActivity.this.layoutParams;
            width = (double)UpdateProgressActivity.this.screenWidth;
            // Here the width is truncated first and then halved by integer division: for 1080
            // pixels, 830 / 2 = 415.
            params.height = (int)(width / 1.3) / 2;
            Window window = UpdateProgressActivity.this.getWindow();
            if (window != null) {
               window.setAttributes(UpdateProgressActivity.this.layoutParams);
            }
         }
      });
      // Clicking ln_down repeats the large-layout switch of img_btn.
      LinearLayout lnDown = (LinearLayout)this.findCachedView(ResourceIds.ln_down);
      lnDown.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            LinearLayout lnLarge = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_large);
            lnLarge.setVisibility(0);
            LinearLayout lnSmall = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_small);
            lnSmall.setVisibility(8);
            WindowManager.LayoutParams params = UpdateProgressActivity.this.layoutParams;
            double width = (double)UpdateProgressActivity.this.screenWidth;
            params.width = (int)(width / 1.3);
            params = UpdateProgressActivity.this.layoutParams;
            width = (double)UpdateProgressActivity.this.screenWidth;
            params.height = (int)(width / 1.3 / 1.5);
            Window window = UpdateProgressActivity.this.getWindow();
            if (window != null) {
               window.setAttributes(UpdateProgressActivity.this.layoutParams);
            }
         }
      });
      // Clicking ln_up repeats the small-layout switch of img_btn_large.
      LinearLayout lnUp = (LinearLayout)this.findCachedView(ResourceIds.ln_up);
      lnUp.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            LinearLayout lnLarge = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_large);
            lnLarge.setVisibility(8);
            LinearLayout lnSmall = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_small);
            lnSmall.setVisibility(0);
            WindowManager.LayoutParams params = UpdateProgressActivity.this.layoutParams;
            double width = (double)UpdateProgressActivity.this.screenWidth;
            params.width = (int)(width / 1.3);
            params = UpdateProgressActivity.this.layoutParams;
            width = (double)UpdateProgressActivity.this.screenWidth;
            params.height = (int)(width / 1.3) / 2;
            Window window = UpdateProgressActivity.this.getWindow();
            if (window != null) {
               window.setAttributes(UpdateProgressActivity.this.layoutParams);
            }
         }
      });
      lnDown = (LinearLayout)this.findCachedView(ResourceIds.ln_down);
      // The touch handler runs on each touch event, including down and move, and reapplies the
      // large layout each time; returning true consumes the event.
      lnDown.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View view, MotionEvent motionEvent) {
            LinearLayout lnLarge = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_large);
            lnLarge.setVisibility(0);
            LinearLayout lnSmall = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_small);
            lnSmall.setVisibility(8);
            WindowManager.LayoutParams params = UpdateProgressActivity.this.layoutParams;
            double width = (double)UpdateProgressActivity.this.screenWidth;
            params.width = (int)(width / 1.3);
            params = UpdateProgressActivity.this.layoutParams;
            width = (double)UpdateProgressActivity.this.screenWidth;
            params.height = (int)(width / 1.3 / 1.5);
            Window window = UpdateProgressActivity.this.getWindow();
            if (window != null) {
               window.setAttributes(UpdateProgressActivity.this.layoutParams);
            }

            return true;
         }
      });
      lnUp = (LinearLayout)this.findCachedView(ResourceIds.ln_up);
      // Same as the ln_down touch handler, but it applies the small layout with the halved height.
      lnUp.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public final boolean onTouch(View view, MotionEvent motionEvent) {
            LinearLayout lnLarge = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_large);
            lnLarge.setVisibility(8);
            LinearLayout lnSmall = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_small);
            lnSmall.setVisibility(0);
            WindowManager.LayoutParams params = UpdateProgressActivity.this.layoutParams;
            double width = (double)UpdateProgressActivity.this.screenWidth;
            params.width = (int)(width / 1.3);
            params = UpdateProgressActivity.this.layoutParams;
            width = (double)UpdateProgressActivity.this.screenWidth;
            params.height = (int)(width / 1.3) / 2;
            Window window = UpdateProgressActivity.this.getWindow();
            if (window != null) {
               window.setAttributes(UpdateProgressActivity.this.layoutParams);
            }

            return true;
         }
      });
      // Only a non-empty URL starts the download; the task receives it as its single argument.
      if (this.downloadUrl.length() > 0) {
         ApkDownloadTask task = new ApkDownloadTask();
         String[] urls = new String[]{this.downloadUrl};
         task.execute(urls);
      }
   }

   /**
    * Builds the same cache path that doInBackground writes to, so both places must change
    * together.
    */
   public final void installApk() {
      String path = this.getCacheDir() + "/edalatehamrah.apk";
      Uri pathUri = Uri.parse(path);
      File file = new File(pathUri.toString());
      int sdk = Build.VERSION.SDK_INT;
      Uri apkUri;
      Intent intent;
      // From API 24 the file is exposed through the FileProvider authority as a content URI, and
      // flag 1 grants the installer read access to it. Older releases pass a plain file URI with
      // the APK MIME type.
      if (sdk >= 24) {
         apkUri = FileProvider.getUriForFile(this.getApplicationContext(), "ir.lorritor.edalatehamrah.provider", file);
         intent = new Intent("android.intent.action.INSTALL_PACKAGE");
         intent.setData(apkUri);
         intent.setFlags(1);
         this.startActivityForResult(intent, this.installRequestCode);
      } else {
         apkUri = Uri.fromFile(file);
         intent = new Intent("android.intent.action.VIEW");
         intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
         // This flag starts the installer in a new task.
         intent.setFlags(268435456);
         this.startActivityForResult(intent, this.installRequestCode);
      }

   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.update_progress_layout);
      this.setupViews();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // The back key is consumed here.
      return keyCode == 4 ? true : super.onKeyDown(keyCode, event);
   }

   /**
    * The empty URL default keeps the length check in setupViews from starting a download when no
    * extra was supplied.
    */
   public UpdateProgressActivity() {
      this.downloadUrl = "";
      this.installRequestCode = 2010;
   }

   /**
    * Runs the download off the main thread. A null result means success and "error" means failure,
    * which onPostExecute uses to choose between installing and closing.
    */
   public final class ApkDownloadTask extends AsyncTask<String, String, String> {
      @Override
      protected void onPreExecute() {
         super.onPreExecute();
      }

      @Override
      protected String doInBackground(String... f_url) {
         InputStream input = null;
         OutputStream output = null;
         try {
            // Only the first argument is used; further URLs are ignored.
            URL url = new URL(f_url[0]);
            URLConnection conexion = url.openConnection();
            conexion.connect();
            // The length comes from this first connection, while the bytes are read through a
            // separate stream opened by url.openStream(). It is -1 when the server does not report
            // a length.
            int lenghtOfFile = conexion.getContentLength();
            input = new BufferedInputStream(url.openStream(), 8192);
            String path = UpdateProgressActivity.this.getCacheDir() + "/edalatehamrah.apk";
            Uri pathUri = Uri.parse(path);
            File file = new File(pathUri.toString());
            // Any earlier copy is removed so that the file holds only this download.
            if (file.exists()) {
               file.delete();
            }

            output = new FileOutputStream(file);
            byte[] data = new byte[1024];
            long total = 0L;
            int readCount;

            while((readCount = input.read(data)) != -1) {
               total += (long)readCount;
               // Progress is published only when the length is known, so an unknown or zero length
               // never divides by zero. Example: 512000 of 1024000 bytes gives 100 × 512000 /
               // 1024000 = 50. Multiplying before dividing in long keeps small fractions from
               // rounding to 0.
               if (lenghtOfFile > 0) {
                  this.publishProgress(new String[]{"" + (int)(100L * total / (long)lenghtOfFile)});
               }
               output.write(data, 0, readCount);
            }

            // Returning null here is the success signal for onPostExecute.
            output.flush();
            output.close();
            input.close();
            return null;
         } catch (Exception exception) {
            // Any failure, whether a bad URL, a network error or a write error, ends up here and
            // falls through to the "error" result.
            Log.e("Error: ", exception.getMessage());
         } finally {
            // The finally block closes the streams again in case an exception skipped the normal
            // closes; errors while closing are ignored.
            try {
               if (output != null) {
                  output.close();
               }
            } catch (Exception ignored) {
            }
            try {
               if (input != null) {
                  input.close();
               }
            } catch (Exception ignored) {
            }
         }

         return "error";
      }

      @Override
      protected void onProgressUpdate(String... progress) {
         String value = progress[0];
         if (value != null) {
            int percent = Integer.parseInt(value);
            ProgressBar bar = UpdateProgressActivity.this.progressBar;
            if (bar != null) {
               bar.setProgress(percent);
            }
         }

         String valueLarge = progress[0];
         if (valueLarge != null) {
            int percent = Integer.parseInt(valueLarge);
            ProgressBar bar = UpdateProgressActivity.this.progressBarLarge;
            if (bar != null) {
               bar.setProgress(percent);
            }
         }

         TextView textView = (TextView)UpdateProgressActivity.this.findCachedView(ResourceIds.text_Progress_large);
         textView.setText(progress[0] + "%");
         textView = (TextView)UpdateProgressActivity.this.findCachedView(ResourceIds.text_Progress);
         textView.setText(progress[0] + "%");
         textView = (TextView)UpdateProgressActivity.this.findCachedView(ResourceIds.txt_notif);
         textView.setText(progress[0] + "%");
      }

      @Override
      protected void onPostExecute(String file_url) {
         if (file_url != null) {
            UpdateProgressActivity.this.finish();
            return;
         }

         ProgressBar bar = UpdateProgressActivity.this.progressBar;
         if (bar != null) {
            bar.setProgressDrawable(ContextCompat.getDrawable(UpdateProgressActivity.this.getApplicationContext(), R.drawable.progressbar_gradient_full));
         }

         bar = UpdateProgressActivity.this.progressBarLarge;
         if (bar != null) {
            bar.setProgressDrawable(ContextCompat.getDrawable(UpdateProgressActivity.this.getApplicationContext(), R.drawable.progressbar_gradient_full));
         }

         int sdk = Build.VERSION.SDK_INT;
         LinearLayout popup;
         Drawable background;
         // setBackground exists only from API 16, so older releases use setBackgroundDrawable with
         // the same drawable.
         if (sdk < 16) {
            popup = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_popup);
            background = ContextCompat.getDrawable(UpdateProgressActivity.this.getApplicationContext(), R.drawable.rounded_cornenr_progressbar_green);
            popup.setBackgroundDrawable(background);
         } else {
            popup = (LinearLayout)UpdateProgressActivity.this.findCachedView(ResourceIds.ln_popup);
            background = ContextCompat.getDrawable(UpdateProgressActivity.this.getApplicationContext(), R.drawable.rounded_cornenr_progressbar_green);
            popup.setBackground(background);
         }

         TextView textView = (TextView)UpdateProgressActivity.this.findCachedView(ResourceIds.txt_notif);
         textView.setVisibility(0);
         textView = (TextView)UpdateProgressActivity.this.findCachedView(ResourceIds.txt_notif_large);
         textView.setVisibility(0);
         textView = (TextView)UpdateProgressActivity.this.findCachedView(ResourceIds.txt_notif);
         Context context = UpdateProgressActivity.this.getApplicationContext();
         textView.setText(context.getResources().getString(R.string.success_download));
         textView = (TextView)UpdateProgressActivity.this.findCachedView(ResourceIds.txt_notif_large);
         context = UpdateProgressActivity.this.getApplicationContext();
         textView.setText(context.getResources().getString(R.string.success_download));
         // The Handler posts to the main thread's looper, because this callback runs there, so
         // installApk runs on the UI thread about 2000 ms later. The delay leaves the success
         // message visible before the installer opens.
         Handler handler = new Handler();
         Runnable install = new Runnable() {
            @Override
            public final void run() {
               // An IllegalArgumentException from installApk is swallowed, so the popup simply
               // stays open showing the success message.
               try {
                  UpdateProgressActivity.this.installApk();
               } catch (IllegalArgumentException ignored) {
               }

            }
         };
         long delay = 2000L;
         handler.postDelayed(install, delay);
      }
   }
}
