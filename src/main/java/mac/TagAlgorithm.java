package mac;

import java.security.GeneralSecurityException;

/**
 * Computes and verifies authentication tags over data.
 */
public interface TagAlgorithm {
    /** Throws when tag is not the tag of data. */
    void verify(byte[] tag, byte[] data) throws GeneralSecurityException;

    byte[] computeTag(byte[] data) throws GeneralSecurityException;
}
