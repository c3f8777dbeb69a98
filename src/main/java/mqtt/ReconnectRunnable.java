/*
 * Makes one reconnect attempt on the held connection. If the connection is still not connected
 * afterwards, it calls the connection's scheduleReconnect.
 */
package mqtt;

public final class ReconnectRunnable implements Runnable {
   public final MqttConnection connection;

   public ReconnectRunnable(MqttConnection connection) {
      this.connection = connection;
   }

   public final void run() {
      MqttConnection.attemptReconnect(this.connection);
      if (!this.connection.connected) {
         MqttConnection connection = this.connection;
         connection.scheduleReconnect(connection);
      }
   }
}
