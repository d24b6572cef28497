/*
 * Produces and checks fixed-length tags by passing the configured tag size and the data to
 * AeadCipher.compute. The constructor rejects tags shorter than 10 bytes. It also runs one compute
 * over an empty array, so a cipher that cannot work at this size fails when the object is built
 * rather than on first use. verify recomputes the tag and compares it with the given one.
 */
package app.crypto;

import mac.TagAlgorithm;

import cipher.AeadCipher;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class MacVerifier implements TagAlgorithm {
   public final AeadCipher cipher;
   public final int tagSize;

   public MacVerifier(AeadCipher cipher, int tagSize) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      this.cipher = cipher;
      this.tagSize = tagSize;
      if (tagSize < 10) {
         throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
      } else {
         cipher.compute(tagSize, new byte[0]);
      }
   }

   @Override
   public final void verify(byte[] tag, byte[] data) throws GeneralSecurityException {
      byte[] expected = computeTag(data);
      int i;
      // A null on either side or a length mismatch counts as a failed check and raises the same
      // exception as a wrong tag.
      if (expected != null && tag != null) {
         if (expected.length == tag.length) {
            int diff = 0;

            for(i = 0; i < expected.length; ++i) {
               // XORs each pair of bytes and ORs the results, with no early exit, so diff is zero
               // only when every byte matches. For example, 0x5A against 0x5B leaves 0x01.
               diff |= expected[i] ^ tag[i];
            }

            if (diff == 0) {
               return;
            }
         }
         throw new GeneralSecurityException("invalid MAC");
      } else {
         throw new GeneralSecurityException("invalid MAC");
      }
   }

   @Override
   public final byte[] computeTag(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      return cipher.compute(tagSize, data);
   }
}
