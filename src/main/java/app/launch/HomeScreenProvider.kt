/*
 * Extends PortalProvider with a getter returning a ChatIntentFactory.
 */
package app.launch

import chat.navigation.ChatIntentFactory
import portal.PortalProvider

interface HomeScreenProvider : PortalProvider {
    fun getScreen(): ChatIntentFactory
}
