/*
 * Holds the given x_2 and i_2 together with its own new ImageSizeReader; logDebug writes to the
 * debug log under the tag ExtractorTest.
 */
package androidutil;

import android.util.Log;

import de0.i_2;

import ub0.x_2;

public final class ImageExtractor {
  public final x_2 source;
  public final i_2 sink;
  public final ImageSizeReader sizeReader;

  public ImageExtractor(x_2 source, i_2 sink) {
    this.source = source;
    this.sink = sink;
    this.sizeReader = new ImageSizeReader();
  }

  public static void logDebug(String s) {
    Log.d("ExtractorTest", s);
  }
}
