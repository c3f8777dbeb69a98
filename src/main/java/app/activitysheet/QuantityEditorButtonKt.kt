/*
 * Builds the product quantity steppers for the activity sheet: a minus icon, the current count and
 * a plus icon in a bordered row, with an add button in place of the row when the count is zero.
 * Each editor keeps its own count in remembered Compose state, seeded from the quantity lambda.
 * The editors change that count on taps and report it through onQuantityChange and onUpdateCart.
 * V1 wraps QuantityEditorCompact, while V2, V3 and QuantityEditorLoyalty draw their own row and
 * differ in when they resync from quantity() and whether taps change the count or only report it.
 * PromoPriceLabel is drawn under the row when the count exceeds the smaller of promoQuota and
 * promoStock, and it splits the count into promo and normal-price parts.
 */
package app.activitysheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.AppIconButton
import button.ButtonSize
import button.ButtonStyle
import button.ButtonType
import com.fendavel.shop.R
import button.AppButton
import button.AppButtonStyle
import debounce.rememberClickDebouncer
import debounce.ClickDebouncer
import kotlinx.coroutines.launch
import theme.AppTheme
import kotlin.math.min

/**
 * Shows the onEmpty content while its own count is zero and a 35.dp QuantityEditorCompact
 * otherwise. Every change from the compact editor is stored in currentQuantity and then passed to
 * onQuantityChange and to onUpdateCart together with productId.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuantityEditorButtonV1(
    modifier: Modifier = Modifier,
    productId: Int = 0,
    quantity: () -> Int = { 0 },
    maxQuantity: Int = 0,
    promoQuota: Int = 0,
    promoStock: Int = 0,
    shouldReset: Boolean = false,
    minQuantity: Int = 0,
    resetQuantity: Boolean = false,
    onEmpty: () -> Unit = {},
    onQuantityChange: (Int) -> Unit = {},
    onMaxQuantityReached: (Int) -> Unit = {},
    onUpdateCart: (Int, Int) -> Unit = { _, _ -> }
) {
    // Seeded from quantity() only on first composition. After that, only the compact editor's
    // callback changes it, so counting down to 0 there swaps the editor for onEmpty.
    var currentQuantity by remember { mutableStateOf(quantity()) }

    // Providing null for the ripple configuration turns off the ripple for the clickable icons
    // inside. That composition local is experimental Material API, which is why the function opts
    // in.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        Box(modifier = modifier.wrapContentHeight().fillMaxWidth()) {
            // onEmpty is called during composition, so it runs again on every recomposition while
            // the count is zero, and anything it emits is placed inside this Box.
            if (currentQuantity == 0) {
                onEmpty()
            } else {
                // The compact editor receives quantity() rather than currentQuantity. It keeps its
                // own remembered copy, so this value only seeds it and is re-applied when
                // resetQuantity becomes true.
                QuantityEditorCompact(
                    quantity = quantity(),
                    modifier = Modifier.height(35.dp).align(Alignment.TopCenter),
                    onMaxQuantityReached = { onMaxQuantityReached(it) },
                    minQuantity = minQuantity,
                    maxQuantity = maxQuantity,
                    onQuantityChange = { newQuantity ->
                        currentQuantity = newQuantity
                        onQuantityChange(newQuantity)
                        onUpdateCart(productId, newQuantity)
                    },
                    resetQuantity = resetQuantity
                )
                // The label is shown only when both promo values are non-zero and the external
                // quantity exceeds their minimum. For example, quota 3, stock 5 and quantity 4
                // give 4 > 3, so it shows. This check reads quantity(), not the local count.
                if (promoQuota != 0 && promoStock != 0 && quantity() > min(promoStock, promoQuota)) {
                    // Aligning to the bottom with 25.dp of top padding places the label under the
                    // editor row inside the same Box.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(top = 25.dp)
                    ) {
                        PromoPriceLabel(quantity(), promoQuota, promoStock)
                        // Covers the label's top border so it joins the editor above
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 5.dp)
                                .height(1.dp)
                                .align(Alignment.TopCenter)
                                .background(colorResource(R.color.white))
                        )
                    }
                }
            }
        }
    }
}

/**
 * Has the same layout as V1, but the local count starts at 0 and is filled from quantity() by an
 * effect. Changes are reported through onUpdateCart(productId, count, isRemoved, isAdd), where the
 * last flag is true for add and plus and false for minus. When isExternallyManaged or
 * syncWithQuantity is set, the add, minus and plus taps only report the current count, and the
 * count changes only when quantity() is read again.
 */
