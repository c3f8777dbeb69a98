/*
 * Handles a promo widget click on the super home in two steps. The first step saves a
 * WebViewFeatureModel with the session's customer id, the widget title, the address's hub id and
 * the user id. The second step builds a click_component event from the click label, formatted for
 * the current locale, and the widget position. It tracks that event and then calls onComplete.
 */
package app.home.viewmodel

import analytics.CommonPropertyModel
import app.analytics.events.ClickComponentEvent
import com.fendavel.shop.core.network.model.WebViewFeatureModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locale.AppLocale
import text.formatFor
import util.orZero

class SavePromoWidgetDataCoroutine(
    private val viewModel: app.home.viewmodel.SuperHomeViewModel,
    private val title: String,
    private val position: Int,
    private val clickLabel: String,
    private val onComplete: () -> Unit
) {
    internal suspend operator fun invoke() {
        val custifyModel = WebViewFeatureModel(
            viewModel.userSession.customerId,
            title,
            "",
            "",
            viewModel.userSession.currentAddress?.locationMegahubId.orZero()
                .toString(),
            viewModel.userSession.userId,
            false
        )

        viewModel.userSession.saveWebViewFeatureModel(custifyModel)

        // The click step and onComplete run on the main dispatcher, and only after the feature
        // model has been saved.
        withContext(Dispatchers.Main) {
            SavePromoWidgetDataClickCoroutine(
                viewModel = viewModel,
                position = position,
                clickLabel = clickLabel,
                onComplete = onComplete
            ).invoke()
        }
    }

    class SavePromoWidgetDataClickCoroutine(
        private val viewModel: app.home.viewmodel.SuperHomeViewModel,
        private val position: Int,
        private val clickLabel: String,
        private val onComplete: () -> Unit
    ) {
        internal operator fun invoke() {
            // The event and the saved model both take the hub id through the same orZero
            // expression, so their values agree.
            val propertyModel = CommonPropertyModel(
                "click_component",
                "homepage",
                "click widget - ${clickLabel.formatFor(AppLocale.current().toLocale())}",
                position.toString(),
                viewModel.userSession.currentAddress?.locationMegahubId.orZero(),
                "homepage",
                viewModel.userSession.userId.toInt()
            )

            viewModel.homeAnalytics.tracker.trackEvent(
                "click_component",
                properties = ClickComponentEvent(propertyModel)
            )

            // onComplete is called last, so it runs only if building and tracking the event did
            // not throw.
            onComplete.invoke()
        }
    }
}
