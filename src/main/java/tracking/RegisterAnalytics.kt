package tracking

/** The register screen's events (the register view model's registerAnalytics) under the name the screen imports. */
typealias RegisterAnalytics = app.analytics.events.CartUpdateActions
