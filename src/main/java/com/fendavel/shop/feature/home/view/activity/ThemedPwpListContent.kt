/*
 * Puts the PWP list in a Scaffold, invoking PwpListContent(activity) as the top bar and passing
 * the Scaffold padding to the body.
 */
package com.fendavel.shop.feature.home.view.activity

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Composable
internal fun ThemedPwpListContent(activity: HomePwpListActivity) {
    Scaffold(
        topBar = { PwpListContent(activity)() }
    ) { paddingValues ->
        HomePwpListContent(activity, paddingValues)
    }
}
