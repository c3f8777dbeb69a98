package orderdetail

/** The order hub as the screens that open an order's detail page name it (OrderModule binds it). */
typealias OrderDetailRoute = app.banner2.BannerState
