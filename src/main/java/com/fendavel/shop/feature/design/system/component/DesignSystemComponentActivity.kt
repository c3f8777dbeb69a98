/*
 * Activity whose Compose content is a Scaffold with ComponentContent as its top bar and an empty
 * body.
 */
package com.fendavel.shop.feature.design.system.component

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold

class DesignSystemComponentActivity: ComponentActivity() {
    /**
     * The lint suppression covers the Scaffold body lambda, which is empty and ignores its padding
     * parameter.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold(
                topBar = {
                    ComponentContent(
                        hostActivity = this@DesignSystemComponentActivity
                    )
                }
            ) { }
        }
    }
}
