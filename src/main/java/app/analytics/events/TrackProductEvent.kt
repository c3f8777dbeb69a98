/*
 * When invoked, it adds screen data and then five product strings to a BranchParams. Each string
 * is passed to ParamWriter exactly as the caller gave it, with no conversion.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams
import params.ParamWriter

class TrackProductEvent(private val screen: CommonPropertyModel,
                        private val productId: String,
                        private val productStock: String,
                        private val productPrice: String,
                        private val productName: String,
                        private val instanceId: String) : (BranchParams)-> Unit{
    /**
     * Stock and price arrive as strings, so a caller must format numbers itself beforehand; for
     * example, the price 19.9 must already be "19.9".
     */
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(screen)
        ParamWriter.putString(productId, "value", productId, params, "productId")
        ParamWriter.putString(productStock, "value", productStock, params, "productStock")
        ParamWriter.putString(productPrice, "value", productPrice, params, "productPrice")
        ParamWriter.putString(productName, "value", productName, params, "productName")
        // Its key is "instance_id", unlike the camel-case keys used for the four other fields.
        ParamWriter.putString(instanceId, "value", instanceId, params, "instance_id")
    }
}
