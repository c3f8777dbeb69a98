/*
 * Builds the location sheet's top app bar from the PlaceSheetIcons pieces. The back button routes
 * to onBack and the map button to onMap. Callers choose with hideMap whether the map action shows,
 * and the spacer branch keeps the action area the same width either way. Both callbacks default to
 * empty lambdas, so a bar built with no arguments still renders but reacts to no taps. The outer
 * Column applies the caller's modifier around the bar without changing its content.
 */
package placescreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import theme.ThemeColors

object PlaceTopBar {
    // The map action is replaced by an empty spacer of the same size when hideMap is set.
    @Composable
    fun TopBar(
        modifier: Modifier = Modifier,
        onBack: () -> Unit = EmptyCallback,
        onMap: () -> Unit = EmptyDismissCallback,
        hideMap: Boolean = false
    ) {
        Column(modifier = modifier) {
            // Zero elevation draws no shadow under the bar, and the background comes from
            // ThemeColors.topBarBackground.
            TopAppBar(
                title = PlaceSheetIcons.titleText,
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        PlaceSheetIcons.backIcon()
                    }
                },
                actions = {
                    if (!hideMap) {
                        // Full height and 68 dp width give a touch target larger than the icon
                        // itself; the testTag lets UI tests find this button.
                        IconButton(
                            onClick = onMap,
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(68.dp)
                                .testTag("btnIconMaps")
                        ) {
                            PlaceSheetIcons.mapIcon()
                        }
                    } else {
                        // Same 68 dp width and full height as the map button, so hiding the map
                        // leaves the title slot's available width unchanged.
                        Spacer(modifier = Modifier
                            .fillMaxHeight()
                            .width(68.dp))
                    }
                },
                backgroundColor = ThemeColors.topBarBackground,
                elevation = 0.dp,
            )
        }
    }

    /**
     * Default callbacks for onBack and onMap; each does nothing when invoked.
     */
    val EmptyCallback: () -> Unit = {}
    val EmptyDismissCallback: () -> Unit = {}
}
