/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using a
 * caller-supplied key and the fixed IV held in this class. Both encrypt and decrypt build a fresh
 * Cipher through createCipher and finish it with a single doFinal, so no cipher state is kept
 * between calls.
 */
package app.heartbeat;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

  /**
   * Sixteen bytes, one AES block, as CBC requires; encrypt and decrypt both use it, so data only
   * round-trips with code that uses the same IV.
   */
  public static final byte[] IV = new byte[]{
      (byte) 0x64,
      (byte) 0x17,
      (byte) 0x54,
      (byte) 0x72,
      (byte) 0x48,
      (byte) 0x00,
      (byte) 0x04,
      (byte) 0x61,
      (byte) 0x49,
      (byte) 0x61,
      (byte) 0x02,
      (byte) 0x34,
      (byte) 0x54,
      (byte) 0x66,
      (byte) 0x12,
      (byte) 0x20
  };

  /**
   * The key must be 16, 24 or 32 bytes or init throws InvalidKeyException; mode is a Cipher
   * constant such as ENCRYPT_MODE.
   */
  public static Cipher createCipher(byte[] key, int mode) throws InvalidKeyException, NoSuchAlgorithmException,
      InvalidAlgorithmParameterException, NoSuchPaddingException {
    SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
    IvParameterSpec iv = new IvParameterSpec(IV);
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    cipher.init(mode, secretKeySpec, iv);
    return cipher;
  }

  public static byte[] decrypt(byte[] key, byte[] cipherMsg)
      throws InvalidKeyException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
          NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
    Cipher cipher = createCipher(key, Cipher.DECRYPT_MODE);
    return cipher.doFinal(cipherMsg);
  }

  public static byte[] encrypt(byte[] key, byte[] plainMsg)
      throws InvalidKeyException, NoSuchAlgorithmException, InvalidAlgorithmParameterException,
          NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
    Cipher cipher = createCipher(key, Cipher.ENCRYPT_MODE);
    return cipher.doFinal(plainMsg);
  }
}
