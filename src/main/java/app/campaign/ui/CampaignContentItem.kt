/*
 * Draws one campaign content entry as a lazy-list row: a full-width column on the theme
 * background, padded 16dp across and 10dp down, holding the entry's formatted minimum payment as
 * headline text.
 */
package app.campaign.ui

import com.fendavel.shop.data.campaign.network.model.response.Content
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import theme.ThemeAccess

@Composable
fun LazyItemScope.CampaignContentItem(content: Content?) {
  Column(
          modifier = Modifier.fillMaxWidth()
                  .background(ThemeAccess.colors.background)
                  .padding(horizontal = 16.dp, vertical = 10.dp)
  ) {
    // A null content or a null amount becomes an empty string through orEmpty, so the Text is
    // still composed, just blank, instead of being skipped.
    content?.fmtMinimumPayment.orEmpty().let {
      Text(
              it,
              color = ThemeAccess.colors.text,
              style = ThemeAccess.typography.regularHeadline
      )
    }
  }
}
