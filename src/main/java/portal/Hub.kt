package portal

/**
 * What a feature module binds in [PortalNavigator] under the key its portal connects; callers
 * reach it through navigate/withInstance. The hub interfaces of the features extend it under the
 * names below.
 */
interface Hub

typealias PortalHost = Hub
typealias PortalProvider = Hub
typealias PortalContent = Hub
typealias PortalModule = Hub
typealias PortalScreen = Hub
typealias FeatureApi = Hub
typealias PinTitleCoroutine = Hub
