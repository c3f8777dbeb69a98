package mqtt;

/**
 * Exposes a connection's client object, its client id and its server URI.
 */
public interface MqttConnectionInfo {
   org.eclipse.paho.client.mqttv3.k_2 getClient();

   String getClientId();

   String getServerUri();
}