@Composable
fun QuantityEditorButtonV2(
    modifier: Modifier = Modifier,
    productId: Int = 0,
    quantity: () -> Int = { 0 },
    maxQuantity: Int = 0,
    promoQuota: Int = 0,
    promoStock: Int = 0,
    shouldReset: Boolean = false,
    onReset: () -> Unit = {},
    onRemove: () -> Unit = {},
    onQuantityChange: (Int) -> Unit = {},
    onMaxQuantityReached: (Int) -> Unit = {},
    alwaysShowEditor: Boolean = false,
    refreshTrigger: Boolean = false,
    isAddEnabled: Boolean = true,
    isExternallyManaged: Boolean = false,
    syncWithQuantity: Boolean = false,
    debouncer: ClickDebouncer = rememberClickDebouncer(),
    onUpdateCart: (Int, Int, Boolean, Boolean) -> Unit = { _, _, _, _ -> }
) {
    // Starts at 0, so the first frame shows the add button until the effect below copies in
    // quantity().
    var currentQuantity by remember { mutableStateOf(0) }
    // Rebuilt from quantity() == 0 whenever shouldReset changes. The minus paths set it to true
    // once the count reaches zero.
    var isRemoved by remember(shouldReset) { mutableStateOf(quantity() == 0) }

    // Runs on first composition and on every change of shouldReset or refreshTrigger. Flipping
    // refreshTrigger either way forces a resync from quantity(), and onReset is called only when
    // shouldReset is true.
    LaunchedEffect(shouldReset, refreshTrigger) {
        currentQuantity = quantity()
        if (shouldReset) {
            onReset()
        }
    }
    // The key is the value quantity() returns during composition, so this effect reruns whenever
    // that value changes. It copies the value only in sync mode; otherwise the local count stays
    // as the taps left it.
    LaunchedEffect(quantity()) {
        if (syncWithQuantity) {
            currentQuantity = quantity()
            isRemoved = quantity() == 0
        }
    }

    // Shared by the add and plus taps. The block reads currentQuantity and isRemoved when the
    // debouncer runs it, not when updateCart is created.
    val updateCart = {
        debouncer.processEvent {
            onUpdateCart(productId, currentQuantity, isRemoved, true)
        }
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        // alwaysShowEditor keeps the minus/count/plus row visible even at zero.
        if (currentQuantity == 0 && !alwaysShowEditor) {
            AppIconButton(
                painter = painterResource(R.drawable.ic_plus),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .testTag("btnAddItemProduct"),
                style = ButtonStyle.Default,
                type = ButtonType.PRIMARY_OUTLINE,
                size = ButtonSize.SMALL,
                enabled = isAddEnabled,
                onClick = {
                    if (!isExternallyManaged && !syncWithQuantity) {
                        // In local mode the count is raised first, so the report carries the new
                        // value. For example, 0 becomes 1, and onUpdateCart receives (productId,
                        // 1, isRemoved, true).
                        currentQuantity += 1
                        onQuantityChange(currentQuantity)
                        updateCart()
                    } else {
                        // The count stays unchanged here and the report carries the current count.
                        // The displayed value moves only when the quantity() effects above copy a
                        // new value.
                        updateCart()
                    }
                }
            )
        } else {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(4.dp)
                    .background(colorResource(R.color.white), RoundedCornerShape(8.dp))
                    .border(1.dp, colorResource(R.color.grey_1), RoundedCornerShape(8.dp))
            ) {
                // Enabled only while the count is at least 1, so a tap never starts from zero or
                // below.
                Image(
                    painter = painterResource(R.drawable.ic_minus),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 6.dp, top = 6.dp, bottom = 6.dp)
                        .clickable(enabled = currentQuantity >= 1) {
                            // Local mode: the report and the decrement are handled separately
                            // below.
                            if (!isExternallyManaged && !syncWithQuantity) {
                                if (currentQuantity >= 1) {
                                    // The block reads currentQuantity when the debouncer runs it.
                                    // Whether it sees the value before or after the decrement just
                                    // below depends on when ClickDebouncer runs the block.
                                    debouncer.processEvent {
                                        onUpdateCart(productId, currentQuantity, isRemoved, false)
                                        if (currentQuantity <= 0) {
                                            isRemoved = true
                                            onRemove()
                                        }
                                    }
                                    // The guard keeps the count from going below 0 on this path.
                                    // For example, 1 becomes 0, which switches back to the add
                                    // button unless alwaysShowEditor is set.
                                    if (currentQuantity > 0) {
                                        currentQuantity -= 1
                                        onQuantityChange(currentQuantity)
                                    }
                                } else {
                                    currentQuantity -= 1
                                    onQuantityChange(currentQuantity)
                                    onUpdateCart(productId, currentQuantity, isRemoved, false)
                                    if (currentQuantity <= 0) {
                                        isRemoved = true
                                        onRemove()
                                    }
                                }
                            } else {
                                // Managed or sync mode only reports, with the add flag false.
                                // isRemoved and onRemove are touched only if the count is already
                                // zero or less when the block runs.
                                debouncer.processEvent {
                                    onUpdateCart(productId, currentQuantity, isRemoved, false)
                                    if (currentQuantity <= 0) {
                                        isRemoved = true
                                        onRemove()
                                    }
                                }
                            }
                        }
                        .testTag("btnMinusItem")
                )
                // weight(1f) lets the count take all the space between the two icons, and the text
                // is centered in it.
                Text(
                    text = currentQuantity.toString(),
                    modifier = Modifier.weight(1f).padding(vertical = 4.dp),
                    color = AppTheme.colors.quantityText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.quantityText
                )
                // The plus icon looks disabled once the count reaches maxQuantity, except in
                // managed mode, where the maximum is not checked locally. With the default
                // maxQuantity of 0, it is disabled from the start in local mode.
                val plusPainter = if (maxQuantity <= currentQuantity && !isExternallyManaged) {
                    painterResource(R.drawable.ic_plus_disabled)
                } else {
                    painterResource(R.drawable.ic_plus)
                }
                Image(
                    painter = plusPainter,
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 6.dp, end = 6.dp, bottom = 6.dp)
                        .clickable(enabled = isExternallyManaged || maxQuantity > currentQuantity) {
                            // Local mode raises the count, then fires onMaxQuantityReached only
                            // when it lands exactly on the maximum. For example, max 5 and count 4
                            // become 5, which fires the callback before the cart report.
                            if (!isExternallyManaged && !syncWithQuantity) {
                                currentQuantity += 1
                                onQuantityChange(currentQuantity)
                                if (maxQuantity == currentQuantity) {
                                    onMaxQuantityReached(maxQuantity)
                                }
                                updateCart()
                            } else {
                                // Reached in managed or sync mode. Sync mode alone is still
                                // limited by maxQuantity through the clickable's enabled flag.
                                updateCart()
                            }
                        }
                        .testTag("btnPlusItem")
                )
            }
            // The remembered derived state is rebuilt whenever currentQuantity or productId
            // changes.
            val showPromo by remember(currentQuantity, productId) {
                derivedStateOf {
                    // Uses the same threshold rule as V1, but on the local count, and the label
                    // stays hidden in managed mode.
                    promoQuota != 0 && promoStock != 0 &&
                        currentQuantity > min(promoQuota, promoStock) && !isExternallyManaged
                }
            }
            if (showPromo) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(top = 25.dp)
                ) {
                    PromoPriceLabel(currentQuantity, promoQuota, promoStock)
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp)
                            .height(1.dp)
                            .align(Alignment.TopCenter)
                            .background(colorResource(R.color.white))
                    )
                }
            }
        }
    }
}

