/*
 * Builds the homepage floating button from four separately fetched values. The first is a bottom
 * margin parsed from a JSON remote-config string. The other three are an on/off toggle, a deeplink
 * and an image read from loyalty config entries. combine waits until every flow has emitted before
 * producing a merged model, which is published to tickerState only when the button is usable.
 */
package app.home.viewmodel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import logging.ErrorLogger
import app.customer.address.FloatingButtonModel
import org.json.JSONObject
import app.state.ProductListState

class FloatingButtonCampaignFetcher(private val viewModel: HomeViewModel2) {
    suspend fun fetchFloatingButtonCampaign() {
        val bottomMarginFlow = flow<Int> {
            val bottomMarginPercentage = viewModel.remoteConfig.getString("floatingIconHomepage")
            // A missing or malformed margin, or a failed emit, falls back to a zero margin
            try {
                val marginString = JSONObject(bottomMarginPercentage).getString("bottomPositionPercentage")
                // The percent sign is stripped before parsing, so "12%" becomes 12. A value such
                // as "12.5%" fails toInt and ends in the zero fallback.
                emit(marginString.replace("%", "").toInt())
            } catch (e: Exception) {
                ErrorLogger.logMessage("floating button: $e")
                emit(0)
            }
        }

        val isEnableFlow = flow<Boolean> {
            // Only the exact data value ACTIVE enables the button; a failed fetch or null data
            // gives false.
            emit(
                viewModel.loyaltyRepository.fetchConfig("CAMPAIGN_COUPON_FLOATING_ICON_TOGGLE")
                    .getOrNull()
                    ?.getData() == "ACTIVE"
            )
        }

        val deeplinkFlow = flow<String> {
            emit(
                viewModel.loyaltyRepository.fetchConfig("CAMPAIGN_COUPON_FLOATING_ICON_LINK")
                    .getOrNull()
                    ?.getData() ?: ""
            )
        }

        val imageFlow = flow<String> {
            emit(
                viewModel.loyaltyRepository.fetchConfig("CAMPAIGN_COUPON_FLOATING_ICON_IMAGE")
                    .getOrNull()
                    ?.getData() ?: ""
            )
        }


        combine(isEnableFlow, deeplinkFlow, imageFlow, bottomMarginFlow) { isEnable, deeplink, image, bottomMargin ->
            FloatingButtonModel(deeplink, image, bottomMargin, isEnable)
        }.collectLatest {
            // When this check fails nothing is written, so tickerState keeps whatever it held
            // before.
            if (it.isEnable && it.deeplink.isNotEmpty() && it.image.isNotEmpty()) {
                viewModel.tickerState.value = ProductListState.Success(
                    FloatingButtonModel(it.bottomMargin, 1, it.deeplink, it.image)
                )
            }
        }
    }
}
