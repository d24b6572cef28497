/*
 * Callback that builds an algorithm object for a name from a given security Provider.
 */
package app.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface ProviderFactory {
    Object create(String name, Provider instance) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