/**
 * Seeds the local count from quantity() and reseeds it whenever refreshTrigger or shouldReset
 * changes, with no effects and no managed mode. The add button is a fixed-width filled button. The
 * minus and plus icons are always clickable: each hands its report to the debouncer and then
 * changes the count only if it stays within 0 and maxQuantity.
 */
@Composable
fun QuantityEditorButtonV3(
    modifier: Modifier = Modifier,
    productId: Int = 0,
    quantity: () -> Int = { 0 },
    maxQuantity: Int = 0,
    promoQuota: Int = 0,
    promoStock: Int = 0,
    shouldReset: Boolean = false,
    onReset: () -> Unit = {},
    onRemove: () -> Unit = {},
    onQuantityChange: (Int) -> Unit = {},
    onMaxQuantityReached: (Int) -> Unit = {},
    alwaysShowEditor: Boolean = false,
    refreshTrigger: Boolean = false,
    onUpdateCart: (Int, Int, Boolean, Boolean) -> Unit = { _, _, _, _ -> },
    debouncer: ClickDebouncer = rememberClickDebouncer()
) {
    // Using refreshTrigger and shouldReset as keys means toggling either one discards the local
    // count and reads quantity() again.
    var currentQuantity by remember(refreshTrigger, shouldReset) { mutableStateOf(quantity()) }
    // Rebuilt from the current quantity() value whenever that value changes between compositions.
    var isRemoved by remember(quantity()) { mutableStateOf(quantity() == 0) }

    // Called during composition, so onReset runs on every recomposition while shouldReset stays
    // true, not just once.
    if (shouldReset) {
        onReset()
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        if (currentQuantity == 0 && !alwaysShowEditor) {
            // onClick raises the count first, then hands the report to the debouncer, and the
            // block reads the count when it runs.
            AppButton(
                onClick = {
                    currentQuantity += 1
                    onQuantityChange(currentQuantity)
                    debouncer.processEvent {
                        onUpdateCart(productId, currentQuantity, isRemoved, true)
                    }
                },
                style = AppButtonStyle.Filled.Primary,
                modifier = Modifier.width(101.dp),
                icon = {
                    Image(
                        painter = painterResource(R.drawable.ic_plus),
                        contentDescription = ""
                    )
                },
                text = "Keranjang"
            )
        } else {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(4.dp)
                    .background(colorResource(R.color.white), RoundedCornerShape(8.dp))
                    .border(1.dp, colorResource(R.color.grey_1), RoundedCornerShape(8.dp))
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_minus),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 6.dp, top = 6.dp, bottom = 6.dp)
                        .clickable {
                            // The report carries the add flag false. isRemoved is set and onRemove
                            // called only if the count is zero or less when the block runs.
                            debouncer.processEvent {
                                onUpdateCart(productId, currentQuantity, isRemoved, false)
                                if (currentQuantity <= 0) {
                                    isRemoved = true
                                    onRemove()
                                }
                            }
                            // The decrement is applied straight away but never below zero. For
                            // example, 1 becomes 0 and the Box switches to the add button unless
                            // alwaysShowEditor is set.
                            if (currentQuantity > 0) {
                                currentQuantity -= 1
                                onQuantityChange(currentQuantity)
                            }
                        }
                )
                Text(
                    text = currentQuantity.toString(),
                    modifier = Modifier.weight(1f).padding(vertical = 4.dp),
                    color = AppTheme.colors.quantityText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.quantityText
                )
                // Only the icon changes at the maximum. The clickable stays enabled, so tapping at
                // the maximum still reports but does not raise the count.
                val plusPainter = if (maxQuantity > currentQuantity) {
                    painterResource(R.drawable.ic_plus)
                } else {
                    painterResource(R.drawable.ic_plus_disabled)
                }
                Image(
                    painter = plusPainter,
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 6.dp, end = 6.dp, bottom = 6.dp)
                        .clickable {
                            // With max 3 and count 3, the block reports the count 3 with the add
                            // flag and calls onMaxQuantityReached(3). The guard below leaves the
                            // count at 3.
                            debouncer.processEvent {
                                onUpdateCart(productId, currentQuantity, isRemoved, true)
                                if (maxQuantity == currentQuantity) {
                                    onMaxQuantityReached(maxQuantity)
                                }
                            }
                            if (maxQuantity > currentQuantity) {
                                currentQuantity += 1
                                onQuantityChange(currentQuantity)
                            }
                        }
                )
            }
            // Same promo rule as V2, without the managed-mode check.
            if (promoQuota != 0 && promoStock != 0 && currentQuantity > min(promoQuota, promoStock)) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(top = 25.dp)
                ) {
                    PromoPriceLabel(currentQuantity, promoQuota, promoStock)
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp)
                            .height(1.dp)
                            .align(Alignment.TopCenter)
                            .background(colorResource(R.color.white))
                    )
                }
            }
        }
    }
}

