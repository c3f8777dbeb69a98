/*
 * Compose lambda for an ImagePreviewActivity that skips when the composer allows it. Otherwise it
 * closes the activity if the view model's current message is deleted, or renders MessageScreen for
 * position when the message id is non-empty.
 */
package com.fendavel.shop.feature.garlalia.view.activity

import androidx.compose.runtime.Composer

internal class MessagePreviewContent(val imageActivity: ImagePreviewActivity, val position: Int) : (Composer, Int) -> kotlin.Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val message = imageActivity.viewModel.currentMessage()
            if (message.deletedAt != null) {
                imageActivity.finish()
            } else if (!message.id.isEmpty()) {
                imageActivity.MessageScreen(message, position, composer, 520)
            }
        }
    }
}
