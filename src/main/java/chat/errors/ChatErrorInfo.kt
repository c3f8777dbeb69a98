package chat.errors

/** An error the Stream chat client reports, under the name the app uses. */
typealias ChatErrorInfo = io.getstream.chat.android.client.ChatClient.ChatError
