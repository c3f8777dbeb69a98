package portalapi

/**
 * The order feature's hub: the order portal connects it and the order module binds it. It is the
 * hub the order screens and the home container reach as [app.banner2.BannerState].
 */
typealias OrderPortalApi = app.banner2.BannerState
