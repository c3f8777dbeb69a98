/*
 * Function value that shows a short toast about an attachment display error and then finishes the
 * given MediaPreviewActivity.
 */
package com.fendavel.shop.feature.garlalia.view.activity

import android.widget.Toast
import com.fendavel.shop.R

internal class MediaLoadErrorHandler(val activity: MediaPreviewActivity) : () -> kotlin.Unit {

    override fun invoke() {
        Toast.makeText(activity, R.string.stream_ui_message_list_attachment_display_error, 0).show()
        activity.finish()
    }
}
