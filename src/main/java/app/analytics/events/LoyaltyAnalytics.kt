package app.analytics.events

/** The loyalty screens' analytics: the holder of the collective tracker. */
typealias LoyaltyAnalytics = AnalyticsHolder
