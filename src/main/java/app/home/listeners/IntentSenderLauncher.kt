/*
 * Forwards each intent sender request to the activity's own intent sender launcher, so the launch
 * can be passed around as a plain function.
 */
package app.home.listeners

import androidx.activity.result.IntentSenderRequest
import com.fendavel.shop.feature.home.view.activity.CustomerHomeContainerActivity

internal class IntentSenderLauncher(
    private val activity: CustomerHomeContainerActivity,
) : (IntentSenderRequest) -> Unit {
    override fun invoke(request: IntentSenderRequest) =
        activity.intentSenderLauncher.launch(request)
}
