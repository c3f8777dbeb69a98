package deeplink

import android.os.Bundle

/** Opens the deep link a push notification carries (its "nm" extra). */
interface DeepLinkOpener {
    fun openDeepLink(data: Bundle)
}
