/*
 * Holds the dependencies for DeeplinkOpenAction. The tracker is passed in as a
 * DefaultInstanceProvider but exposed only as a SlotProvider.
 */
package app.deeplink

import app.portal.deeplink.DeeplinkNavigator
import app.data.source.SlotProvider
import app.provider.DefaultInstanceProvider

internal class DeeplinkDependencies(
    val deeplinkNavigator: DeeplinkNavigator,
    navigationTracker: DefaultInstanceProvider,
) {
    val navigationTracker: SlotProvider = navigationTracker
}
