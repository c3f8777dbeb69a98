/*
 * Starts the PIN settings screen from the ScreenContent's style. The menu's safety item uses it
 * only when the account status is Started.
 */
package app.account

import android.content.Context
import app.ui.content.ScreenContent
import kotlin.jvm.internal.Lambda

class OpenSafetySettingsAction(val context: Context) :
    Lambda<Unit>(1), Function1<ScreenContent, Unit> {
    override fun invoke(screenContent: ScreenContent) {
        context.startActivity(screenContent.style.settingPinIntent(context))
    }
}
