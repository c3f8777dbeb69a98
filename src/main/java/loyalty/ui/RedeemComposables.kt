/*
 * Builds the Compose UI for redeeming rewards paid for in coins. It has three parts: a dismissable
 * sheet that lists redeemable products, a product row that switches between a redeem button and a
 * quantity stepper, and a small surface that shows a count. RedeemSection lays out the close
 * button, the drag indicator and the title. It then passes its cart state, quantity cap and
 * callbacks to redeemProductItems inside a LazyColumn. ProductRedeemRow keeps its quantity in
 * remembered local state seeded from the model. It reports each accepted change upward as a
 * ChangeCartParam and does not touch the cart itself.
 */
package loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cart.LoyaltyCartState
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.loyalty.model.ProductModel
import components.AddToCartQuantityController
import components.NetworkImage
import button.AppButton
import button.ButtonStyle
import effects.shimmer
import theme.AppColors
import app.cart.model.LoyaltyItemUiModel
import skeleton.SkeletonBox
import theme.AppTheme
import theme.Dimens

/**
 * Stateless sheet content: every user action goes out through a callback, and each callback
 * defaults to a no-op so previews and callers can omit it. The cartState default starts from
 * LoyaltyCartState(0).
 */
@Composable
fun RedeemSection(
    maxQuantity: Int,
    modifier: Modifier = Modifier,
    cartState: LoyaltyCartState = LoyaltyCartState(0),
    onHeaderClick: () -> Unit = {},
    onAddToCart: (ChangeCartParam, ProductModel) -> Unit = { _, _ -> },
    onRedeem: (ChangeCartParam, ProductModel) -> Unit = { _, _ -> },
    onQuantityChange: (Int, LoyaltyItemUiModel) -> Unit = { _, _ -> },
    onDismiss: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 16.dp)
    ) {
        // Arrangement.End pushes the close button to the trailing edge. The button only calls
        // onDismiss, so closing the sheet is left to the caller.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            FloatingActionButton(
                onClick = { onDismiss() },
                modifier = Modifier
                    .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                    .size(40.dp, 40.dp),
                backgroundColor = Color.White
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // Modifier order matters here. The white 8dp-cornered background is drawn before the 16dp
        // padding, so it also covers the padded margin. The 16dp clip comes after the padding, so
        // it only clips the inner content.
        Surface(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .padding(16.dp)
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
            elevation = 6.dp
        ) {
            Column {
                Icon(
                    painter = painterResource(R.drawable.sheet_swipe_indicator),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 24.dp),
                    tint = Color.Cyan
                )
                Text(
                    text = stringResource(id = R.string.title_free_from_astro_club),
                    style = AppTheme.typography.headline
                )
                // The list items come from redeemProductItems, which receives the same cart state,
                // cap and callbacks that RedeemSection was given.
                LazyColumn {
                    redeemProductItems(
                        cartState,
                        maxQuantity,
                        onHeaderClick,
                        onQuantityChange,
                        onAddToCart,
                        onRedeem
                    )
                }
            }
        }
    }
}

/**
 * One reward row: image, name, then either a Redeem button or a quantity stepper, and the coin
 * price on the trailing side. While isSelected is true, the button is disabled and the stepper is
 * replaced by a shimmer placeholder.
 */
