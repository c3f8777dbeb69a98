/*
 * Composable header row holding a back button that finishes the activity, the message info and an
 * options button, all vertically centred with 8 dp horizontal padding.
 */
package app.garlalia.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fendavel.shop.feature.garlalia.view.activity.ImagePreviewActivity
import io.getstream.chat.android.client.models.Message
import androidx.compose.runtime.Composable

@Composable
fun ImagePreviewActivity.MessageSectionContent(
  message: Message
) {
  Row(
    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // A bound reference to the activity's finish serves as the click handler; the icon has no
    // content description.
    IconButton(onClick = this@MessageSectionContent::finish) {
      Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
    }
    // Weights 8 and 1 split the width left after the back button, so the message info gets eight
    // ninths and the options button one ninth.
    MessageInfo(message, Modifier.weight(8f))
    OptionsButton(Modifier.weight(1f))
  }
}
