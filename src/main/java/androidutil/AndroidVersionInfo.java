/*
 * Builds once, at class load, a device description: the release string, then the name and number
 * of each version-code constant equal to the running SDK level.
 */
package androidutil;

import android.os.Build;

import java.lang.reflect.Field;

public final class AndroidVersionInfo {
  // Android version name and description
  public static final String DEVICE_INFO;

  static {
    StringBuilder sb = new StringBuilder();
    sb.append(android.os.Build.VERSION.RELEASE);
    for (Field f : android.os.Build.VERSION_CODES.class.getFields()) {
      String name = f.getName();
      int value = -1;
      try {
        // The fields are static, so the Object argument is ignored; a swallowed failure leaves -1,
        // which matches no SDK level.
        value = f.getInt(new Object());
      }
      catch (IllegalArgumentException ex) {
      }
      catch (IllegalAccessException ex) {
      }
      catch (NullPointerException ex) {
      }
      if (value == android.os.Build.VERSION.SDK_INT) {
        sb.append(' ').append(name).append(" SDK ").append(value);
      }
    }
    DEVICE_INFO = sb.toString();
  }
}
