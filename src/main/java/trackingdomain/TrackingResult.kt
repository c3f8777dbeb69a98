package trackingdomain

/** What the live-tracking page asked for: nothing yet, help (Cancelled), or the order's detail page (Success). */
sealed class TrackingResult {
    object Idle : TrackingResult()
    object Cancelled : TrackingResult()
    class Success(val result: Order) : TrackingResult()

    /** The order to open: [payload] is its id. */
    class Order(val payload: Int)
}
