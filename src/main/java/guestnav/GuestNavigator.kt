package guestnav

import android.content.Context
import portal.PortalNavigator

/** The portal navigator with the application context it opens screens from. */
class GuestNavigator(val context: Context, val navigator: PortalNavigator)
