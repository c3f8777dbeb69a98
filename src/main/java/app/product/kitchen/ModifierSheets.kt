/*
 * Two modal bottom sheets for products with modifiers, which report every action to the caller as
 * events. VelviVelBottomSheet shows one product with a quantity kept locally. On submit it sends
 * the product data, that quantity and the active modifier ids. ModifierItemBottomSheet lists the
 * cart lines of a product's variants, each with its own quantity editor, plus a button to add
 * another variant. Each sheet reports its visibility through a LaunchedEffect keyed on its flag,
 * so the event fires on first composition and again on every change.
 */
package app.product.kitchen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.activitysheet.ModalBottomSheetWrapper
import app.activitysheet.QuantityEditorCompact
import app.cart.modifier.ModifierItemUiModel
import button.AppButton
import button.ButtonType
import coil.compose.AsyncImage
import com.fendavel.shop.R
import kitchen.modifier.VelviVelAction
import kitchen.modifier.VelviVelBottomSheetState
import kitchen.modifier.VelviVelEvent
import kitchen.modifier.VelviVelProductData
import kotlinx.collections.immutable.ImmutableList
import theme.AppTheme
import util.formatPrice

/**
 * Add-to-cart sheet of a product with modifiers: picture, name, price and a quantity; the button
 * submits the product with the quantity and the active modifier ids of [state].
 */
@Composable
fun VelviVelBottomSheet(
    modifier: Modifier = Modifier,
    show: Boolean,
    visible: Boolean,
    state: VelviVelBottomSheetState?,
    bottomSheetEvent: (VelviVelEvent) -> Unit,
) {
    // A null state falls back to a default-constructed one, so the sheet can still compose and
    // read its fields.
    val sheet = state ?: VelviVelBottomSheetState()
    // Keyed on visible: runs on entry and on each flip, so the caller also receives the initial
    // value.
    LaunchedEffect(visible) { bottomSheetEvent(VelviVelEvent.OnVisibilityChanges(visible)) }
    // Opens only while both show and visible are true; a swipe or outside tap sends the same
    // OnCloseClick as the ✕ text.
    ModalBottomSheetWrapper(
        show = show && visible,
        onDismiss = { bottomSheetEvent(VelviVelEvent.OnCloseClick) },
        contentUI = {
            var quantity by remember(sheet.productId, sheet.cartId) { mutableStateOf(sheet.quantity) }
            val attribute = sheet.modifierAttribute
            val price = if (attribute.discountPrice > 0) attribute.discountPrice else attribute.price
            val stock = if (attribute.discountPrice > 0) minOf(attribute.productDiscountStock, attribute.productDiscountDailyQuota) else attribute.productStock
            Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
                // The quantity above is remembered per productId and cartId, so it resets to
                // sheet.quantity when the sheet switches to another product or cart line.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AsyncImage(model = attribute.productImageUrl, contentDescription = null, modifier = Modifier.size(64.dp))
                    Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                        Text(text = attribute.productName, style = AppTheme.typography.title)
                        // Shows discountPrice when it is above zero, else the regular price: price
                        // 15000 with discountPrice 12000 shows 12000, and with discountPrice 0 it
                        // shows 15000.
                        Text(text = formatPrice(price), style = AppTheme.typography.body)
                        // The label row is left out entirely when the label is empty.
                        if (attribute.discountLabel.isNotEmpty()) {
                            Text(text = attribute.discountLabel, style = AppTheme.typography.label)
                        }
                    }
                    // Only sends OnCloseClick; hiding the sheet is up to the caller.
                    Text(
                        text = "\u2715",
                        modifier = Modifier.clickable { bottomSheetEvent(VelviVelEvent.OnCloseClick) }.padding(8.dp)
                    )
                }
                Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The cap is min(discount stock, daily quota) when discounted, else product
                    // stock. For example, discount stock 5 with quota 3 gives a max of 3. A stock
                    // of 0 or less gives Int.MAX_VALUE, which means no cap.
                    QuantityEditorCompact(
                        quantity = quantity,
                        minQuantity = 1,
                        maxQuantity = if (stock > 0) stock else Int.MAX_VALUE,
                        onQuantityChange = { quantity = it },
                    )
                    // Prices go out as the raw attribute values turned into strings, not the
                    // displayed price. The quantity is sent both inside productData and as its own
                    // field. The sheet does not close itself.
                    AppButton(
                        onClick = {
                            bottomSheetEvent(
                                VelviVelEvent.OnSubmitClick(
                                    productData = VelviVelProductData(
                                        productId = sheet.productId,
                                        productName = attribute.productName,
                                        productUrlImage = attribute.productImageUrl,
                                        productPrice = attribute.price.toString(),
                                        productStock = attribute.productStock,
                                        productDiscountPrice = attribute.discountPrice.toString(),
                                        productDiscountPercentage = attribute.discountPercentageFmt,
                                        productDiscountStock = attribute.productDiscountStock,
                                        productDiscountDailyQuota = attribute.productDiscountDailyQuota,
                                        productQuantity = quantity,
                                    ),
                                    quantity = quantity,
                                    modifierVariantIds = sheet.activeModifiers,
                                )
                            )
                        },
                        type = ButtonType.Primary.Small,
                        text = stringResource(R.string.add_to_cart),
                        modifier = Modifier.padding(start = 16.dp).weight(1f),
                    )
                }
            }
        },
    )
}

