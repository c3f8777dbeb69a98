/*
 * Independent static helpers; the only setup they need is assigning application before
 * getAppString is called, and the alphanumeric alphabet is filled once at class load.
 */
package androidutil;

import android.app.Application;

import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;

public final class CommonUtils {
  public static final Random RANDOM = new Random();

  public static final char[] ALPHANUMERIC_CHARS;
  public static ArrayList extractUrls(String source) {
    ArrayList urls = new ArrayList<>();

    Matcher matcher = android.util.Patterns.WEB_URL.matcher(source);
    while (matcher.find()) {
      int matchStart = matcher.start();
      if (matchStart > 0 && source.charAt(matchStart - 1) == '@') {
        continue;
      }

      int matchEnd = matcher.end();
      if (matchEnd < source.length() && source.charAt(matchEnd) == '@') {
        continue;
      }

      String url = matcher.group();
      url = !url.startsWith("http") ? "http://" + url : url;
      urls.add(url);
    }

    return urls;
  }

  // Instance of the app, it has to be set first
  public static Application application = null;

  /**
   * Fails with IllegalArgumentException when application was never assigned.
   */
  public static String getAppString(int resId) {
    if (application == null) {
      synchronized (CommonUtils.class) {
        if (application == null) {
          throw new IllegalArgumentException("application is null");
        }
      }
    }

    return application.getString(resId);
  }

  /**
   * Null, empty and all-whitespace text count as blank; the first non-whitespace char returns true
   * early.
   */
  public static boolean isNotBlank(String text) {
    if (text == null) return false;

    final int textLen = text.length();
    if (textLen == 0) return false;

    for (int i = 0; i < textLen; i++) {
      if (!Character.isWhitespace(text.charAt(i))) return true;
    }

    return false;
  }

  static {
    // Gives 36 chars, '0' to '9' then 'a' to 'z'.
    StringBuilder tmp = new StringBuilder();
    for (char c = '0'; c <= '9'; ++c) {
      tmp.append(c);
    }
    for (char c = 'a'; c <= 'z'; ++c) {
      tmp.append(c);
    }
    ALPHANUMERIC_CHARS = tmp.toString().toCharArray();
  }

}
