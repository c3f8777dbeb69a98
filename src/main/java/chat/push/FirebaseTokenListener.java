/*
 * Handles completion of a Firebase token request for the chat client. On success it wraps the
 * returned token in a Device with the Firebase provider and the client's user id, then hands that
 * to the stored callback. On failure it only logs, and the callback is never invoked.
 */
package chat.push;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import chat.client.PushTokenCallback;

import io.getstream.chat.android.client.models.Device;
import io.getstream.chat.android.client.models.PushProvider;

import functions.l_2;

import m80.j_2;

import chat.logging.ClientLogger;
import chat.logging.LogLevel;

public final class FirebaseTokenListener implements OnCompleteListener {
   public final ChatClient client;
   public final l_2 onDeviceGenerated;

   public FirebaseTokenListener(ChatClient chatClient, PushTokenCallback onDeviceGenerated) {
      this.client = chatClient;
      this.onDeviceGenerated = onDeviceGenerated;
   }

   @Override
   public final void onComplete(Task task) {
      ChatClient chatClient = this.client;
      l_2 callback = this.onDeviceGenerated;
      LogLevel level = LogLevel.INFO;
      j_2.g(chatClient, "this$0");
      j_2.g(callback, "$onDeviceGenerated");
      j_2.g(task, "it");
      if (task.isSuccessful()) {
         ClientLogger logger = chatClient.logger;
         // Logging is gated by the logger's validator for the INFO level and tag, so no message is
         // emitted when that level is filtered out.
         if (logger.validator.isLoggable(level, logger.tag)) {
            logger.taggedLogger.log(level, logger.tag, "Firebase returned token successfully", null);
         }
         Object result = task.getResult();
         j_2.f(result, "it.result");
         // The cast assumes the task result is a String token; any other result type throws
         // ClassCastException here.
         String token = (String) result;
         PushProvider provider = PushProvider.FIREBASE;
         // The user id is read when the task completes, not when the listener was created.
         String userId = chatClient.userId;
         callback.invoke(new Device(token, provider, userId));
         return;
      }

      // On failure the message is also logged at INFO, and the method ends without producing a
      // Device.
      ClientLogger logger = chatClient.logger;
      if (logger.validator.isLoggable(level, logger.tag)) {
         logger.taggedLogger.log(level, logger.tag, "Error: Firebase didn't returned token", null);
      }
   }
}
