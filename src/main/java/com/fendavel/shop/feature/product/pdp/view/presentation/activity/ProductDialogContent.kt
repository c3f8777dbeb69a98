/*
 * Composable content for a screen that shows only a top bar with a back button and an empty
 * heading. Pressing close routes through OnBackPressedHandler, so only a back event reaches the
 * activity's back-press dispatcher.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import designsystem.ScreenContent
import designsystem.TopBar

class ProductDialogContent(
    val activity: ProductDetailPageActivity,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A new OnBackPressedHandler is created on every composition that is not skipped.
            ScreenContent(
                backButtonTopBar = TopBar.BackButtonTopBar.WithBackButton(
                    heading = "",
                    onCloseClick = OnBackPressedHandler(
                        activity,
                    )
                )
            )
        }
    }
}
