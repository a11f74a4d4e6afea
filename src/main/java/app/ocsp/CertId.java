/*
 * Wraps an OCSP certificate ID sequence, either built from an issuer certificate and a serial
 * number or passed in ready-made. Building it runs the same digest calculator twice. The first
 * pass hashes the issuer's DER-encoded subject name and the second its public key bits, each
 * through an output stream that is closed before the digest is read. Equality and hashing compare
 * the ASN.1 primitive form of the sequence.
 */
package app.ocsp;

import asn1.Asn1Integer;
import asn1.DerNull;
import asn1.DerOctetString;

import certs.CertificateHolder;

import issuer.IssuerCertificate;

import java.io.OutputStream;
import java.math.BigInteger;

import ocspmodel.CertIdSequence;

import oids.DigestOids;

import operators.DigestCalculator;

import x509.AlgorithmIdentifier;
import x509.SubjectPublicKeyInfo;

/**
 * Identifies a certificate by the hashes of its issuer's name and key and its serial number.
 */
public final class CertId {
    /**
     * Default hash algorithm with null parameters; create does not use it and takes the algorithm
     * from the digest calculator instead.
     */
    public static final AlgorithmIdentifier hashAlgorithm = new AlgorithmIdentifier(DigestOids.DEFAULT_HASH, DerNull.INSTANCE);

    public final CertIdSequence certId;

    public CertId(DigestCalculator digestCalculator, IssuerCertificate cert, BigInteger serialNumber)
            throws OcspException {
        this.certId = create(digestCalculator, cert, new Asn1Integer(serialNumber));
    }

    public CertId(CertIdSequence id) {
        if (id == null) {
            // Rejecting null here lets equals and hashCode dereference the sequence without
            // checks.
            throw new IllegalArgumentException("'id' cannot be null");
        }

        this.certId = id;
    }

    public static CertIdSequence create(DigestCalculator digestCalculator, CertificateHolder issuerCert, Asn1Integer serialNumber)
            throws OcspException {
        try {
            OutputStream out = digestCalculator.getOutputStream();

            out.write(issuerCert.certificate.tbsCertificate.subject.getEncoded("DER"));

            out.close();

            DerOctetString issuerNameHash = new DerOctetString(digestCalculator.getDigest());

            SubjectPublicKeyInfo issuerKey = issuerCert.certificate.tbsCertificate.subjectPublicKeyInfo;

            out = digestCalculator.getOutputStream();

            // Only the public key bit string is hashed, not the whole SubjectPublicKeyInfo with
            // its algorithm identifier.
            out.write(issuerKey.publicKeyData.getBytes());

            out.close();

            DerOctetString issuerKeyHash = new DerOctetString(digestCalculator.getDigest());

            final AlgorithmIdentifier hashAlgorithm = digestCalculator.getAlgorithmIdentifier();
            CertIdSequence id = new CertIdSequence();
            id.hashAlgorithm = hashAlgorithm;
            id.issuerNameHash = issuerNameHash;
            id.issuerKeyHash = issuerKeyHash;
            id.serialNumber = serialNumber;
            return id;
        } catch (Exception exception) {
            // Any failure, including an I/O error from either digest stream, is wrapped with the
            // original exception kept as cause.
            throw new OcspException("problem creating ID: " + exception, exception);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if ((o instanceof CertId)) {
            CertId certId = (CertId) o;

            return this.certId.toAsn1Primitive().asn1Equals(certId.certId.toAsn1Primitive());
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.certId.toAsn1Primitive().hashCode();
    }

}
