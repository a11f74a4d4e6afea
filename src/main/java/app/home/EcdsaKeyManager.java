/*
 * Serves two separate roles. As an Rx consumer it prints the stack trace of an emitted Throwable;
 * TaskRunnable uses it as its error handler. As an n9.o_2.a_2 it wraps an ECDSA public key into an
 * n9.o0_2 tagged with the public-key type URL and ASYMMETRIC_PUBLIC.
 */
package app.home;

import java.security.GeneralSecurityException;

public final class EcdsaKeyManager implements io.reactivex.rxjava3.functions.Consumer, n9.o_2.a_2 {
    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

    @Override
    public n9.o0_2 c(a9.a_2 key) throws GeneralSecurityException {
        // Any key that is not a t9.c_2 fails here with ClassCastException.
        t9.c_2 publicKey = (t9.c_2) key;
        return n9.o0_2.a(
                "type.googleapis.com/google.crypto.tink.EcdsaPublicKey",
                u9.c_2.c(publicKey).g(),
                s9.e0_2.b_2.ASYMMETRIC_PUBLIC,
                u9.c_2.f(publicKey.a.d),
                publicKey.d);
    }
}
