/*
 * Exposes a feature's launch intent provider as its route.
 */
package intent.launch

interface RouteProvider : portal.FeatureApi {
    val route: LaunchIntentProvider
}
