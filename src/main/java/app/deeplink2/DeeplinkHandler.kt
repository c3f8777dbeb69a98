/*
 * Holds the navigator and exposes the BottomSheetFactory as the FeatureScreen router that the
 * deeplinks read.
 */
package app.deeplink2

import bottomsheet.BottomSheetFactory
import app.portal.deeplink.DeeplinkNavigator
import app.navigation.FeatureScreen

class DeeplinkHandler(val deeplinkNavigator: DeeplinkNavigator, router: BottomSheetFactory) {
  val router: FeatureScreen = router
}