/**
 * The variants of [product] already in the cart, each with its own quantity; a change updates that
 * cart line, the button adds another variant of the product.
 */
@Composable
fun ModifierItemBottomSheet(
    modifier: Modifier = Modifier,
    product: VelviVelProductData,
    showDialog: Boolean,
    skipVariantChecking: Boolean,
    modifierVariantList: ImmutableList<ModifierItemUiModel>,
    bottomSheetEvent: (VelviVelAction) -> Unit,
) {
    // Same pattern as above: fires on entry and whenever showDialog changes.
    LaunchedEffect(showDialog) { bottomSheetEvent(VelviVelAction.OnVisibilityChanges(showDialog)) }
    ModalBottomSheetWrapper(
        show = showDialog,
        onDismiss = { bottomSheetEvent(VelviVelAction.OnDismissClick) },
        contentUI = {
            Column(modifier = modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                Text(
                    text = product.productName,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = AppTheme.typography.title
                )
                // One row and one divider per cart line, in list order. An empty list leaves only
                // the title and the button.
                modifierVariantList.forEach { item ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = item.productName, style = AppTheme.typography.body)
                            if (item.note.isNotEmpty()) Text(text = item.note, style = AppTheme.typography.label)
                            // These are strings: an empty discountPrice falls back to
                            // productPrice, so "" and "15000" show "15000".
                            Text(
                                text = item.discountPrice.ifEmpty { item.productPrice },
                                style = AppTheme.typography.body
                            )
                        }
                        // The row shows item.quantity as given, so it moves only when the caller
                        // supplies a new list. Each change is passed to ItemClickLambda along with
                        // bottomSheetEvent and this item. No minQuantity is passed, so the
                        // editor's default applies.
                        QuantityEditorCompact(
                            quantity = item.quantity,
                            maxQuantity = if (item.stock > 0) item.stock else Int.MAX_VALUE,
                            onQuantityChange = ItemClickLambda(bottomSheetEvent, item),
                        )
                    }
                    Divider(modifier = Modifier.padding(horizontal = 16.dp), color = AppTheme.colors.divider)
                }
                // Carries only the product id; choosing which variant to add is left to the
                // caller.
                AppButton(
                    onClick = { bottomSheetEvent(VelviVelAction.AddNewVariant(product.productId)) },
                    type = ButtonType.Primary.Small,
                    text = stringResource(R.string.add_to_cart),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                )
            }
        },
    )
}
