package app.account

import android.content.Context
import app.launch.HomeScreenProvider

/**
 * Opens the care page in a web view.
 */
class OpenCareAction(val context: Context) : (HomeScreenProvider) -> Unit {
    /**
     * The provider supplies only the navigator; the care URL never varies.
     */
    override fun invoke(provider: HomeScreenProvider) {
        context.startActivity(
            provider.getScreen().createWebViewIntent(context, "https://shop.example/care")
        )
    }
}
