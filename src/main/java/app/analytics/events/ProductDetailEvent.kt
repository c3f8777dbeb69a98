/*
 * Fills a BranchParams with the details of one product and its fraud status. Unlike the other
 * events in this package, it takes no CommonPropertyModel and never calls putAnalyticsData. As a
 * result, only the ten constructor values are written, each through putEntry with key value, in
 * declaration order.
 */
package app.analytics.events

import analytics.branch.BranchParams

class ProductDetailEvent(
    private val productId: String,
    private val productStock: String,
    private val productPrice: String,
    private val productName: String,
    private val instanceId: String,
    private val isFraud: Boolean,
    private val fraudReason: String,
    private val fraudNote: String,
    private val fraudSource: String,
    private val isFraudDetectedEvent: Boolean,
) :
    (BranchParams) -> Unit {
    override fun invoke(p1: BranchParams) {
        // Every value, including the two Booleans, goes through putEntry; nothing is put directly
        // on p1.
        putEntry(
            text = productId,
            prefix = "productId",
            key = "value",
            param = p1
        )
        putEntry(
            text = productStock,
            prefix = "productStock",
            key = "value",
            param = p1
        )
        putEntry(
            text = productPrice,
            prefix = "productPrice",
            key = "value",
            param = p1
        )
        putEntry(
            text = productName,
            prefix = "productName",
            key = "value",
            param = p1
        )
        // This prefix is instance_id in snake_case, unlike its camelCase neighbours. Renaming it
        // changes the prefix that putEntry receives.
        putEntry(
            text = instanceId,
            prefix = "instance_id",
            key = "value",
            param = p1
        )

        // Booleans are written as the text "true" or "false", not as a separate boolean parameter.
        putEntry(
            text = isFraud.toString(),
            prefix = "isFraud",
            key = "value",
            param = p1
        )

        // Each fraud entry below uses its own prefix with key value, so none replaces the
        // isFraud flag.
        putEntry(
            text = fraudReason,
            prefix = "fraudReason",
            key = "value",
            param = p1
        )

        putEntry(
            text = fraudNote,
            prefix = "fraudNote",
            key = "value",
            param = p1
        )

        putEntry(
            text = fraudSource,
            prefix = "fraudSource",
            key = "value",
            param = p1
        )

        // isFraudDetectedEvent is sent as text in the same way as isFraud, as the last entry.
        putEntry(
            text = isFraudDetectedEvent.toString(),
            prefix = "isFraudDetectedEvent",
            key = "value",
            param = p1
        )
    }
}
