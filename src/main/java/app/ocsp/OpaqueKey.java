/*
 * Key type whose equals returns false for any argument that is not an OpaqueKey. Comparing it with
 * another OpaqueKey, or calling hashCode, throws a NullPointerException.
 */
package app.ocsp;

import asn1.DerNull;

import oids.DigestOids;

import x509.AlgorithmIdentifier;

public final class OpaqueKey {
    static {
        new AlgorithmIdentifier(DigestOids.DEFAULT_HASH, DerNull.INSTANCE);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof OpaqueKey) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
