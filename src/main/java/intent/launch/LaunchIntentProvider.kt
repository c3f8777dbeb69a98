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

        /** The default intent of [provider]; the static form its callers use. */
        fun createIntent(provider: LaunchIntentProvider, context: Context): Intent = provider.createDefaultIntent(context)
    }

    fun createIntent(context: Context, shouldFetch: Boolean?): Intent
}
