/*
 * Holds one product row's data, callbacks and three packed flag ints. On each run it either
 * returns early through the 81/16 skip check or forwards everything to ProductItem. The stored
 * changedFlags, defaultFlags and sceneFlags are shifted and masked into two new ints; itemScope
 * and the incoming changed value are not used beyond the skip check.
 */
package app.campaign.ui

import app.collections.c_2
import kotlin.jvm.internal.Lambda
import productmodel.ProductDetail
import productmodel.ProductFilter
import productmodel.ProductListItem
import productui.ImageSpec

class ProductItemContent(
    private val itemIndex: Int,
    private val itemCount: Int,
    private val product: ProductDetail,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val expanded: Boolean,
    private val visible: Boolean,
    private val onClick: Function0<Unit>,
    private val imageSpec: ImageSpec?,
    private val onExpandChange: Function1<Boolean, Unit>?,
    private val onPageSelected: Function4<Int, ProductDetail, Int, Int, Unit>,
    private val onItemSelected: Function5<Int, ProductDetail, Boolean, Int, Int, Unit>,
    private val title: String,
    private val subtitle: String?,
    private val items: c_2<ProductListItem>,
    private val filter: ProductFilter,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val sceneFlags: Int
) : Lambda<Unit>(3), Function3<c0.d_2, u0.j_2, Int, Unit> {
    override fun invoke(itemScope: c0.d_2, composer: u0.j_2, changed: Int) {
        // 81 keeps bits 0, 4 and 6, and only 16 may skip. For example, changed 17 masks to 17 and
        // the item composes.
        if ((changed and 81) == 16 && composer.i()) {
            composer.E()
            return
        }
        u0.d0_2.a_5
        val itemIndex = itemIndex
        val itemCount = itemCount
        val product = product
        val enabled = enabled
        val selected = selected
        val expanded = expanded
        val visible = visible
        val onClick = onClick
        val imageSpec = imageSpec
        val onExpandChange = onExpandChange
        val onPageSelected = onPageSelected
        val onItemSelected = onItemSelected
        val title = title
        val subtitle = subtitle
        val items = items
        val filter = filter
        // For example, changedFlags 8 with defaultFlags 0 gives changed3 262144, which comes only
        // from 8 shl 15 masked by 458752.
        val changed2 = changedFlags
        // Re-pack the stored flags into the two changed masks of the item composable
        val changed3 = ((changed2 shr 3) and 14) or ((changed2 shr 3) and 112) or ((changed2 shl 15) and 458752) or
            ((changed2 shl 3) and 3670016) or (defaultFlags and 29360128) or ((changed2 shl 12) and 234881024) or
            ((defaultFlags shl 9) and 1879048192)
        // Bit 27 (134217728) is always set, and sceneFlags bits 1-3, 4-6 and 7-9 each move up by
        // 6. If all three stored ints are 0, defaultFlags2 is 134217728.
        val defaultFlags2 = ((sceneFlags shl 6) and 896) or ((defaultFlags and 14) or 134217728 or ((changed2 shr 18) and 112)) or
            ((sceneFlags shl 6) and 7168) or ((sceneFlags shl 6) and 57344) or (defaultFlags and 458752) or
            (changed2 and 3670016) or ((changed2 shr 3) and 29360128)
        // Three nulls fill the slots after itemCount, and 28 is passed last.
        ProductItem(itemIndex, itemCount, null, null, null, product, enabled, selected, expanded, visible, onClick, imageSpec, onExpandChange, onPageSelected, onItemSelected, title, subtitle, items, filter, composer, changed3, defaultFlags2, 28)
    }
}
