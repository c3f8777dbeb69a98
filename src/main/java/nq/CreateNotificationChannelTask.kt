/*
 * A Callable that registers a notification channel through CleverTap and returns null, as a Void
 * task must.
 */
package nq

import android.app.NotificationManager
import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import com.fendavel.shop.R
import java.util.concurrent.Callable

/** Creates the app's default notification channel for CleverTap pushes, on CleverTap's executor. */
class CreateNotificationChannelTask(private val context: Context, private val cleverTap: CleverTapAPI) : Callable<Void?> {
    override fun call(): Void? {
        val name = context.getString(R.string.app_name)
        // The channel id is CleverTap's account id, or the app name when that id is null. The app
        // name is also the channel's name and description.
        CleverTapAPI.createNotificationChannel(context, cleverTap.accountId ?: name, name, name, NotificationManager.IMPORTANCE_DEFAULT, true)
        return null
    }
}
