/*
 * Hosts the design-system screen by composing the themed content with this activity. It passes in
 * a show state that it remembers and that starts as false.
 */
package com.fendavel.shop.feature.design.system

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

class DesignSystemActivity : ComponentActivity() {

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // remember keeps this same state object across recompositions, so a change made
            // elsewhere persists until the activity is recreated.
            val showState = remember { mutableStateOf(false) }

            AstroThemeContent(darkModeState = showState, hostActivity = this@DesignSystemActivity)
        }
    }

}
