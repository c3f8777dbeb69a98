/*
 * Shows a driver photo and an order note. onCreate copies both from the extras set by
 * OrderDetailActivity.openDriverPhotos into public fields, using empty strings when they are
 * missing. Both fields are filled before setContent, so the first composition already sees them.
 * The activity itself is handed to PhotoPreviewContent.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import theme.AppTheme

class PhotoPreviewActivity : ComponentActivity() {
    var orderNote: String = ""
    var driverImage: String = ""

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderNote = intent?.getStringExtra(OrderDetailActivity.EXTRA_ORDER_NOTE).orEmpty()
        driverImage = intent?.getStringExtra(OrderDetailActivity.EXTRA_DRIVER_IMAGE).orEmpty()
        setContent {
            AppTheme {
                PhotoPreviewContent(photoPreviewActivity = this@PhotoPreviewActivity)
            }
        }
    }
}
