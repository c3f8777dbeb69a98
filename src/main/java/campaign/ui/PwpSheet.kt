/*
 * Builds a sheet that lists campaign products, each with a quantity stepper, plus the cards and
 * empty state those lists use. PwpSheetContent collects the product list state from PwpViewModel
 * and, once it is non-null, passes it down with the cart, the campaign response and the callbacks
 * through PwpItemHeader and PwpItemContainer to productListItems inside a LazyColumn.
 * PwpSingleItemContent draws one product card. It matches the product by productId in both the
 * response and the cart, then shows either a lock or a stepper, and turns stepper changes into
 * onChangeCart calls. ProductNotAvailable is a standalone empty-state block.
 */
package campaign.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpResponse
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.cart.network.param.ChangeCartParamAnalytics
import com.fendavel.shop.data.cart.network.param.ChangeParamType
import com.fendavel.shop.data.product.model.ProductDataModel
import app.cart.model.CartUIModel
import app.cart.presentation.ProductListState
import app.cart.presentation.PwpViewModel
import designsystem.QuantityStepper
import designsystem.SheetContainer
import app.activitysheet.StyledText
import palette.Palette
import theme.ThemeAccess
import util.formatPrice
import kotlinx.coroutines.delay
import org.koin.androidx.compose.getViewModel

/**
 * Empty-state block that stacks an image, a title and a description, each stretched to the full
 * width and centred. It holds no state and takes only a modifier, so the caller decides where it
 * sits.
 */
@Composable
fun ProductNotAvailable(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Image(
            painter = painterResource(id = R.drawable.empty_box),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.text_product_not_available),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccess.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.semiboldLabel
        )
        Text(
            text = stringResource(id = R.string.text_product_not_available_desc),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccess.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.regularLabel
        )
    }
}

/**
 * Lazy list that composes only the rows in view. State, cart, content, response and callbacks all
 * pass through unchanged to productListItems. This function adds only top padding, the background
 * and 16dp gaps between rows to the caller's modifier.
 */
@Composable
fun PwpItemContainer(
    modifier: Modifier = Modifier,
    state: ProductListState = ProductListState.Initial,
    cart: CartUIModel = CartUIModel(),
    content: Content = Content(),
    response: PwpResponse = PwpResponse(),
    onChangeCart: (String, ChangeCartParam, ProductWeightDataModel, Boolean, ChangeCartParamAnalytics) -> Unit = { _, _, _, _, _ -> },
    onProductChange: (Int, ProductDataModel, Content) -> Unit = { _, _, _ -> },
    onToggle: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
){
    LazyColumn(
        modifier = modifier
            .padding(top = 8.dp, bottom = 0.dp, start = 0.dp, end = 0.dp)
            .fillMaxWidth()
            .background(Palette.background),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The LazyColumn content lambda is not composable, so productListItems runs in the list's
        // item scope. The rows it declares are composed lazily as they scroll into view.
        productListItems(
            state = state,
            response = response,
            cart = cart,
            content = content,
            onChangeCart = onChangeCart,
            onToggle = onToggle,
            onProductChange = onProductChange
        )
    }
}

/**
 * Titled wrapper that puts a label and a medium spacer above PwpItemContainer and forwards state,
 * cart, content, response and the three callbacks to it.
 */
@Composable
fun PwpItemHeader(
    modifier: Modifier = Modifier,
    content: Content = Content(),
    cart: CartUIModel = CartUIModel(),
    response: PwpResponse = PwpResponse(),
    state: ProductListState = ProductListState.Initial,
    onChangeCart: (String, ChangeCartParam, ProductWeightDataModel, Boolean, ChangeCartParamAnalytics) -> Unit = { _, _, _, _, _ -> },
    onProductChange: (Int, ProductDataModel, Content) -> Unit = { _, _, _ -> },
    onToggle: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
) {
    Column(Modifier.fillMaxSize()) {
        Text(
            text = stringResource(R.string.text_tebus_murah),
            color = ThemeAccess.colors.textPrimary,
            style = ThemeAccess.typography.semiboldLabel,
        )

        Spacer(modifier = Modifier.height(ThemeAccess.spacing.medium))

        PwpItemContainer(
            state = state,
            cart = cart,
            content = content,
            response = response,
            onChangeCart = onChangeCart,
            onProductChange = onProductChange,
            onToggle = onToggle
        )
    }
}

/**
 * Entry point for the sheet. The list state comes from the PwpViewModel resolved through Koin,
 * while the cart, response and callbacks come from the caller. pwpContent is handed to the header
 * as its content.
 */
