/*
 * Lazily builds one object per thread, chosen by kind. Kind 0 builds a Mac from a MacKeyParams
 * payload, and every other kind builds an m_2 from fields of an h_2 payload. The payload's type
 * must match the kind, or the cast fails on the first get().
 */
package app.crypto;

import hmac.MacKeyParams;

import com.bugsnag.android.repackaged.dslplatform.json.h_2;
import com.bugsnag.android.repackaged.dslplatform.json.m_2;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ConfigurableThreadLocal extends ThreadLocal {

    public final int kind;
    public final Object payload;

    public ConfigurableThreadLocal(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                MacKeyParams params = (MacKeyParams) this.payload;
                try {
                    Mac mac = (Mac) AlgorithmRegistry.MAC.getInstance((String) params.algorithm);
                    // Each thread initialises its Mac once, so the key is not reapplied on every
                    // get. GeneralSecurityException is wrapped as unchecked because initialValue
                    // cannot declare it.
                    mac.init((SecretKeySpec) params.keySpec);
                    return mac;
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            default:
                Object shared = m_2.w;
                // New buffers are allocated on each initialValue call, so threads do not share
                // them.
                byte[] buffer = new byte[4096];
                char[] chars = new char[64];
                h_2 reader = (h_2) this.payload;
                return new m_2(buffer, chars, reader.b, reader.e, reader.f, reader.g, reader.h, reader.i);
        }
    }
}
