/*
 * A no-argument callback that asks the navigator for a RouteProvider and hands it
 * OpenVoucherDetailAction. AccountScreenContent wires it as onCopy.
 */
package app.account

import android.content.Context
import intent.launch.RouteProvider
import kotlin.jvm.internal.Lambda
import portal.PortalNavigator

class OpenVoucherListAction(val context: Context, val navigator: PortalNavigator) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navigator.navigate<RouteProvider>(OpenVoucherDetailAction(context))
    }
}
