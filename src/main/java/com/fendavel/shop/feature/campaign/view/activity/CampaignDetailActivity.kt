/*
 * Shows a campaign's products and a product detail overlay in Compose. The campaign id and promo
 * type from the intent go into the campaign view model before the content is set, and the fetch
 * starts after it. View-model flows are collected as state and drive the campaign screen plus the
 * container, divider and add-on sections from the product detail delegate. Cart and quantity
 * changes become a pending toast that is shown once and then cleared. Each resume refreshes the
 * detail and the payment methods.
 */
package com.fendavel.shop.feature.campaign.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import campaign.CampaignDetailViewModel
import campaign.CampaignProductViewModel
import campaignscreen.CampaignDetailScreen
import campaignstate.CampaignDetailState
import feature.FeatureProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import productdetail.DetailActionStyle
import productdetail.DetailSection
import productdetail.DetailSource
import productdetail.ProductDetailFeature
import productmodel.ProductDetail
import toast.AppToast
import util.Utils
import validator.AdditionalValidatorInfo

class CampaignDetailActivity : ComponentActivity() {
    private val campaignViewModel: CampaignDetailViewModel by viewModel()
    private val promoViewModel: CampaignProductViewModel by viewModel()

    private val service: FeatureProvider by inject()
    /**
     * This runs when the activity is constructed, because the initializer reads service at once,
     * so the provider must be resolvable before onCreate.
     */
    private val detailDelegate = service.get(ProductDetailFeature::class).detailDelegate()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extras at all, the id falls back to DEFAULT_VALUE.
        campaignViewModel.flexyId.postValue(intent.extras?.getInt("flexy_campaign_id") ?: DEFAULT_VALUE)
        // A missing promo_type becomes an empty string, which never equals "INSTANT" in the
        // divider check below.
        campaignViewModel.promoName.postValue(intent.extras?.getString("promo_type").orEmpty())

        setContent {
            val campaignState = campaignViewModel.state.collectAsStateWithLifecycle()
            // This starts as Loading until the flow emits. Unlike the other flows here, it is
            // collected without lifecycle awareness.
            val detailState = campaignViewModel.detailState.collectAsState(initial = CampaignDetailState.Loading)
            val flagPromo = promoViewModel.flagPromo.collectAsStateWithLifecycle()
            val validatorState = campaignViewModel.validatorState.collectAsStateWithLifecycle()
            val favoritesState = campaignViewModel.favoritesState.collectAsStateWithLifecycle()

            var isSelected by remember { mutableStateOf(false) }
            // The lambda is remembered so it keeps one identity across recompositions while still
            // clearing isSelected.
            val onDismiss: () -> Unit = remember { { isSelected = false } }

            // This holds the bottom bar height reported by onBottomBarMeasured. It pads the detail
            // container only while flagPromo is true.
            val scrollPadding = remember { mutableStateOf(0.dp) }

            val keyboardController = LocalSoftwareKeyboardController.current
            // Keyed on the flag, so it reruns on each change and hides the keyboard only when the
            // flag turns true.
            LaunchedEffect(flagPromo.value) {
                if (flagPromo.value) {
                    keyboardController?.hide()
                }
            }

            // Pending promo quota message: (show, text)
            val promoMessage = remember { mutableStateOf<Pair<Boolean, String?>>(false to "") }
            // After showing, the message is reset, so the next recomposition skips it. For
            // example, 5 items with 3 available gives (true, the max-3 text), which shows once and
            // then becomes (false, "").
            if (promoMessage.value.first == true && !promoMessage.value.second.isNullOrBlank()) {
                AppToast.Show(promoMessage.value.second ?: "", 1, PaddingValues(bottom = 180.dp))
                promoMessage.value = false to ""
            }

            val products = campaignState.value.collectAsLazyPagingItems()

            CampaignDetailScreen(
                products = products,
                detailState = detailState.value,
                isSelected = isSelected,
                onDismiss = onDismiss,
                onBackClick = { finish() },
                onAddToCart = { validatorInfo, quantity ->
                    promoMessage.value = buildPromoMessage(validatorInfo, quantity)
                },
                onUpdateQuantity = { validatorInfo, quantity ->
                    promoMessage.value = buildPromoMessage(validatorInfo, quantity)
                },
                onRefresh = { campaignViewModel.getListPaymentMethod() },
                onBottomBarMeasured = { scrollPadding.value = it }
            )

            // Before the flow emits, this is an empty ProductDetail.
            val offerValue = promoViewModel.configurationFlexy.collectAsStateWithLifecycle(initialValue = ProductDetail())

            // Instant products are served from the address's instant warehouse
            val paddingValue = if (promoViewModel.configurationFlexy.value?.isInstant() == true) {
                // With no selected address, either branch yields 0.
                promoViewModel.addressRepository.selectedAddress()?.locationId ?: 0
            } else {
                promoViewModel.addressRepository.selectedAddress()?.locationMegahubId ?: 0
            }

            // The bottom padding equals the measured bar height only while flagPromo is true,
            // matching the scrollPadding rule above.
            detailDelegate.Container(
                DetailSource.Campaign(),
                Modifier.padding(bottom = if (flagPromo.value) scrollPadding.value else 0.dp),
                paddingValue,
                offerValue.value,
                { finish() },
                { isSelected = true },
                flagPromo.value,
                { isSelected = false },
                true,
                scrollPadding.value,
                "",
                "",
                DetailActionStyle.Default
            )
            detailDelegate.Divider(
                Modifier,
                DetailSection.Campaign,
                campaignViewModel.promoName.value != "INSTANT",
                validatorState.value,
                { onDismiss() }
            )
            detailDelegate.AddOnSection(
                Modifier,
                DetailSection.Campaign,
                favoritesState.value,
                { onDismiss() }
            )
        }

        // The fetch comes after the id and promo name are posted, so it can read them.
        campaignViewModel.fetchCampaignDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        Utils.hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        Utils.showKeyboard(this)
        // This also runs on the first resume after onCreate, so the detail is requested by both
        // fetchCampaignDetail and refreshDetail at start.
        campaignViewModel.refreshDetail()
        campaignViewModel.getListPaymentMethod()
    }

    /**
     * Checks are ordered, and zero is tested first. Available 0 gives the quota-exhausted message.
     * Available 2 with quantity 5 gives the "maks. 2" message. Available 5 with quantity 3 gives
     * false to "", which the show check skips.
     */
    private fun buildPromoMessage(
        additionalValidatorInfo: AdditionalValidatorInfo,
        qtyCartItem: Int
    ): Pair<Boolean, String> {
        return when {
            additionalValidatorInfo.flexyPromoQtyAvailable == 0 ->
                true to "Kuota promo habis, kamu menambah ke keranjang dengan harga normal"

            additionalValidatorInfo.flexyPromoQtyAvailable < qtyCartItem ->
                true to "Pembelian maks. " +
                    "${additionalValidatorInfo.flexyPromoQtyAvailable} " +
                    "dengan harga promo. Selebihnya harga normal ya"

            else ->
                false to ""
        }
    }

    companion object {
        /**
         * This is the fallback campaign id when the intent carries no extras.
         */
        const val DEFAULT_VALUE = 0
    }
}
