/*
 * Builds the home header pieces: a search bar placed on the app background below the status bar, a
 * fuller header, and the bordered search entry that both use. The fuller header stacks a login row
 * with a chat button, the search entry, and a spacer that fills the rest of the column. That
 * spacer turns horizontal drags into dp offsets through two callback objects that share one float
 * cell: the drag handler writes each step into it, and the settle callback reads the last step at
 * release.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import button.IconTextButton
import util.hexToColor
import theme.AppTheme
import app.functional2.Colors
import com.fendavel.shop.R
import kotlin.jvm.internal.Ref.FloatRef

@Composable
public fun SearchHeader(
    onSearchClick: () -> Unit = {},
) {
    // The status bar padding comes after the background, so the background also paints behind the
    // status bar inset.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .statusBarsPadding()
    ) {
        SearchEntryPoint(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            onClick = onSearchClick,
        )
    }
}

@Composable
public fun HomeHeader(
    modifier: Modifier = Modifier,
    textColor: String = "#FFFFFF",
    onClick: () -> Unit = {},
    onChatClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onDragEnd: (Dp) -> Unit = {},
    onOffsetChange: (Dp) -> Unit = {},
    onBannerClick: () -> Unit = {},
    onSparePartMatrixExposureChange: (Float) -> Unit = {},
) {
    // Keyed on the hex string, so the color is parsed again only when that string changes.
    val headerTextColor by remember(textColor) { derivedStateOf { hexToColor(textColor) } }
    Column(modifier = modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp)) {
        Row(
            modifier = Modifier
                .padding(bottom = 16.dp)
                .clickable { onLoginClick() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the prompt the width left after the spacer and the button, which
            // pushes the button to the row's end.
            Text(
                text = stringResource(R.string.login_first),
                modifier = Modifier.weight(1f),
                color = headerTextColor,
                style = AppTheme.typography.prompt,
            )
            Spacer(modifier = Modifier.width(8.dp))
            IconTextButton(
                text = "Chat CS",
                icon = painterResource(R.drawable.ic_customer_service),
                onClick = onChatClick,
            )
        }
        // Reports the search entry's top edge in root pixels after each layout that places it, but
        // only while its coordinates are attached.
        SearchEntryPoint(
            modifier = Modifier
                .onGloballyPositioned { layoutCoordinates ->
                    val y = layoutCoordinates.positionInRoot().y
                    if (layoutCoordinates.isAttached) {
                        onSparePartMatrixExposureChange(y)
                    }
                }
                .testTag("viewInputSearchNotLogin"),
            onClick = onSearchClick,
        )
        // These are read during composition because the pointer input block below cannot read
        // composition locals.
        val configuration = LocalConfiguration.current
        val density = LocalDensity.current
        // A weight of 1 gives the spacer all the height the column has left, so it becomes the
        // header's drag and tap surface.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .pointerInput(Unit) {
                    // Drags report their offset in dp; on release the offset settles to the screen width.
                    val screenWidth = configuration.screenWidthDp.toFloat()
                    // One cell is made each time the block starts and is never reset between
                    // gestures, so a release reads the last step of the latest drag.
                    val dragOffset = FloatRef()
                    dragOffset.element = 0f
                    detectHorizontalDragGestures(
                        onDragStart = {},
                        onDragEnd = DragSettleCallback(dragOffset, screenWidth, onDragEnd),
                        onDragCancel = {},
                        onHorizontalDrag = DragDeltaHandler(density, dragOffset, onOffsetChange),
                    )
                }
                .clickable { onBannerClick() }
        )
    }
}

@Composable
public fun SearchEntryPoint(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The caller's modifier comes first, so its padding sits outside the fixed 42dp height and
    // border, and its test tag comes before this one.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(42.dp)
            .background(Colors.background, RoundedCornerShape(8.dp))
            .border(1.dp, Colors.border, RoundedCornerShape(8.dp))
            .testTag("homeSearchEntryPoint")
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_search_grey),
            contentDescription = "search",
            modifier = Modifier
                .padding(start = 12.dp)
                .width(24.dp)
                .height(24.dp),
            tint = Colors.icon,
        )
        Text(
            text = "Cari 3.000 produk lainnya disini",
            modifier = Modifier.padding(start = 10.dp),
            color = AppTheme.colors.textHint,
            style = AppTheme.typography.hint,
        )
    }
}
