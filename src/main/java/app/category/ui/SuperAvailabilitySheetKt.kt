/*
 * Shows a modal bottom sheet with an illustration, a title, a description and one button, all
 * taken from the super_is_full resources. SuperAvailabilitySheet owns the sheet state and drives
 * it from the isVisible flag. SuperAvailabilityContent only lays out the card and reports button
 * taps through onClick. The sheet's tap handler hides the sheet in a coroutine, so the sheet can
 * close while isVisible stays true.
 */
package app.category.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.ButtonVariant
import app.session.IconButton
import com.fendavel.shop.R
import theme.AppTheme
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
@Composable
fun SuperAvailabilitySheet(isVisible: Boolean = false) {
    // The sheet starts Hidden, and skipHalfExpanded makes show() open straight to the fully
    // expanded state instead of stopping halfway.
    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )

    // hide() is a suspend function, so the click lambda needs this composition-bound scope to call
    // it outside the effect below.
    val coroutineScope = rememberCoroutineScope()

    // content is empty, so only the sheet and its scrim are drawn. The transparent sheet
    // background lets the content's own rounded Surface give the visible shape.
    ModalBottomSheetLayout(
        sheetContent = {
            SuperAvailabilityContent(
                onClick = { coroutineScope.launch { modalBottomSheetState.hide() } }
            )
        },
        modifier = Modifier.padding(0.dp),
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = {},
    )

    // Keyed on isVisible, this runs once on entry and again only when the flag changes. After a
    // button tap hides the sheet, passing true again does not reopen it until the flag goes false
    // and then true.
    LaunchedEffect(isVisible) {
        if (isVisible)
            modalBottomSheetState.show()
        else
            modalBottomSheetState.hide()
    }
}

@Composable
fun SuperAvailabilityContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The column fills the sheet area and Arrangement.Bottom pushes the card to its bottom edge.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
    ) {
        Surface(
            modifier = Modifier.clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
            elevation = 6.dp,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .background(Color.White, RoundedCornerShape(8.dp)),
            ) {
                // A Spacer has no size of its own, so its height comes only from the padding: 8.dp
                // above and below gives 16.dp.
                Spacer(
                    Modifier
                        .padding(vertical = 8.dp)
                )

                // Color.Unspecified leaves the drawable's own colours untinted. The null
                // description marks the image as decorative for accessibility.
                Icon(
                    painter = painterResource(R.drawable.illus_super_is_full),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(),
                    tint = Color.Unspecified,
                )

                Spacer(
                    Modifier
                        .padding(vertical = 12.dp)
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.super_is_full_title),
                    style = AppTheme.typography.boldBody1,
                    textAlign = TextAlign.Center,
                )

                Spacer(
                    Modifier
                        .padding(vertical = 3.dp)
                )

                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(R.string.super_is_full_description),
                    style = AppTheme.typography.semiboldLabel.copy(color = AppTheme.colors.descriptionText),
                    textAlign = TextAlign.Center,
                )

                Spacer(
                    Modifier
                        .padding(vertical = 20.dp)
                )

                // When used by SuperAvailabilitySheet, this tap hides the sheet.
                IconButton(
                    onClick = { onClick() },
                    variant = ButtonVariant.Primary.Default,
                    text = stringResource(R.string.super_is_full_button_description)
                )

                // 13.dp on each side leaves a 26.dp gap below the button.
                Spacer(
                    Modifier
                        .padding(vertical = 13.dp)
                )
            }
        }
    }
}