/**
 * Follows V2 without the syncWithQuantity mode. In managed mode the add, minus and plus taps call
 * onUpdateCart directly, not through the debouncer, and the add and plus taps clear isRemoved. In
 * local mode the minus tap does its decrement, report and removal check all inside the debouncer
 * block.
 */
@Composable
fun QuantityEditorLoyalty(
    modifier: Modifier = Modifier,
    productId: Int = 0,
    quantity: () -> Int = { 0 },
    maxQuantity: Int = 0,
    promoQuota: Int = 0,
    promoStock: Int = 0,
    shouldReset: Boolean = false,
    onReset: () -> Unit = {},
    onRemove: () -> Unit = {},
    onQuantityChange: (Int) -> Unit = {},
    onMaxQuantityReached: (Int) -> Unit = {},
    alwaysShowEditor: Boolean = false,
    refreshTrigger: Boolean = false,
    isAddEnabled: Boolean = true,
    isExternallyManaged: Boolean = false,
    debouncer: ClickDebouncer = rememberClickDebouncer(),
    onUpdateCart: (Int, Int, Boolean, Boolean) -> Unit = { _, _, _, _ -> }
) {
    // Starts at 0 and is filled from quantity() by the effect below. Taps change it only in local
    // mode.
    var currentQuantity by remember { mutableStateOf(0) }
    // Rebuilt from quantity() == 0 whenever shouldReset changes.
    var isRemoved by remember(shouldReset) { mutableStateOf(quantity() == 0) }

    // Runs on first composition and whenever shouldReset or refreshTrigger changes. Toggling
    // refreshTrigger is the only way a managed count is refreshed, because this editor has no
    // quantity() effect.
    LaunchedEffect(shouldReset, refreshTrigger) {
        currentQuantity = quantity()
        if (shouldReset) {
            onReset()
        }
    }

    // Used only by the local add and plus paths. It reads the count and isRemoved when the
    // debouncer runs the block.
    val updateCart = {
        debouncer.processEvent {
            onUpdateCart(productId, currentQuantity, isRemoved, true)
        }
    }

    Box(modifier = Modifier.fillMaxWidth()) {
        if (currentQuantity == 0 && !alwaysShowEditor) {
            AppIconButton(
                painter = painterResource(R.drawable.ic_plus),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .testTag("btnAddItemProduct"),
                style = ButtonStyle.Default,
                type = ButtonType.PRIMARY_OUTLINE,
                size = ButtonSize.SMALL,
                enabled = isAddEnabled,
                onClick = {
                    // Externally managed quantities are only reported, not changed locally
                    if (isExternallyManaged) {
                        // Reports the unchanged count directly, then clears isRemoved so later
                        // reports carry false.
                        onUpdateCart(productId, currentQuantity, isRemoved, true)
                        isRemoved = false
                    } else {
                        // Local mode: for example, 0 becomes 1, and then a debounced report of 1
                        // with the add flag is sent.
                        currentQuantity += 1
                        onQuantityChange(currentQuantity)
                        updateCart()
                    }
                }
            )
        } else {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(4.dp)
                    .background(colorResource(R.color.white), RoundedCornerShape(8.dp))
                    .border(1.dp, colorResource(R.color.grey_1), RoundedCornerShape(8.dp))
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_minus),
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 6.dp, top = 6.dp, bottom = 6.dp)
                        .clickable(enabled = currentQuantity >= 1) {
                            // Managed mode reports the current count with the add flag false.
                            // onRemove is called only when the count is already zero or less, and
                            // isRemoved is left unchanged.
                            if (isExternallyManaged) {
                                onUpdateCart(productId, currentQuantity, isRemoved, false)
                                if (currentQuantity <= 0) {
                                    onRemove()
                                }
                            } else if (currentQuantity >= 1) {
                                // The decrement waits for the debouncer, so the displayed count
                                // changes only when the block runs, unlike V2. The report carries
                                // the lowered count: 2 becomes 1 and sends 1, while 1 becomes 0
                                // and also sets isRemoved and calls onRemove.
                                debouncer.processEvent {
                                    currentQuantity -= 1
                                    onQuantityChange(currentQuantity)
                                    onUpdateCart(productId, currentQuantity, isRemoved, false)
                                    if (currentQuantity <= 0) {
                                        isRemoved = true
                                        onRemove()
                                    }
                                }
                            } else {
                                currentQuantity -= 1
                                onQuantityChange(currentQuantity)
                                onUpdateCart(productId, currentQuantity, isRemoved, false)
                                if (currentQuantity <= 0) {
                                    isRemoved = true
                                    onRemove()
                                }
                            }
                        }
                        .testTag("btnMinusItem")
                )
                Text(
                    text = currentQuantity.toString(),
                    modifier = Modifier.weight(1f).padding(vertical = 4.dp),
                    color = AppTheme.colors.quantityText,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.quantityText
                )
                // Same rule as V2: the plus icon looks disabled at or above maxQuantity, except in
                // managed mode.
                val plusPainter = if (maxQuantity <= currentQuantity && !isExternallyManaged) {
                    painterResource(R.drawable.ic_plus_disabled)
                } else {
                    painterResource(R.drawable.ic_plus)
                }
                Image(
                    painter = plusPainter,
                    contentDescription = "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 6.dp, end = 6.dp, bottom = 6.dp)
                        .clickable(enabled = isExternallyManaged || maxQuantity > currentQuantity) {
                            // Managed mode reports directly and clears isRemoved, without checking
                            // maxQuantity.
                            if (isExternallyManaged) {
                                onUpdateCart(productId, currentQuantity, isRemoved, true)
                                isRemoved = false
                            } else {
                                // Raises the count before the maximum check, so
                                // onMaxQuantityReached fires on the tap that reaches the maximum.
                                // The report that follows carries the new count.
                                currentQuantity += 1
                                onQuantityChange(currentQuantity)
                                if (maxQuantity == currentQuantity) {
                                    onMaxQuantityReached(maxQuantity)
                                }
                                updateCart()
                            }
                        }
                        .testTag("btnPlusItem")
                )
            }
            // Same derivation as V2, read through .value instead of a delegate.
            val showPromo = remember(currentQuantity, productId) {
                derivedStateOf {
                    promoQuota != 0 && promoStock != 0 &&
                        currentQuantity > min(promoQuota, promoStock) && !isExternallyManaged
                }
            }
            if (showPromo.value) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(top = 25.dp)
                ) {
                    PromoPriceLabel(currentQuantity, promoQuota, promoStock)
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 5.dp)
                            .height(1.dp)
                            .align(Alignment.TopCenter)
                            .background(colorResource(R.color.white))
                    )
                }
            }
        }
    }
}

