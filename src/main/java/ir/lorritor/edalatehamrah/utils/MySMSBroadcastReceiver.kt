/*
 * Receives the SMS Retriever broadcast and passes its outcome to a single registered listener: a
 * successful retrieval hands over the message text, and a timeout calls onTimeout. setListener
 * must be called before the broadcast arrives, or both outcomes are dropped.
 */
package ir.lorritor.edalatehamrah.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MySMSBroadcastReceiver : BroadcastReceiver() {

    private var listener: SmsListener? = null

    fun setListener(receiver: SmsListener) {
        listener = receiver
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // The status extra is required, because the non-null assertion throws if the intent
            // carries no extras.
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status

            // Status codes other than SUCCESS and TIMEOUT reach no branch, so the listener gets no
            // callback.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String

                    // Hand the received message to the listener
                    if (listener != null && message.contains("")) {
                        listener?.onCountdownUpdate(message)
                    }

                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for the SMS timed out
                    listener?.onTimeout()
                }
            }
        }
    }

    interface SmsListener {
        fun onCountdownUpdate(message: String)
        fun onTimeout()
    }
}
