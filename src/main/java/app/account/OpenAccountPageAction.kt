/*
 * Starts the edit-account screen with startActivity, using the Intent from the supplied
 * ScreenContent's style; no result comes back.
 */
package app.account

import android.content.Context
import app.ui.content.ScreenContent
import kotlin.jvm.internal.Lambda

class OpenAccountPageAction(val context: Context) :
    Lambda<Unit>(1), Function1<ScreenContent, Unit> {
    override fun invoke(screenContent: ScreenContent) {
        context.startActivity(screenContent.style.editAccountIntent(context))
    }
}
