package intent.launch

import android.content.Context
import android.content.Intent

interface LaunchIntentProvider {
    object LaunchIntentProviderHelper {
        /**
         * The default intent passes shouldFetch = false, never null.
         */
        fun LaunchIntentProvider.createDefaultIntent(context: Context): Intent {
            return createIntent(context, false)
        }
    }

    fun createIntent(context: Context, shouldFetch: Boolean?): Intent
}
