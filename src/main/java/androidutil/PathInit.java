/*
 * Calls u00.f_2.h() three times when the class first loads.
 */
package androidutil;

import java.io.File;

public final class PathInit {
  public static final int INITIAL_VALUE = 0;

  static {
    u00.f_2.h();
    String separator = File.separator;
    u00.f_2.h();
    u00.f_2.h();
  }
}
