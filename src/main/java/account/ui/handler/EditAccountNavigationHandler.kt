package account.ui.handler

import account.navigation.Provider
import com.fendavel.shop.feature.account.view.activity.EditAccountActivity
import kotlin.jvm.functions.Function1

class EditAccountNavigationHandler(
    private val activity: EditAccountActivity
) : Function1<Provider, Unit> {
    /**
     * Opens the guest home through the event's router; no result comes back here.
     */
    override fun invoke(event: Provider) {
        val result = event.getResult()
        val intent = result.guestMainIntent(activity)
        activity.startActivity(intent)
    }
}
