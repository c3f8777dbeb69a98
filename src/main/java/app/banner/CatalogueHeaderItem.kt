/*
 * Renders a catalogue's header row inside a lazy list item. When the catalogue has content, it
 * shows the catalogue's title, or a localized fallback when the title is null, as bold themed text
 * in a layout node built directly through the Composer. A null or empty content list emits
 * nothing. The skip check lets an unchanged item reuse its earlier output.
 */
package app.banner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fendavel.shop.R
import com.fendavel.shop.data.product.model.CatalogueDataModel
import kotlin.jvm.internal.Lambda
import palette.ColorPalette
import resources.StringResources
import theme.ThemeAccess
import theme.Typography2
import themeutil.ThemeReader

class CatalogueHeaderItem(private val catalogue: CatalogueDataModel) :
    Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // 0x51 masks bits 0, 4 and 6. The item is skipped only when bit 4 (16) is the only one of
        // these set and the composer allows skipping. For example, changed 0x12 masks to 0x10 and
        // skips.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val list = catalogue.content
            // The title is only shown when the catalogue has content
            if (!list.isNullOrEmpty()) {
                var title = catalogue.title
                // The group wraps the conditional resource lookup, so the slot layout stays
                // consistent whether or not the title is null.
                composer.startReplaceableGroup(446712664)
                // Only a null title takes the fallback, which is the localized string with a fixed
                // suffix. An empty title is kept as is.
                if (title == null) {
                    title = StringResources.getString(
                        R.string.text_astro_special,
                        composer
                    ) + "\uD83D\uDE80"
                }
                composer.endReplaceableGroup()
                val modifier = androidx.compose.foundation.layout.e_2.j(
                    androidx.compose.foundation.layout.f_2.f(Modifier, 1.0f),
                    16f,
                    0.0f,
                    0.0f,
                    0.0f,
                    14
                )
                // Box layout node holding the title text
                composer.startReplaceableGroup(733328855)
                val measurePolicy = b0.k_2.c(g1.a_2.a_3.a, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = b90.j_2.K(composer)
                val localMap = composer.currentCompositionLocalMap
                val constructor = a2.e_2.a_2.b_5
                val materializer = y1.r_2.c(modifier)
                // The applier type is checked before any node is emitted.
                if (composer.applier !is Applier<*>) {
                    b90.j_2.R()
                }
                composer.startReusableNode()
                // On first insertion the node is created from the constructor. On recomposition
                // the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Writes the measure policy and the current composition locals into the node, each
                // through its own setter.
                j0.b_2.p(composer, measurePolicy, a2.e_2.a_2.f_4)
                j0.b_2.p(composer, localMap, a2.e_2.a_2.e_4)
                val setCompositeKeyHash = a2.e_2.a_2.i
                // The key hash is written only on insertion or when it differs from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    a8.a_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.appcompat.widget.b1_2.k(0, materializer, u0.s2_2(composer), composer, 2058660585)
                ThemeReader.read(ThemeAccess.instance, composer)
                val style = Typography2.boldBody2
                l0.z9_2.c(
                    title,
                    null,
                    ColorPalette.titleColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0,
                    65530
                )
                a2.z_2.k(composer)
            }
        }
    }
}