@Composable
fun PwpSheetContent(
    pwpContent: Content,
    cart: CartUIModel = CartUIModel(),
    onClose: () -> Unit = {},
    response: PwpResponse = PwpResponse(),
    onChangeCart: (String, ChangeCartParam, ProductWeightDataModel, Boolean, ChangeCartParamAnalytics) -> Unit = { _, _, _, _, _ -> },
    onProductChange: (Int, ProductDataModel, Content) -> Unit = { _, _, _ -> },
    onToggle: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
) {
    // Koin's getViewModel returns the view model tied to the current owner, so recompositions keep
    // reading the same productListState flow.
    val viewModel: PwpViewModel = getViewModel()
    val productListState by viewModel.productListState.collectAsState()

    SheetContainer(onClose = onClose) {
        // Copied into a local val so the null check can smart-cast, since a delegated property
        // cannot be smart-cast. Until the flow emits a non-null state, the sheet shows only its
        // container.
        val state = productListState
        if (state != null) {
            PwpItemHeader(
                content = pwpContent,
                cart = cart,
                response = response,
                state = state,
                onChangeCart = onChangeCart,
                onProductChange = onProductChange,
                onToggle = onToggle
            )
        }
    }
}

/**
 * Card for one campaign product with a status line below it. Whether the stepper appears depends
 * on the cart entry and on eligibility in the response. The stepper reads its quantity from the
 * cart and its active flag from isSelected, which only the effect at the end sets.
 */