/**
 * Splits the count into a promo part equal to min(promoQuota, promoStock) and a normal part equal
 * to the rest. For example, quantity 7, quota 3 and stock 5 give 3 promo and 4 normal. The callers
 * show the label only when the quantity exceeds the promo part, so the normal part is at least 1
 * there.
 */
@Composable
fun PromoPriceLabel(
    quantity: Int,
    promoQuota: Int,
    promoStock: Int,
    modifier: Modifier = Modifier
) {
    val promoQuantity = min(promoQuota, promoStock)
    val normalQuantity = quantity - promoQuantity

    // Clipping comes before the background so the grey fill gets rounded bottom corners. The
    // border is drawn after, with its own bottom-only rounding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 4.dp, end = 4.dp)
            .clip(RoundedCornerShape(bottomEnd = 9.dp, bottomStart = 9.dp))
            .background(colorResource(R.color.grey_7))
            .border(
                1.dp,
                colorResource(R.color.grey_1),
                RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
            )
    ) {
        Text(
            text = "$promoQuantity promo + $normalQuantity harga normal",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = colorResource(R.color.white),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Keeps its own count, seeded from quantity and limited by minQuantity and maxQuantity. A tap at a
 * limit calls the matching reached callback instead of changing the count. Each change is reported
 * from a coroutine in the composition's scope.
 */
@Composable
fun QuantityEditorCompact(
    quantity: Int,
    modifier: Modifier = Modifier,
    onMinQuantityReached: (Int) -> Unit = {},
    onMaxQuantityReached: (Int) -> Unit = {},
    minQuantity: Int = 0,
    maxQuantity: Int = Int.MAX_VALUE,
    onQuantityChange: (Int) -> Unit = {},
    resetQuantity: Boolean = false
) {
    // The scope is tied to this composable's time in the composition, so a pending
    // onQuantityChange is cancelled if the editor leaves.
    val scope = rememberCoroutineScope()
    // The quantity parameter is read here only on first composition. Later values reach the count
    // only through the reset effect.
    var currentQuantity by remember { mutableStateOf(quantity) }

    // Runs on first composition and whenever resetQuantity changes. It copies quantity in only
    // when the new value is true, so a reset takes a false-then-true change.
    LaunchedEffect(resetQuantity) {
        if (resetQuantity) {
            currentQuantity = quantity
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(4.dp)
            .background(colorResource(R.color.white), RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(R.color.grey_1), RoundedCornerShape(8.dp))
    ) {
        Image(
            painter = painterResource(R.drawable.ic_minus),
            contentDescription = "",
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 6.dp, top = 6.dp, bottom = 6.dp)
                .clickable {
                    // A tap at the lower limit does not change the count. For example, min 1 and
                    // count 1 call onMinQuantityReached(1).
                    if (currentQuantity > minQuantity) {
                        currentQuantity -= 1
                        // The launched block reads currentQuantity when it runs, after the
                        // decrement above.
                        scope.launch { onQuantityChange(currentQuantity) }
                    } else {
                        onMinQuantityReached(minQuantity)
                    }
                }
        )
        Text(
            text = currentQuantity.toString(),
            modifier = Modifier.weight(1f).padding(vertical = 4.dp),
            color = AppTheme.colors.quantityText,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.quantityText
        )
        // The plus icon looks disabled once the count reaches maxQuantity. With the default
        // Int.MAX_VALUE, that limit is never reached through taps.
        Image(
            painter = painterResource(
                if (currentQuantity < maxQuantity) R.drawable.ic_plus else R.drawable.ic_plus_disabled
            ),
            contentDescription = "",
            modifier = Modifier
                .wrapContentWidth()
                .padding(top = 6.dp, end = 6.dp, bottom = 6.dp)
                .clickable {
                    // The maximum callback fires on a tap made at the limit, not on the tap that
                    // reaches it. For example, max 5: the tap from 4 to 5 only reports 5, and the
                    // next tap calls onMaxQuantityReached(5).
                    if (currentQuantity < maxQuantity) {
                        currentQuantity += 1
                        scope.launch { onQuantityChange(currentQuantity) }
                    } else {
                        onMaxQuantityReached(maxQuantity)
                    }
                }
        )
    }
}
