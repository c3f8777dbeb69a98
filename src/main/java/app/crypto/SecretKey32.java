/*
 * Keeps a 32-byte secret key, filled from a SecureRandom or from the first 32 bytes of a given
 * array; getEncoded passes the bytes through ByteArrays.copy.
 */
package app.crypto;

import java.security.SecureRandom;

public final class SecretKey32 extends KeyBase {
  public final byte[] keyBytes = new byte[32];
  
  public SecretKey32(SecureRandom random) {
    super(true);
    int[] table = Tables.values;
    random.nextBytes(this.keyBytes);
  }
  
  public SecretKey32(byte[] bytes) {
    super(true);
    System.arraycopy(bytes, 0, this.keyBytes, 0, 32);
  }
  
  @Override
  public final byte[] getEncoded() {
    return ByteArrays.copy(this.keyBytes);
  }
}
