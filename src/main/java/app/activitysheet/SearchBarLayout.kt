/*
 * Composable shell that stacks an end-aligned close button above a white, top-rounded panel
 * wrapping caller content. Tapping the button invokes onClick, and the caller's modifier shapes
 * only the button row.
 */
package app.activitysheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.Dimens

@Composable
fun SearchBarLayout(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = EmptyAction,
    content: @Composable () -> Unit
) {
  // One value for the button's end inset and the panel's inner padding, so the button lines up
  // with the content edge.
  val spacing = 16.dp
  // The outer Column takes a fresh Modifier; the parameter is applied to the Row below instead.
  Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // Close button sits at the end, above the rounded content area
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
      // Fixed 40 by 40 dp button; its icon comes from CloseIconLambdas.
      FloatingActionButton(
        onClick = { onClick() },
        modifier = Modifier.padding(top = 8.dp, end = spacing, bottom = 12.dp).size(width = 40.dp, height = 40.dp),
        backgroundColor = Color.White,
        content = CloseIconLambdas.closeIconLambda
      )
    }

    // Clipping precedes background, so the white fill follows the rounded shape; bottom corners
    // stay square.
    Box(
      modifier = Modifier.fillMaxWidth()
        .clip(RoundedCornerShape(topStart = Dimens.cornerRadius, topEnd = Dimens.cornerRadius))
        .background(Color.White)
    ) {
      // Content gets 16 dp padding on every side.
      Column(modifier = Modifier.fillMaxWidth().padding(spacing)) {
        content()
      }
    }
  }
}
