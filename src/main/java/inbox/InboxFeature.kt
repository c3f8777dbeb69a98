package inbox

import android.content.Context
import android.content.Intent
import portal.Hub

/** The inbox feature's hub: the page the home header's inbox button opens. */
interface InboxFeature : Hub {
    fun createIntent(context: Context): Intent
}
