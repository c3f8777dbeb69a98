/*
 * Sends shopping events to two trackers in turn. Each method calls logEvent first on the Firebase
 * tracker and then on the Mixpanel tracker, with the same event name and the same block. The block
 * applies the page data first, then the optional list name and the items. All trackers are given
 * at construction, and the getters only return them.
 */
package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchTracker

class EcommerceAnalyticsTracker(
        private val clevertapAnalytics: BranchTracker,
        private val branchAnalyticsEngine: BranchTracker,
        private val firebaseAnalytics: BranchTracker,
        private val mixpanelAnalytics: BranchTracker
) {

        /** The tracker that gets each event first (Firebase), and the one that gets it next (Mixpanel). */
        val primaryTracker: BranchTracker get() = firebaseAnalytics
        val secondaryTracker: BranchTracker get() = mixpanelAnalytics
        /** The Branch tracker (attribution events such as ADD_TO_CART). */
        val branchAnalytics: BranchTracker get() = branchAnalyticsEngine



        /**
         * For example, addToCart(page, "home", items) logs "add_to_cart" twice, once per tracker,
         * and each event carries the page data, an item_list of "home" and the items.
         */
        fun addToCart(pageAnalytics: CommonPropertyModel? , currentSite: String?, list: Array<HashMap<String, Any>>){
            firebaseAnalytics.logEvent("add_to_cart") {
                putAnalyticsData(pageAnalytics)
                // The currentSite argument is written to item_list, not to currentSite. When
                // currentSite is null, item_list is not assigned at all.
                if (currentSite != null) item_list = currentSite
                this.items = list
            }
            mixpanelAnalytics.logEvent("add_to_cart"){
                putAnalyticsData(pageAnalytics)
                if (currentSite != null) item_list = currentSite
                this.items = list

            }
        }

        /**
         * Follows the same two-tracker pattern as addToCart under "view_item_list". Keep both
         * blocks in step so that the two trackers get the same fields.
         */
        fun viewItemList(pageAnalytics: CommonPropertyModel?, currentSite: String?, list: Array<HashMap<String, Any>>){
            firebaseAnalytics.logEvent("view_item_list") {
                putAnalyticsData(pageAnalytics)
                if (currentSite != null) item_list = currentSite
                this.items = list
            }
            mixpanelAnalytics.logEvent("view_item_list"){
                putAnalyticsData(pageAnalytics)
                if (currentSite != null) item_list = currentSite
                this.items = list

            }
        }

        /**
         * Mirrors addToCart with "remove_from_cart". A null currentSite skips item_list in both
         * blocks.
         */
        fun removeFromCart(pageAnalytics: CommonPropertyModel?, currentSite: String?, list: Array<HashMap<String, Any>>){
            firebaseAnalytics.logEvent("remove_from_cart") {
                putAnalyticsData(pageAnalytics)
                if (currentSite != null) item_list = currentSite
                this.items = list
            }
            mixpanelAnalytics.logEvent("remove_from_cart"){
                putAnalyticsData(pageAnalytics)
                if (currentSite != null) item_list = currentSite
                this.items = list

            }
        }

        /**
         * Mirrors addToCart with "select_item", and the list array is set as items on both events.
         */
        fun selectItem(pageAnalytics: CommonPropertyModel?, currentSite: String?, list: Array<HashMap<String, Any>>){
            firebaseAnalytics.logEvent("select_item") {
                putAnalyticsData(pageAnalytics)
                if (currentSite != null) item_list = currentSite
                this.items = list
            }
            mixpanelAnalytics.logEvent("select_item"){
                putAnalyticsData(pageAnalytics)
                if (currentSite != null) item_list = currentSite
                this.items = list

            }
        }

        /**
         * Sends only the page data; "screenshot" events get no items and no item_list.
         */
        fun screenshot(pageAnalytics: CommonPropertyModel?){
            firebaseAnalytics.logEvent("screenshot") {
                putAnalyticsData(pageAnalytics)
            }
            mixpanelAnalytics.logEvent("screenshot"){
                putAnalyticsData(pageAnalytics)

            }
        }
}
