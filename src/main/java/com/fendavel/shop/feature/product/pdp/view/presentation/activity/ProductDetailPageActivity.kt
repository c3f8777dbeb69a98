package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.product.screenshot.FlashSaleReceiver
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.campaign.ui.JaminanBelanjaBottomSheet
import app.campaign.ui.VoucherPager
import app.campaign.ui.VoucherTermConditionBottomSheet
import app.campaign.ui.drawVariantPicker
import app.fenmerix.SkeletonScreen
import app.fenmerix.TopBarWithBack
import app.kitchen.modifier.ModifierEvent
import app.kitchen.modifier.SelectedModifier
import app.kitchen.modifier.VelviVelBottomSheetUiState
import app.velvivel.viewmodel.ProductModifierViewModel
import kitchen.modifier.VelviVelBottomSheetState
import app.pdp.viewmodel.CampaignViewModel
import app.pdp.viewmodel.ProductDetailPageViewModel
import app.pdp.viewmodel.SimilarProductViewModel
import app.cart.products.SimilarProductsSection
import app.product.mapper.toProductUiModel
import app.shop.util.ShopUtils
import app.state4.ProductsState
import androidx.paging.compose.collectAsLazyPagingItems
import portal.PortalNavigator
import app.pdp.viewmodel.SubmitFavoriteCoroutine
import app.pdp.viewmodel.VoucherTermConditionCoroutine
import app.product.ui.ProductUiModel
import app.state4.CartState
import app.state4.PdpState
import app.state4.ProductListState
import app.state4.TitleState
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.model.toCartDataModel
import app.state4.BottomSheetState
import app.state4.DataState
import app.state4.VoucherTermConditionBottomSheetState
import app.status.EventStatus
import button.AppButton
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.model.PdpDataModel
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.UserSession
import theme.AppTheme
import theme.ThemeAccess
import util.formatPrice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The product page: the product of the "productId" extra (from the product-detail deep link and
 * every product card) with its price, added to the cart and kept as a favourite from here. The
 * product, its variants and the cart go through [ProductDetailPageViewModel].
 */
class ProductDetailPageActivity : ComponentActivity() {

    val productDetailViewModel: ProductDetailPageViewModel by viewModel()
    private val userSession: UserSession by inject()
    val flashSaleViewModel: CampaignViewModel by viewModel()
    /** Reloads the flash sale when its reminder goes off (the sale starts) while the page is on screen. */
    val flashSaleReceiver = FlashSaleReceiver(this)
    private val modifierViewModel: ProductModifierViewModel by viewModel()
    /** The products of the product's category, shown under it as its similar products. */
    val similarProductViewModel: SimilarProductViewModel by viewModel()
    val navigator: PortalNavigator by inject()
    /** The categories of the product shown; "see all" of its similar products opens the first. */
    var similarCategoryIds: List<Int> = emptyList()

    /** The product shown: the intent's, then the variant chosen on the page. */
    private val shownProductId = mutableStateOf(0)
    val productId: Int get() = shownProductId.value
    val isSuperProduct: Boolean get() = intent.getBooleanExtra("isSuper", false)

