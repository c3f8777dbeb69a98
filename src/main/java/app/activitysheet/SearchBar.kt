package app.activitysheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppFonts
import theme.TextSizes
import typography.TextColors

/**
 * Top app bar with a centred title, a navigation button and optional actions.
 *
 * @param modifier base layout for the bar.
 * @param weight elevation of the bar.
 * @param text title text.
 * @param maxLines overflow of the title; with ellipsis the title is kept to a single line.
 * @param trailingContent actions shown at the end of the bar.
 * @param onClick invoked when the navigation button is clicked.
 */
@Composable
fun SearchBar(
  modifier: Modifier = Modifier,
  weight: Dp = 0.dp,
  text: String = "",
  maxLines: TextOverflow = TextOverflow.Clip,
  trailingContent: @Composable RowScope.() -> Unit = SearchBarDefaults.actions,
  onClick: () -> Unit = SearchBarNoOp
) {
  // Only TextOverflow.Ellipsis limits the title to one line. With any other overflow, such as the
  // default Clip, a long title wraps over as many lines as it needs. The default weight of 0dp
  // gives a flat bar with no elevation.
  TopAppBar(
    title = {
      Text(
        text = text,
        modifier = Modifier
          .fillMaxWidth()
          .wrapContentSize(Alignment.Center),
        textAlign = TextAlign.Center,
        overflow = maxLines,
        maxLines = if (maxLines == TextOverflow.Ellipsis) 1 else Int.MAX_VALUE,
        style = TextStyle(
          color = TextColors.Title,
          fontSize = TextSizes.Title,
          fontWeight = FontWeight.SemiBold,
          fontFamily = AppFonts.Family
        )
      )
    },
    modifier = modifier,
    navigationIcon = {
      IconButton(onClick = onClick, content = SearchBarDefaults.navigationIcon)
    },
    actions = trailingContent,
    backgroundColor = MaterialTheme.colors.surface,
    elevation = weight
  )
}

/**
 * This default makes the navigation button do nothing when clicked.
 */
private object SearchBarNoOp : () -> Unit {
  override fun invoke() {}
}

/** Defaults of the bar: a back arrow as navigation icon and no actions. */
private object SearchBarDefaults {
  val actions: @Composable RowScope.() -> Unit = {}
  val navigationIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
  }
}
