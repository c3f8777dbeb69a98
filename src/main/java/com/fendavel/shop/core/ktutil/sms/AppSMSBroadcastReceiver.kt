/*
 * Receives SMS Retriever broadcasts and hands the message text to whatever listener is assigned.
 * onReceive checks the action, then requires a success status in the extras; if listener is still
 * null when a broadcast arrives, the message is dropped.
 */
package com.fendavel.shop.core.ktutil.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class AppSMSBroadcastReceiver : BroadcastReceiver() {

    var listener: SmsListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val bundle = intent.extras
            val status = bundle?.getParcelable<Status>(SmsRetriever.EXTRA_STATUS) as? Status
            if (status?.statusCode == CommonStatusCodes.SUCCESS) {
                // A missing message extra is passed on as an empty string.
                val message = bundle?.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
                listener?.onSmsReceived(message)
            }
        }
    }

    interface SmsListener {
        fun onSmsReceived(message: String)
    }
}