@Composable
fun PwpSingleItemContent(
    modifier: Modifier = Modifier,
    response: PwpResponse = PwpResponse(),
    cart: CartUIModel = CartUIModel(),
    content: Content = Content(),
    onChangeCart: (
        pwpType: String,
        params: ChangeCartParam,
        productWeightDataModel: ProductWeightDataModel,
        isDecrease: Boolean,
        changeCartParamAnalytics: ChangeCartParamAnalytics,
    ) -> Unit = {_,_,_,_,_ ->
    },
) {
    // Entries for this product in the campaign response and in the cart
    val selectedContent = response.data.content?.firstOrNull { it.productId == content.productId }
    // Null when the cart has no pwpProducts or none match. A null entry then counts as quantity 0,
    // both for the stepper and as the baseline of the decrease check.
    val cartItem = cart.pwpProducts?.firstOrNull { it.productId == content.productId }
    // Starts false each time the card enters composition. Only the LaunchedEffect below changes
    // it.
    var isSelected by remember { mutableStateOf(false) }

    Column {
        Column(
            modifier = modifier
                .border(1.dp, ThemeAccess.colors.border, RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .clickable { }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp)
            ) {
                AsyncImage(
                    model = content.imageUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.CenterVertically)
                )

                // weight(1f) gives the name and prices whatever width is left after the image and
                // the trailing lock or stepper. A long name is then cut with an ellipsis instead
                // of pushing those items out.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = ThemeAccess.spacing.small)
                        .align(Alignment.CenterVertically)
                ) {
                    Text(
                        text = content.productName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        color = ThemeAccess.colors.textDefault,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccess.typography.regularSubhead
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp, top = 6.dp, end = 8.dp, bottom = ThemeAccess.spacing.small)
                    ) {
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(RoundedCornerShape(4.dp))
                                .background(Palette.badge)
                                .align(Alignment.CenterVertically)
                        ) {
                            // discountPercentage is printed as is with a percent sign appended, so
                            // 15 shows as 15%.
                            Text(
                                text = "${content.discountPercentage}%",
                                modifier = Modifier.padding(horizontal = 2.dp, vertical = 1.dp),
                                color = Palette.background,
                                style = ThemeAccess.typography.boldCaption
                            )
                        }

                        // Original price drawn with a line through it, next to the discounted
                        // price that follows.
                        StyledText(
                            text = content.originalPrice,
                            style = ThemeAccess.typography.regularHint.copy(textDecoration = TextDecoration.LineThrough),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 6.dp),
                            color = ThemeAccess.colors.textStrikethrough
                        )

                        Text(
                            text = content.discountedPrice,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 4.dp),
                            color = ThemeAccess.colors.textPrice,
                            style = ThemeAccess.typography.semiboldSubhead
                        )
                    }
                }

                // Shows the lock when the product is not in the cart and its response entry is
                // missing or not eligible. For example, cartItem null with isEligible false or
                // null gives the lock. A product already in the cart gets the stepper even if
                // isEligible is false.
                if (cartItem == null && selectedContent?.isEligible != true) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_lock),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                } else {
                    // Bounds the stepper to 30 to 40dp high and 50 to 92dp wide so it keeps the
                    // row height close to the image.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .heightIn(min = 30.dp, max = 40.dp)
                            .widthIn(min = 50.dp, max = 92.dp)
                    ) {
                        // The lowest of the product's quantity limits caps the stepper
                        val limits = listOfNotNull(
                            content.maxQuantity,
                            content.remainingQuantity,
                            content.stockQuantity,
                            content.maxOrderQuantity,
                            content.quotaQuantity,
                            content.maxCartQuantity,
                            content.maxDailyQuantity
                        ).sorted()
                        // Takes the smallest non-null limit after sorting. For example,
                        // stockQuantity 3 and maxQuantity 5 with the rest null give a cap of 3.
                        // When every limit is null the cap is 0.
                        val maxQuantity = limits.firstOrNull() ?: 0

                        // Each stepper change becomes one onChangeCart call, and the stepper's
                        // fourth argument is ignored. The type name is ADD when the stepper
                        // reports an addition, otherwise EDIT. The cart param and the analytics
                        // share productId, quantity, cart location and campaign, and the weight
                        // model is a default instance. The decrease flag compares the new quantity
                        // with the cart's: cart 2 and new 1 gives true, new 3 gives false.
                        QuantityStepper(
                            productId = content.productId,
                            quantity = { cartItem?.quantity ?: 0 },
                            maxQuantity = maxQuantity,
                            isActive = isSelected,
                            onQuantityChange = { productId, quantity, isAdd, _ ->
                                onChangeCart(
                                    (if (isAdd) ChangeParamType.ADD else ChangeParamType.EDIT).name,
                                    ChangeCartParam(
                                        productId = productId,
                                        quantity = quantity,
                                        locationId = cart.locationId,
                                        campaignId = content.campaignId
                                    ),
                                    ProductWeightDataModel(),
                                    quantity < (cartItem?.quantity ?: 0),
                                    ChangeCartParamAnalytics(
                                        productId = productId,
                                        quantity = quantity,
                                        locationId = cart.locationId,
                                        campaignId = content.campaignId,
                                        brandId = content.brandId,
                                        productName = content.productName,
                                        productPrice = content.productPrice.toString(),
                                        categoryId = content.categoryId,
                                        categoryName = content.categoryName
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }

        // Small gap between the bordered card and the status line below it.
        Spacer(modifier = Modifier.height(ThemeAccess.spacing.small))

        Row(modifier = Modifier.fillMaxWidth()) {
            // Uses the same condition as the lock above, so the status line always agrees with
            // whether the lock or the stepper is shown.
            if (cartItem == null && selectedContent?.isEligible != true) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = ThemeAccess.colors.textTertiary)) {
                            // Minimum purchase amount formatted by formatPrice, with a trailing
                            // space so the second styled span does not run into it.
                            append("Min. belanja " + formatPrice(content.minimumPurchase) + " ")
                        }
                        withStyle(SpanStyle(color = ThemeAccess.colors.textSuccess)) {
                            // Second span in the success colour, shown on the same line after the
                            // minimum purchase text. The whole text wraps to at most two lines.
                            append(stringResource(R.string.text_recomendation_product))
                        }
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ThemeAccess.typography.regularCaption
                )
            } else {
                // Check mark and eligible text appear whenever the stepper is shown, including for
                // a product in the cart that is no longer eligible.
                Image(
                    painter = painterResource(id = R.drawable.ic_correct),
                    contentDescription = ""
                )
                Text(
                    text = stringResource(R.string.text_pwp_eligible),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.CenterVertically),
                    color = ThemeAccess.colors.textSuccess,
                    style = ThemeAccess.typography.regularCaption
                )
            }
        }

        // An eligible product that is not yet in the cart gets selected after a short delay
        LaunchedEffect(selectedContent, cartItem) {
            // Keyed on both values, so any change restarts the effect and cancels a pending delay.
            // If the product reaches the cart within that second, the else branch runs and
            // isSelected stays false.
            if (selectedContent?.isEligible == true && cartItem == null) {
                // delay takes milliseconds, so the stepper becomes active one second after an
                // eligible, not-in-cart state is seen.
                delay(1000)
                isSelected = true
            } else {
                // Every other case, including a product already in the cart or an entry missing
                // from the response, clears the selection at once.
                isSelected = false
            }
        }
    }
}