@Composable
fun ProductRedeemRow(
    selectedIndex: Int,
    uiModel: LoyaltyItemUiModel,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onHeaderClick: (LoyaltyItemUiModel) -> Unit = {},
    onQuantityChange: (ChangeCartParam, Boolean) -> Unit = { _, _ -> },
    onAddToCart: (ChangeCartParam) -> Unit = {}
) {
    // The local quantity resets to uiModel.cartQuantity whenever the model's hashCode changes.
    // Between such changes, user edits live only in this state.
    var quantity by remember(uiModel.hashCode()) { mutableStateOf(uiModel.cartQuantity) }
    // Keyed on quantity, this state is recreated with the current quantity on every change, so its
    // value always matches quantity at composition time.
    val displayedQuantity = remember(uiModel.hashCode(), quantity) { mutableStateOf(quantity) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onHeaderClick(uiModel) }
            .padding(vertical = 8.dp)
    ) {
        Box(modifier = Modifier.padding(horizontal = 8.dp)) {
            NetworkImage(uiModel.imageUrl, ContentScale.Fit, Modifier.size(40.dp))
        }
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .weight(1f)
        ) {
            Text(
                text = uiModel.productName,
                modifier = Modifier.padding(bottom = 4.dp),
                maxLines = 2,
                style = AppTheme.typography.itemTitle
            )
            // A quantity of zero or less shows the Redeem button; any positive quantity shows the
            // stepper.
            if (displayedQuantity.value <= 0) {
                AppButton(
                    text = stringResource(R.string.text_redeem),
                    style = ButtonStyle.Primary.Default,
                    modifier = Modifier.width(100.dp),
                    enabled = !isSelected && uiModel.status == "REDEEMABLE",
                    onClick = {
                        if (uiModel.status == "REDEEMABLE") {
                            // The first redemption always requests quantity 1. Bumping the local
                            // quantity afterwards makes the next composition show the stepper.
                            onAddToCart(ChangeCartParam(uiModel.productId, 1, true, uiModel.rewardId))
                            quantity += 1
                        }
                    }
                )
            } else {
                // Integer division: selectedIndex 250 with coinPrice 100 gives 2. A price of 0
                // avoids dividing by zero and lets selectedIndex itself be the count.
                val affordableQuantity =
                    if (uiModel.coinPrice > 0) selectedIndex / uiModel.coinPrice else selectedIndex
                // Capped by the redeem limit, the stock and what the coins still cover
                val maxQuantity =
                    listOf(uiModel.redeemLimit, uiModel.stock, quantity + affordableQuantity).min()
                Box(modifier = Modifier.width(100.dp)) {
                    if (isSelected) {
                        SkeletonBox(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .height(30.dp)
                                .width(100.dp)
                                .shimmer(null)
                                .background(AppColors.shimmerBase)
                        )
                    } else {
                        // The stepper reads quantity through a lambda, so it sees the latest local
                        // value.
                        AddToCartQuantityController(
                            modifier = Modifier.width(100.dp),
                            productId = uiModel.productId,
                            quantity = { quantity },
                            maxQuantity = maxQuantity,
                            isRedeemed = true,
                            onQuantityChange = { productId, newQuantity, isAddToCart, isIncrease ->
                                quantity = newQuantity ?: 0
                                if (!isIncrease || uiModel.status == "REDEEMABLE") {
                                    // The local quantity is updated before this check; a null new
                                    // quantity becomes 0 and brings back the Redeem button. The
                                    // change is forwarded only for decreases or while the status
                                    // is "REDEEMABLE".
                                    val param = ChangeCartParam(productId, newQuantity, true, uiModel.rewardId)
                                    // isAddToCart routes the change to onAddToCart. Any other
                                    // change goes to onQuantityChange together with its direction.
                                    if (isAddToCart) {
                                        onAddToCart(param)
                                    } else {
                                        onQuantityChange(param, isIncrease)
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
        // Trailing coin icon and price text; this part is shown the same way in both quantity
        // states.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.padding(horizontal = 4.dp)) {
                Image(
                    painter = painterResource(R.drawable.ic_astro_coin),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
            Text(
                text = uiModel.coinInfo,
                modifier = Modifier.padding(end = 8.dp),
                style = AppTheme.typography.caption
            )
        }
    }
}

/**
 * Shows redeemedCartItemsCount as plain text on an elevated, rounded surface.
 */
@Composable
fun RedeemTermsAndConditions(
    redeemedCartItemsCount: Int,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {}
) {
    Surface(
        modifier = modifier.padding(vertical = 16.dp),
        shape = RoundedCornerShape(Dimens.cornerRadius),
        elevation = 2.dp
    ) {
        // Only the text is clickable, so a tap on the surface's padding does not call onDismiss.
        Text(
            text = redeemedCartItemsCount.toString(),
            modifier = Modifier.clickable(onClick = onDismiss)
        )
    }
}
