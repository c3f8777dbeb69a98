/*
 * Composable that renders the activity's MessageHeader for a single chat message, passing it by
 * name.
 */
package app.garlalia.compose

import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Message
import androidx.compose.runtime.Composable

@Composable
fun ImagePreviewActivity.MessageContent(message: Message) {
  this.MessageHeader(message = message)
}
