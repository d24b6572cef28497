/*
 * Turns a text string into the bytes it encodes, six bits per symbol, using the lookup table in
 * Base64Alphabet.DECODE. A fast loop decodes runs of four-character groups that are all valid
 * symbols. Any group holding a skipped character or an end marker goes to a per-character state
 * machine, whose state counts the symbols held in the current group. Output goes into a worst-case
 * buffer that is trimmed at the end.
 */
package app.crypto;

import java.nio.charset.Charset;

public abstract class Base64Decoder {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static byte[] decode(String input) {
      // Non-ASCII characters become several UTF-8 bytes, and each of those bytes is looked up on
      // its own.
      byte[] bytes = input.getBytes(UTF8);
      int max = bytes.length;

      int inOff;
      // Three output bytes per four input bytes, so 8 characters give room for 6 bytes; padding
      // and skipped characters write fewer, which is why the buffer is trimmed at the end.
      byte[] tempBytes = new byte[max * 3 / 4];
      // Negative entries mark characters that are skipped (-1) or that end the data (-2).
      int[] alphabet = Base64Alphabet.DECODE;
      inOff = 0;
      int outputGroupNum = 0;
      int outOff = 0;
      int outByteNum = 0;

      while (inOff < max) {
         if (outputGroupNum == 0) {
            // Decode whole groups of four characters at once while all of them are valid.
            while (inOff + 4 <= max) {
               // Packs four 6-bit values into 24 bits. A negative table entry stays negative after
               // the shift and its sign bit survives the OR, so one bad character makes the whole
               // value negative. The group is then left unconsumed for the slow path.
               outByteNum = alphabet[bytes[inOff] & 255] << 18 | alphabet[bytes[inOff + 1] & 255] << 12 | alphabet[bytes[inOff + 2] & 255] << 6 | alphabet[bytes[inOff + 3] & 255];
               if (outByteNum < 0) {
                  break;
               }

               // Low byte goes last, so 0x123456 is written as 0x12, 0x34, 0x56.
               tempBytes[outOff + 2] = (byte)outByteNum;
               tempBytes[outOff + 1] = (byte)(outByteNum >> 8);
               tempBytes[outOff] = (byte)(outByteNum >> 16);
               outOff += 3;
               inOff += 4;
            }

            // All input was used up by whole groups, so no partial group is left to handle.
            if (inOff >= max) {
               break;
            }
         }

         int next = inOff + 1;
         int value = alphabet[bytes[inOff] & 255];
         // States 0 to 3 count the symbols held in outByteNum. State 4 means one end marker
         // followed two symbols, and state 5 means the group is closed.
         switch(outputGroupNum) {
         case 0:
            if (value < 0) {
               if (value != -1) {
                  throw new IllegalArgumentException("bad base-64");
               }
            } else {
               outByteNum = value;
               ++outputGroupNum;
            }
            break;
         case 1:
            if (value < 0) {
               if (value != -1) {
                  throw new IllegalArgumentException("bad base-64");
               }
            } else {
               outByteNum = value | outByteNum << 6;
               ++outputGroupNum;
            }
            break;
         case 2:
            if (value < 0) {
               // An end marker after two symbols: the top 8 of the 12 held bits form one byte and
               // the low 4 bits are dropped. A second end marker is then required.
               if (value == -2) {
                  tempBytes[outOff] = (byte)(outByteNum >> 4);
                  outputGroupNum = 4;
                  ++outOff;
               } else if (value != -1) {
                  throw new IllegalArgumentException("bad base-64");
               }
            } else {
               outByteNum = value | outByteNum << 6;
               ++outputGroupNum;
            }
            break;
         case 3:
            if (value >= 0) {
               outByteNum = value | outByteNum << 6;
               tempBytes[outOff + 2] = (byte)outByteNum;
               tempBytes[outOff + 1] = (byte)(outByteNum >> 8);
               tempBytes[outOff] = (byte)(outByteNum >> 16);
               outOff += 3;
               outputGroupNum = 0;
            } else if (value == -2) {
               tempBytes[outOff + 1] = (byte)(outByteNum >> 2);
               tempBytes[outOff] = (byte)(outByteNum >> 10);
               outOff += 2;
               outputGroupNum = 5;
            } else if (value != -1) {
               throw new IllegalArgumentException("bad base-64");
            }
            break;
         case 4:
            if (value == -2) {
               ++outputGroupNum;
            } else if (value != -1) {
               throw new IllegalArgumentException("bad base-64");
            }
            break;
         case 5:
            // Once a group is closed, only skipped characters may follow.
            if (value != -1) {
               throw new IllegalArgumentException("bad base-64");
            }
            break;
         default:
            break;
         }

         inOff = next;
      }

      // Input ran out with no end marker. One leftover symbol cannot form a byte, and state 4
      // still lacks its second marker, so both are rejected. Two or three leftover symbols are
      // flushed as one or two bytes, as if padded.
      switch(outputGroupNum) {
      case 1:
      case 4:
         throw new IllegalArgumentException("bad base-64");
      case 2:
         tempBytes[outOff++] = (byte)(outByteNum >> 4);
         break;
      case 3:
         tempBytes[outOff] = (byte)(outByteNum >> 10);
         tempBytes[outOff + 1] = (byte)(outByteNum >> 2);
         outOff += 2;
         break;
      default:
         break;
      }

      // When the buffer was filled exactly, it is returned as is and no copy is made.
      if (outOff == tempBytes.length) {
         return tempBytes;
      }

      byte[] result = new byte[outOff];
      System.arraycopy(tempBytes, 0, result, 0, outOff);
      return result;
    }
}
