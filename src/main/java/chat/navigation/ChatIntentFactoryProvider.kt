/*
 * Supplies a new ChatIntentFactory each time its screen is requested.
 */
package chat.navigation

import app.launch.HomeScreenProvider

class ChatIntentFactoryProvider : HomeScreenProvider {

    override fun getScreen(): ChatIntentFactory {
        return ChatIntentFactory()
    }
}
