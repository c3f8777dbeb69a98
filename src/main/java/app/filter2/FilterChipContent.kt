/*
 * Fills a filter chip based on one active-filter count. Zero takes the title_filter string with
 * the textPrimary color and hint style. Any other value takes the count as text with the badgeText
 * color, inside a 20f area colored with AppColors.badgeBackground. In the badge branch the code
 * emits its own layout node. It creates the node on first composition and reuses it afterwards,
 * then passes the measure policy, composition local map and key hash to helpers.
 */
package app.filter2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fendavel.shop.R
import theme.AppColors
import theme.ThemeAccess

class FilterChipContent(private val count: Int) : Function3<b0.d2_2, Composer, Int, Unit> {
    override fun invoke(buttonScope: b0.d2_2, composer: Composer, changed: Int) {
        // The mask test on changed, together with composer.skipping, decides whether this call can
        // jump to the group end and keep its earlier output.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only a count of exactly zero selects the title. Every other count takes the badge
            // branch, negative values included.
            if (count == 0) {
                // The two branches use different group keys, so when the count moves to or from
                // zero, Compose replaces one group with the other.
                composer.startReplaceableGroup(1705685680)
                a2.z_2.i(ThemeAccess, composer)
                val verticalPadding = ThemeAccess.sizes(composer).chipVerticalPadding
                // Start padding is zero and end padding is 8f. Top and bottom both use the theme's
                // chipVerticalPadding.
                val modifier = androidx.compose.foundation.layout.e_2.j(
                    Modifier,
                    0.0f,
                    verticalPadding,
                    8f,
                    verticalPadding,
                    1
                )
                val title = fx.z_2.M(R.string.title_filter, composer)
                val style = ThemeAccess.typography(composer).hint
                val color = ThemeAccess.colors(composer).textPrimary
                l0.z9_2.c(
                    title, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65528
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1705686177)
                // Circular badge holding the active filter count
                val badgeSize = 20f
                val badgeShape = androidx.lifecycle.s.D(
                    androidx.compose.foundation.layout.f_2.h(
                        androidx.compose.foundation.layout.f_2.t(Modifier, badgeSize, 32f),
                        badgeSize
                    ),
                    h0.g_2.a
                )
                bt.n_2.p(ThemeAccess, composer)
                val badgeModifier = androidx.compose.foundation.c_2.c(badgeShape, AppColors.badgeBackground)
                composer.startReplaceableGroup(733328855)
                val measurePolicy = b0.k_2.c(g1.a_2.a_3.a, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = b90.j_2.K(composer)
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = a2.e_2.a_2.b_5
                val materializer = y1.r_2.c(badgeModifier)
                if (composer.applier !is u0.d_2<*>) {
                    b90.j_2.R()
                }
                // While the composer is inserting, a fresh node is built from nodeFactory. On
                // recomposition the existing node is used again.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                j0.b_2.p(composer, measurePolicy, a2.e_2.a_2.f_4)
                j0.b_2.p(composer, localMap, a2.e_2.a_2.e_4)
                val setKeyHash = a2.e_2.a_2.i
                // The key hash is written again only on first insertion, or when the remembered
                // value no longer matches it.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    a8.a_2.m(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.appcompat.widget.b1_2.k(0, materializer, u0.s2_2(composer), composer, 2058660585)
                val centered = androidx.compose.foundation.layout.c_2.a.j(Modifier, g1.a_2.a_3.e)
                // A count of 12 becomes the text "12", which gets the badgeText color and the
                // boldHint style.
                val countText = count.toString()
                val color = ThemeAccess.colors(composer).badgeText
                val style = ThemeAccess.typography(composer).boldHint
                l0.z9_2.c(
                    countText, centered, color, 0L, null, null, null, 0L, null, t2.h(3), 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65016
                )
                a2.z_2.k(composer)
                a1.b_2.s(androidx.compose.foundation.layout.f_2.s(Modifier, 8f), composer, 6)
                composer.endReplaceableGroup()
            }
        }
    }
}
