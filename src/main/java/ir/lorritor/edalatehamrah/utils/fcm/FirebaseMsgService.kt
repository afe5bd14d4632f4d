/*
 * Turns incoming Firebase data messages into custom-layout notifications that open MainActivity,
 * and reports each shown one to the server through MainViewModel. It also stores refreshed FCM
 * tokens and sends them on for a known user. onMessageReceived resets the per-message fields,
 * fills them from the payload, and calls buildIntent. buildIntent calls showNotification, which
 * ends with acknowledgeNotification. These steps pass state through instance fields rather than
 * arguments, so each one reads what the previous step wrote. Koin supplies the preferences and the
 * view model lazily.
 */
package ir.lorritor.edalatehamrah.utils.fcm

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.PowerManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import ir.lorritor.edalatehamrah.MainActivity
import ir.lorritor.edalatehamrah.R
import ir.lorritor.edalatehamrah.base.MainViewModel
import ir.lorritor.edalatehamrah.pojos.NotifParametersModel
import ir.lorritor.edalatehamrah.pojos.ReqIssuerModel

import org.koin.android.ext.android.getKoin

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class FirebaseMsgService : FirebaseMessagingService() {

    private var notifParameters: NotifParametersModel? = null

    /**
     * These fields hold per-message state. Each data message resets them, and buildIntent and
     * showNotification read them afterwards.
     */
    private var title: String = ""
    private var message: String = ""
    private var notifId: String = ""
    private var notifCategory: String = ""
    private var notifKey: String = ""
    private var notifType: String = ""
    private var notifStyle: String = ""

    private var imageUrl: String = ""
    private var notifIntent: Intent? = null


    private val appIconRes: Int
        get() = R.mipmap.app_logo


    /**
     * Both are resolved from Koin on first access, without the locking of the default lazy mode.
     */
    private val prefsHolder: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<SharedPreferences>() }
    private val myApiHolder: MainViewModel by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<MainViewModel>() }

    /**
     * Sends the current notifId to the server as delivered. It is called only after notify has
     * posted the notification.
     */
    private fun acknowledgeNotification() {
        myApiHolder.reqDeliveryPushNotification(notifId)
    }

    /**
     * Returns null when opening or reading the connection throws an IOException, including for a
     * malformed URL. It also returns null when BitmapFactory cannot decode the stream.
     */
    private fun downloadBitmap(url: String): Bitmap? {
        var bm: Bitmap? = null
        try {
            val aURL = URL(url)
            val conn = aURL.openConnection() as HttpURLConnection
            conn.doInput = true
            conn.connect()
            val `is` = conn.inputStream
            bm = BitmapFactory.decodeStream(`is`)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return bm
    }

    /**
     * Only messages with a non-empty data map are handled. A payload without data does nothing
     * here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val data: Map<String, String>? = remoteMessage.data
        if (!data.isNullOrEmpty()) {
            // The fields outlive each call, so they are cleared first. Otherwise a message that
            // lacks a value would inherit the previous message's value.
            notifParameters = null
            title = ""
            message = ""
            notifId = ""
            notifCategory = ""
            notifKey = ""
            notifType = ""
            notifStyle = ""
            // Parameters are parsed only when this name appears anywhere in the map's string form,
            // whether as a key or as a value. Each field below is copied only when non-null, so a
            // missing one stays empty.
            if (remoteMessage.data.toString().contains("notificationDataType")) {
                // The "parameters" entry is JSON text that Gson maps onto NotifParametersModel.
                // Gson gives null when that entry is absent.
                notifParameters = Gson().fromJson(
                    remoteMessage.data["parameters"],
                    NotifParametersModel::class.java
                )

                if (notifParameters != null) {
                    notifParameters?.let {
                        notifParameters?.notificationDataType?.let {
                            notifCategory = notifParameters?.notificationDataType!!
                        }
                        notifParameters?.notificationId?.let {
                            notifId = notifParameters?.notificationId!!
                        }
                        notifParameters?.type?.let { notifType = notifParameters?.type!! }

                        notifParameters?.key?.let { notifKey = notifParameters?.key!!; }

                        notifParameters?.contentType?.let {
                            notifStyle = notifParameters?.contentType!!
                        }
                    }
                }
            }

            // Title and message come from top-level data keys and do not depend on the parameters
            // JSON.
            if (data.containsKey("title"))
                title = remoteMessage.data.get("title").toString()

            if (data.containsKey("message"))
                message = remoteMessage.data["message"].toString()

            // A message with neither a title nor a message shows no notification and sends no
            // delivery acknowledgement.
            if (title.isNotEmpty() || message.isNotEmpty())
                buildIntent()

        }
    }

    /**
     * MainActivity always receives notif_id. It also receives type and key, but only for the
     * "Survey" category.
     */
    private fun buildIntent() {
        notifIntent = Intent(this, MainActivity::class.java)
        notifIntent?.putExtra("notif_id", notifId)

        if (notifCategory == "Survey") {
            notifIntent?.putExtra("notif_type", notifType)
            notifIntent?.putExtra("notif_key", notifKey)
        }
        showNotification()
    }

    @SuppressLint("InvalidWakeLockTag")
    private fun showNotification() {

        // CLEAR_TOP removes any activities above an existing MainActivity in the task when the
        // notification is tapped.
        notifIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Each notification's own request code keeps its PendingIntent, and so its extras, apart.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notifId.hashCode(),
            notifIntent,
            0
        )

        // When the screen is off, the screen and the CPU are both held awake for at most 10
        // seconds. The timeout releases each lock by itself.
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        val isScreenOn = pm.isScreenOn
        if (!isScreenOn) {
            val wl = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP or
                        PowerManager.ON_AFTER_RELEASE,
                "MyLock"
            )
            wl.acquire(10000)
            val wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
            wl_cpu.acquire(10000)
        }

        // The download runs before any view is built. The bitmap is placed only when imageUrl is
        // non-empty, and it may still be null.
        val bit: Bitmap? = downloadBitmap(imageUrl)


        // remote view
        val contentView = RemoteViews(
            this.packageName,
            R.layout.custom_notifications_layout
        )

        contentView.setTextViewText(R.id.txt_title, title)
        contentView.setTextViewText(R.id.txt_content, message)

        if (imageUrl.isNotEmpty())
            contentView.setImageViewBitmap(R.id.content_image, bit)

        // remote view expanded
        val bigContentView = RemoteViews(
            this.packageName,
            R.layout.expanded_custom_notifications_layout
        );

        bigContentView.setTextViewText(R.id.txt_title, title);
        bigContentView.setTextViewText(R.id.txt_content, message);

        if (imageUrl.isNotEmpty())
            bigContentView.setImageViewBitmap(R.id.content_image, bit);

        // remote view text only
        val contentView1 = RemoteViews(
            this.packageName,
            R.layout.custom_notification_layout_text
        )

        contentView1.setTextViewText(R.id.txt_title, title)
        contentView1.setTextViewText(R.id.txt_content, message)

        if (imageUrl.isNotEmpty())
            contentView1.setImageViewBitmap(R.id.content_image, bit)

        // remote view text only expanded
        val bigContentView1 = RemoteViews(
            this.packageName,
            R.layout.expanded_custom_notification_layout_text
        );

        bigContentView1.setTextViewText(R.id.txt_title, title);
        bigContentView1.setTextViewText(R.id.txt_content, message);

        if (imageUrl.isNotEmpty())
            bigContentView1.setImageViewBitmap(R.id.content_image, bit);

        // The app name serves as the channel id, so the builder and the channel created below
        // refer to the same channel.
        val CHANNEL_ID = getString(R.string.app_name)

        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
        notificationBuilder.setSmallIcon(appIconRes)
        // Priority 2 is PRIORITY_MAX. Together with the full-screen intent, it asks for prominent
        // display on versions before Android 8, where the channel's importance takes over.
        notificationBuilder.setFullScreenIntent(pendingIntent, false)
        notificationBuilder.setPriority(2)
        notificationBuilder.setChannelId(CHANNEL_ID)
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setOngoing(false)
        notificationBuilder.setShowWhen(false)

        // On Android 7 and later this style keeps the system header around the custom views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            notificationBuilder.setStyle(NotificationCompat.DecoratedCustomViewStyle())


        // A contentType of "Text" selects the text-only layouts. Any other value, including an
        // empty one, uses the image layouts.
        if (notifStyle == "Text") {

            notificationBuilder.setDefaults(
                Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS or
                        Notification.DEFAULT_VIBRATE
            )
            notificationBuilder.setCustomContentView(contentView1)
            notificationBuilder.setCustomBigContentView(bigContentView1)
            notificationBuilder.setContentIntent(pendingIntent)
        } else {

            notificationBuilder.setDefaults(
                Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS or
                        Notification.DEFAULT_VIBRATE
            )
            notificationBuilder.setCustomContentView(contentView)
            notificationBuilder.setCustomBigContentView(bigContentView)
            notificationBuilder.setContentIntent(pendingIntent)
        }


        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Re-creating an existing channel id does not change its importance. Calling this on every
        // message therefore keeps any setting the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "Channel title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // The current time, truncated to an Int, becomes the id. Each message gets a new entry
        // instead of replacing an earlier one, unless two ids coincide.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
        acknowledgeNotification()
    }

    /**
     * The new token is sent to the server only when a token was already stored and a user uuid
     * exists. A first token is only saved. In every case the new token then replaces the stored
     * one.
     */
    override fun onNewToken(token: String) {
        val oldToken = prefsHolder.getString("fcmToken", "")

        if (!oldToken.isNullOrEmpty()) {
            val userUuid = prefsHolder.getString("UserUuid", "")

            if (!userUuid.isNullOrEmpty()) {
                // Only the token is set in the request body. Every other field is null.
                val param = ReqIssuerModel(null, null, null, null, null, null, null, null, null, token, null)

                myApiHolder.getReqUpdateFcmToken(
                    prefsHolder.getString("UserUuid", "").toString(),
                    param
                )
            }
        }

        prefsHolder.edit().putString("fcmToken", token).apply()
    }
}