    private val isFavorite = mutableStateOf(false)
    private val guaranteeSheet = mutableStateOf<BottomSheetState>(BottomSheetState.Hidden)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shownProductId.value = intent.getIntExtra("productId", 0)
        productDetailViewModel.isLoggedIn.value = userSession.isLoggedIn()
        productDetailViewModel.getBottomBarInfo(isSuperProduct)
        productDetailViewModel.getProductDetail(productId, true)
        lifecycleScope.launch { productDetailViewModel.pdpState.collect(::onPdpState) }
        productDetailViewModel.cartErrorState.observe(this) {
            if (it is TitleState.Title) Toast.makeText(this, it.title, Toast.LENGTH_LONG).show()
            if (it is TitleState.Subtitle) Toast.makeText(this, it.subtitle, Toast.LENGTH_SHORT).show()
        }
        setContent {
            AppTheme {
                Scaffold(
                    topBar = {
                        TopBarWithBack(title = "", showBackButton = true, backButtonEvent = { onBackPressedDispatcher.onBackPressed() })
                    }
                ) { padding ->
                    val loaded = (productDetailViewModel.pdpState.collectAsState().value as? PdpState.Loaded)?.pdpDataModel
                    val sale = flashSaleViewModel.stateLiveData.observeAsState()
                    val modifiers = modifierViewModel.productState.collectAsState()
                    if (loaded == null) SkeletonScreen() else ProductContent(loaded, sale.value, modifiers.value, Modifier.padding(padding))
                    // The freshness guarantee's terms; their detail link opens the guarantee's web page.
                    JaminanBelanjaBottomSheet(
                        state = guaranteeSheet.value,
                        onDismiss = { guaranteeSheet.value = BottomSheetState.Hidden },
                        onSecondaryAction = OpenGuaranteeWebPageAction(this@ProductDetailPageActivity),
                    )
                    VoucherTermConditionBottomSheet(
                        state = productDetailViewModel.navigationEvent.observeAsState(VoucherTermConditionBottomSheetState()).value,
                        onDismissBottomSheet = { lifecycleScope.launch { VoucherTermConditionCoroutine(null, productDetailViewModel, false)() } },
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ContextCompat.registerReceiver(this, flashSaleReceiver, IntentFilter("com.fendavel.shop.flashSale"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        // The receiver unregisters itself once it has handled a broadcast.
        runCatching { unregisterReceiver(flashSaleReceiver) }
        super.onStop()
    }

    /**
     * A loaded product brings its modifiers and its flash sale (the campaign block); a product the shop does not have
     * is told and the page left.
     */
    private fun onPdpState(state: PdpState) {
        when (state) {
            is PdpState.Loaded -> {
                isFavorite.value = state.pdpDataModel.productFavorite
                similarCategoryIds = state.pdpDataModel.categories
                similarCategoryIds.firstOrNull()?.let { similarProductViewModel.getSimilarProductList(it, isSuperProduct) }
                flashSaleViewModel.getFlashSaleDetail(productId, isSuperProduct)
                modifierViewModel.initialData(isSuperProduct, VelviVelBottomSheetState(productId = productId))
            }
            is PdpState.Error -> {
                Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                finish()
            }
            else -> Unit
        }
    }

    /** The product's variants: its siblings as the view model loaded them (none leaves the picker out). */
    private fun variantsOf(state: ProductListState) = ((state as? ProductListState.Loaded)?.products.orEmpty()).toPersistentList()

    /** How many of the product the cart holds, as the view model's cart shows it. */
    private fun quantityIn(cart: CartState?) =
        (cart as? CartState.Loaded)?.cartData?.cartItems?.firstOrNull { it.productId == productId }?.quantity ?: 0

    /** Shows the sibling product that carries variant [variantId]; its cart quantity is counted afresh. */
    fun selectVariant(variantId: Int) {
        val sibling = variantsOf(productDetailViewModel.variantSiblingsFlow.value).firstOrNull { s -> s.variantItems.any { it.variantId == variantId } } ?: return
        if (sibling.productId == productId) return
        shownProductId.value = sibling.productId
        productDetailViewModel.getProductDetail(productId, true)
    }

    /**
     * One more of the product, with the modifiers chosen, into the cart; the page then shows how many the cart holds,
     * or why it was refused. A product whose required modifiers are not all chosen is not added.
     */
    fun addToCart() {
        val chosen = modifierViewModel.productState.value
        if (chosen.modifierStock.isNotEmpty() && !chosen.isRequiredModifierSelected) {
            Toast.makeText(this, R.string.pdp_modifier_choose, Toast.LENGTH_LONG).show()
            return
        }
        val pdp = (productDetailViewModel.pdpState.value as? PdpState.Loaded)?.pdpDataModel ?: return
        val modifierVariantIds = chosen.selectedModifier.map { it.modifierVariant.id }
        val param = ChangeCartParam(productId = productId, productQuantity = 1, isSuper = isSuperProduct, modifierVariantIds = modifierVariantIds)
        val weight = ProductWeightDataModel(productId, 1, null, pdp.productWeight, pdp.productLength, pdp.productWidth, pdp.productHeight)
        val add = HandleCart.AddCart(param, weight, productDetailViewModel.discountThresholdsView.value)
        val cart = (productDetailViewModel.cartState.value as? CartState.Loaded)?.cartData?.cartItems.orEmpty().map { it.toCartDataModel() }
        if (isSuperProduct) productDetailViewModel.updateSuperCart(add, cart, ProductUiModel(productId = productId), null)
        else productDetailViewModel.updateCart(add, cart, ProductUiModel(productId = productId), null, false)
    }

    /** Keeps the product among the favourites, or drops it when it is one already; the view model tells how it went. */
    fun favoriteIconClick(favorite: Boolean) = lifecycleScope.launch {
        SubmitFavoriteCoroutine(productDetailViewModel, FavoriteRequest(productId, !favorite))()
        if (productDetailViewModel.cartErrorState.value is TitleState.Subtitle) isFavorite.value = !favorite
    }

    @Composable
    private fun ProductContent(pdp: PdpDataModel, sale: DataState?, modifiers: VelviVelBottomSheetUiState, modifier: Modifier) {
        Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(pdp.productName, style = ThemeAccess.typography.body)
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // A discount price, when there is one, is the price the cart charges.
                val price = if (pdp.productDiscountPrice > 0.0) pdp.productDiscountPrice else pdp.productPrice
                Text(formatPrice(price), Modifier.weight(1f), style = ThemeAccess.typography.heading)
                val favorite = isFavorite.value
                Icon(
                    painterResource(if (favorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_outline),
                    contentDescription = stringResource(if (favorite) R.string.pdp_favorite_remove else R.string.pdp_favorite_add),
                    modifier = Modifier.padding(end = 14.dp).clickable { favoriteIconClick(favorite) }
                )
                AppButton(onClick = { addToCart() }, text = stringResource(R.string.add_to_cart))
            }
            val variants = variantsOf(productDetailViewModel.variantSiblingsFlow.collectAsState().value)
            val quantity = quantityIn(productDetailViewModel.cartState.observeAsState().value)
            drawVariantPicker(
                selectedVariantMasterId = variants.firstOrNull { it.productId == productId }?.variantItems?.firstOrNull()?.variantId,
                variants = variants,
                onVariantSelect = ::selectVariant,
            )
            if (quantity > 0) Text(stringResource(R.string.pdp_in_cart, quantity), Modifier.padding(top = 8.dp))
            ModifierSection(modifiers)
            FlashSaleBlock(sale, pdp)
            val vouchers = pdp.vouchers.orEmpty()
            if (vouchers.isNotEmpty()) {
                VoucherPager(Modifier.padding(top = 16.dp), vouchers.toPersistentList(), VoucherSelectHandler(this@ProductDetailPageActivity))
            }
            Text(pdp.productDescription, Modifier.padding(top = 16.dp))
            Text(
                stringResource(R.string.pdp_freshness),
                Modifier.padding(top = 16.dp).clickable { guaranteeSheet.value = BottomSheetState.Shown("") },
                style = ThemeAccess.typography.body
            )
            SimilarProducts()
        }
    }

    /**
     * The other products of the product's category (none: no section): a card opens its product, "see all" opens
     * them on their own page.
     */
    @Composable
    private fun SimilarProducts() {
        val state = similarProductViewModel.similarProduct.collectAsState().value as? ProductsState.Success ?: return
        val items = state.products.collectAsLazyPagingItems()
        val products = items.itemSnapshotList.items.filter { it.productId != productId }.map { it.toProductUiModel() }
        if (products.isEmpty()) return
        SimilarProductsSection(
            modifier = Modifier.padding(top = 16.dp),
            products = products.toPersistentList(),
            onGrammation = { id, label, _, _ -> startActivity(ShopUtils().createIntentWithSource(this, id, label, isSuperProduct)) },
            onSeeAllClick = { SeeMoreClickFunction(this)() },
        )
    }

    /**
     * The product's flash sale, as the campaign view model loaded it: its price and discount, when it starts or
     * ends, and how many one customer may buy. Like the first commit's page it shows while the sale has quota left,
     * and not once the sale is over.
     */
    @Composable
    private fun FlashSaleBlock(state: DataState?, pdp: PdpDataModel) {
        val sale = (state as? DataState.Loaded)?.data?.flashSalePdpData?.flashSale?.firstOrNull() ?: return
        if (sale.quota.usedQuota >= sale.quota.totalQuota) return
        val status = flashSaleViewModel.getSaleStatus(sale.startTime, sale.endTime, sale.serverTime)
        if (status == EventStatus.FINISH) return
        val time = SimpleDateFormat("HH:mm", Locale.US).format(Date(if (status == EventStatus.UP_COMING) sale.startTime else sale.endTime))
        Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(
                stringResource(R.string.pdp_flash_sale_price, formatPrice(sale.finalPrice), sale.discountPercentage),
                style = ThemeAccess.typography.heading
            )
            Text(stringResource(if (status == EventStatus.UP_COMING) R.string.pdp_flash_sale_starts else R.string.pdp_flash_sale_ends, time))
            Text(stringResource(R.string.pdp_flash_sale_limit, CampaignViewModel.calcMaxPurchase(sale.quota, pdp.productStock.toInt())))
        }
    }

    /**
     * The product's modifiers, group by group (a required one says so): a tap chooses an option, one per group, and
     * a tap on the chosen one drops it; the price with the options chosen follows.
     */
    @Composable
    private fun ModifierSection(state: VelviVelBottomSheetUiState) {
        if (state.modifierStock.isEmpty()) return
        state.modifierStock.forEach { stock ->
            Text(
                if (stock.isRequired) stringResource(R.string.pdp_modifier_required, stock.name) else stock.name,
                Modifier.padding(top = 16.dp), style = ThemeAccess.typography.body
            )
            stock.modifierVariants.forEach { variant ->
                val option = SelectedModifier(stock.id, variant)
                val isChosen = option in state.selectedModifier
                Text(
                    (if (isChosen) "✓ " else "") + variant.name + " +" + formatPrice(variant.priceChange),
                    Modifier.fillMaxWidth().padding(top = 8.dp).clickable {
                        modifierViewModel.updateSelectedModifier(if (isChosen) ModifierEvent.Retry else ModifierEvent.Confirm, option)
                    }
                )
            }
        }
        Text(stringResource(R.string.pdp_modifier_total, formatPrice(state.finalPrice)), Modifier.padding(top = 8.dp))
    }
}
