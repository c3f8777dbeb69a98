package tracking;

import java.util.HashMap;

/**
 * A set of key value pairs describing an event.
 */


public interface TrackerPayload {

    /**
     * Add a key value pair to the event.
     * 
     * @param key the key of the key value pair
     * @param value the value of the key value pair
     */
    void addParameter(String key, String value);

    /**
     * @return a map containing all the key value pairs of the event
     */
    HashMap getMap();

    /**
     * @return the timestamp time in which the event was created
     */
    long getTimestamp();

    /**
     * @return a String object representing the payload object
     */
    @Override
    String toString();
}
