/*
 * Renders the loyalty FAQ section for the info screen and gives it a back callback that finishes
 * the activity. The callback is kept in the composer's remembered slot, so recompositions reuse
 * the same InfoBackClick instance.
 */
package com.fendavel.shop.feature.loyalty.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.loyalty.ui.LoyaltyFaqSection
import theme.ThemeAccess

internal class InfoContent(
    private val infoActivity: InfoActivity
) {
    @Composable
    operator fun invoke(p1: ThemeAccess, p2: Composer, p3: Int) {
        val vm = infoActivity
        // Remembers the back callback for as long as the activity stays the same
        p2.startReplaceableGroup(1157296644)
        val cached =
            p2.changed(vm)
        var kd = p2.rememberedValue()
        // A new callback is built only when the activity reference changed or the slot is still
        // empty.
        if (cached or (kd == Composer.Empty)) {
            kd = InfoBackClick(vm)
            p2.updateRememberedValue(kd)
        }
        p2.endReplaceableGroup()
        LoyaltyFaqSection(onClick = kd as Function0<Unit>)
    }
}
