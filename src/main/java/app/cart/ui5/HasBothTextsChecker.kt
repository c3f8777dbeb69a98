package app.cart.ui5

import app.customer.address.PromoWidgetUiModel

// True when both the title and the description are non-empty
internal class HasBothTextsChecker(
    private val content: PromoWidgetUiModel
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Whitespace-only text counts as non-empty here.
        return content.title.length > 0 && content.description.length > 0
    }
}
