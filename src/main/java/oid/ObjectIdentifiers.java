/*
 * Holds one shared object identifier constant, built from its dotted-decimal form.
 */
package oid;

import asn1.ObjectIdentifier;

public interface ObjectIdentifiers {
    public static final ObjectIdentifier identifier = new ObjectIdentifier("1.2.250.1.223.101.256.1");
}
