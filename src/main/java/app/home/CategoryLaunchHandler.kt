/*
 * Starts the intent that the HomeScreenProvider's screen builds for the stored category id, with
 * its last flag fixed to false, from the stored context.
 */
package app.home

import android.content.Context
import app.launch.HomeScreenProvider

class CategoryLaunchHandler(private val context: Context, private val categoryId: Long) : Function1<HomeScreenProvider, Unit> {
    override fun invoke(screen: HomeScreenProvider) {
        context.startActivity(screen.getScreen().createIntent(context, categoryId, false))
    }
}
