/*
 * Keeps one AES/GCM-SIV Cipher per thread, created lazily on each thread's first get() through
 * EngineFactory.CIPHER.policy.
 */
package telrivo;

import cipherutil.CipherSupport;

import crypto.Aead;

import engine.EngineFactory;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Holds a per-thread AES/GCM-SIV {@link Cipher}, or {@code null} where the cipher is not
 * supported.
 */
public final class TelriVoProvider implements Aead {

  public static final ThreadLocal cipherHolder =
      new ThreadLocal() {
        @Override
        public final Object initialValue() {
          try {
            Cipher instance = EngineFactory.CIPHER.policy.getInstance("AES/GCM-SIV/NoPadding");
            // An unsupported cipher is stored as null for that thread, so callers of get() must
            // check for null.
            if (!CipherSupport.isSupported(instance)) {
              return null;
            }
            return instance;
          } catch (GeneralSecurityException e) {
            // A lookup failure becomes an unchecked exception, thrown from get() on that thread.
            throw new IllegalStateException(e);
          }
        }
      };

}
