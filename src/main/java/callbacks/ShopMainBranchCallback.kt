package callbacks

/** The main screen starts its Branch session with the same callback as the splash. */
typealias ShopMainBranchCallback = handlers.SplashBranchCallback
