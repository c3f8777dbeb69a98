/*
 * Starts the Intent returned by guestMainIntent on the Provider's getResult() value. It uses
 * startActivity, so no result comes back.
 */
package app.account

import android.content.Context
import kotlin.jvm.internal.Lambda

class OpenLinkedActivityAction(val context: Context) :
    Lambda<Unit>(1), Function1<account.navigation.Provider, Unit> {
    override fun invoke(provider: account.navigation.Provider) {
        context.startActivity(provider.getResult().guestMainIntent(context))
    }
}
