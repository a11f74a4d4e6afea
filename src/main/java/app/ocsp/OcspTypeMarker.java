/*
 * Empty marker type that only implements CertificateSource.
 */
package app.ocsp;

public final class OcspTypeMarker implements CertificateSource {
}
