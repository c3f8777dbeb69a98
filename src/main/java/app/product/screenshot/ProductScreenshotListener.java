/*
 * Tracks screenshots of the product detail page. When the activity reports a screen capture, the
 * listener reads the customer and address from the view model's session and sends one
 * CommonPropertyModel event to productAnalytics.
 */
package app.product.screenshot;

import android.app.Activity;

import analytics.CommonPropertyModel;

import app.pdp.viewmodel.ProductAnalyticsViewModel;
import util.ValueUtils;

import com.fendavel.shop.core.network.model.CustomerAddress;
import com.fendavel.shop.core.network.model.CustomerInfo;
import com.fendavel.shop.feature.product.pdp.view.presentation.activity.ProductDetailPageActivity;

public final class ProductScreenshotListener implements Activity.ScreenCaptureCallback {
    public final ProductDetailPageActivity activity;

    public ProductScreenshotListener(ProductDetailPageActivity productDetailPageActivity) {
        this.activity = productDetailPageActivity;
    }

    // Reports a screenshot taken on the product page.
    @Override // android.app.Activity.ScreenCaptureCallback
    public final void onScreenCaptured() {
        ProductDetailPageActivity productDetailPageActivity = this.activity;
        int marker = ProductDetailPageActivity.MARKER;
        ProductAnalyticsViewModel viewModel = productDetailPageActivity.getViewModel();
        CustomerInfo customerInfo = viewModel.userSession.getCustomerInfo();
        // A missing customer or address passes null to ValueUtils.toInt instead of being
        // dereferenced, so the event is still built when either one is absent.
        int customerId = ValueUtils.toInt(customerInfo != null ? customerInfo.getId() : null);
        CustomerAddress address = viewModel.userSession.getCustomerAddress();
        int addressId = ValueUtils.toInt(address != null ? Integer.valueOf(address.getId()) : null);
        // The customer and address ids are boxed back to Integer for the model, and the other
        // arguments are fixed event labels.
        CommonPropertyModel model = new CommonPropertyModel("screenshot", "product page", "screenshot", "", Integer.valueOf(addressId), "product page", Integer.valueOf(customerId), null, 384);
        viewModel.productAnalytics.track(model);
    }
}
