package feature

import portal.PortalNavigator

/** The feature hubs as a screen asks for them: get(hubClass) hands out the hub bound in the PortalNavigator. */
typealias FeatureProvider = PortalNavigator
