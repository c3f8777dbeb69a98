/*
 * Renders the chat-ended section of a lazy list item: a grey label between two dividers, then,
 * depending on the CSAT state, a loading placeholder or an optional card holding CsatCardContent
 * wired to onRetry. The state, progress flag and retry callback are fixed at construction, so
 * reflecting a change needs a new instance.
 */
package chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.CsatUiState
import app.placeholder.LoadingPlaceholder
import theme.AppColors
import com.fendavel.shop.R

class ChatEndedContent(
  private val state: CsatUiState,
  private val showProgress: Boolean,
  private val onRetry: () -> Unit
) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
      // "Chat ended" label framed by two dividers
      Row(
        modifier = Modifier.padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Both dividers take weight 1f, so they split the row's leftover width equally and keep
        // the label centered.
        Divider(
          modifier = Modifier.weight(1f),
          color = AppColors.grey,
          thickness = 1.dp
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
          text = stringResource(id = R.string.text_message_endded),
          color = AppColors.grey,
          fontSize = 12.sp
        )
        Spacer(modifier = Modifier.width(12.dp))
        Divider(
          modifier = Modifier.weight(1f),
          color = AppColors.grey,
          thickness = 1.dp
        )
      }
      // Loading always shows the 64dp-high placeholder, whatever showProgress is. Any other state
      // shows the card only when showProgress is true; otherwise nothing appears below the label.
      if (state !is CsatUiState.Loading) {
        if (showProgress) {
          Card(
            modifier = Modifier
              .fillMaxWidth()
              .padding(vertical = 16.dp),
            shape = RoundedCornerShape(8.dp)
          ) {
            // CsatCardContent is built with onRetry and invoked at once inside the card.
            CsatCardContent(onRetry)()
          }
        }
      } else {
        LoadingPlaceholder(
          shape = RoundedCornerShape(8.dp),
          modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(64.dp)
        )
      }
    }
  }
}
