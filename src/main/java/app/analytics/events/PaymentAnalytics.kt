package app.analytics.events

/**
 * The payment analytics that the cart's trackers are handed. None of them reads a member of it,
 * so it holds none.
 */
class PaymentAnalytics
