/*
 * Appends a product intent for parsedId, built by the banner state's modifier with the owner's
 * context.
 */
package app.guest.nav

import m3.x0_2
import app.banner2.BannerState

internal class AddParsedIdIntentAction(
    private val intents: x0_2,
    private val owner: PinTitleCoroutine,
    private val parsedId: String,
) : (BannerState) -> Unit {
    override fun invoke(state: BannerState) {
        intents.X += state.modifier.productIntent(
            context = owner.context,
            productId = parsedId.toInt(),
            defaultSyntax = false
        )
    }
}
