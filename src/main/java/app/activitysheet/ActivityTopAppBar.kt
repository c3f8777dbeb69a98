/*
 * Draws a top app bar with a back arrow button that calls onBackPressed. Its title slot holds one
 * vertically centred row: an optional leading image, the title text, then the caller's actions.
 * The background colour is read from MaterialTheme.colors. Elevation and the modifier parameter go
 * straight to TopAppBar.
 */
package app.activitysheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.s
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import resources.localizedString
import theme.ThemeAccess
import com.fendavel.shop.R

object ActivityTopAppBar {
    @Composable
    fun ActivityTopBar(
        modifier: Modifier = Modifier,
        icon: Int = 0,
        title: String = "",
        actions: @Composable () -> Unit = {},
        elevation: Dp = 0.dp,
        onBackPressed: () -> Unit,
    ) {
        // Read on each composition from the current theme, then handed to TopAppBar below.
        val backgroundColor = MaterialTheme.colors.j()
        TopAppBar(
            title = {
                Row(
                    modifier = Modifier.c((-16).dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Leading icon, only when one is given
                    if (icon != 0) {
                        Image(
                            painter = painterResource(id = icon),
                            contentDescription = localizedString(R.string.icon_description),
                        )
                        // The spacer is inside the same branch, so the 8 dp gap appears only when
                        // an image comes before the title.
                        Spacer(modifier = Modifier.s(8.dp))
                    }

                    // With the default empty title an empty Text is still composed ahead of the
                    // actions.
                    Text(
                        text = title,
                        style = ThemeAccess.typography.title
                    )
                    // Actions are composed inside the title row, straight after the text, and not
                    // in TopAppBar's own actions slot.
                    actions()
                }
            },
            modifier = modifier,
            navigationIcon = {
                IconButton(
                    onClick = onBackPressed,
                    modifier = Modifier.o(48.dp)
                ) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = backgroundColor,
            elevation = elevation,
        )
    }

}
