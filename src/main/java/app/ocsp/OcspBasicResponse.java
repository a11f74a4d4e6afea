/*
 * Reads a basic OCSP response. It exposes the signed response data and turns each entry of the
 * responses sequence into a SingleResult. It also lists any embedded certificates and checks the
 * signature over the DER-encoded response data. getCertStatuses decodes raw entries by position:
 * certificate ID, status, thisUpdate, then optional tagged nextUpdate and extensions. Equality,
 * hashing and encoding all delegate to the wrapped BasicOcspResponse.
 */
package app.ocsp;

import asn1.Asn1Encodable;
import asn1.Asn1GeneralizedTime;
import asn1.Asn1Integer;
import asn1.Asn1Null;
import asn1.Asn1Object;
import asn1.Asn1OctetString;
import asn1.Asn1Sequence;
import asn1.Asn1TaggedObject;
import asn1.Asn1UniversalType;

import certs.CertificateHolder;

import encoding.Encodable;

import java.io.IOException;
import java.io.OutputStream;

import ocspmodel.BasicOcspResponse;
import ocspmodel.CertIdSequence;
import ocspmodel.CertStatus;
import ocspmodel.ResponseData;
import ocspmodel.RevokedInfo;
import ocspmodel.SingleResponse;

import operators.ContentVerifier;

import scan.result.SingleResult;

import verifiers.ContentVerifierProvider;

import x509.AlgorithmIdentifier;
import x509.CertificateStructure;
import x509.Extensions;

/**
 * Wrapper for a basic OCSP response.
 */
public final class OcspBasicResponse
    implements Encodable {
    public final BasicOcspResponse response;
    /**
     * Same object as response.tbsResponseData, cached at construction; verifySignature reads it
     * through response directly.
     */
    public final ResponseData responseData;

    public OcspBasicResponse(BasicOcspResponse response) {
        this.response = response;

        this.responseData = response.tbsResponseData;

        // parsed for its checks only; the result is not kept
        Extensions.getInstance(this.responseData.responseExtensions);
    }

    /**
     * return the single responses found in the response.
     *
     * @return an array of single response wrappers.
     */
    public final SingleResult[] getCertStatuses() {
        Asn1Sequence responses = this.responseData.responses;
        int size = responses.size();
        // One result per entry in the same order, so an empty responses sequence gives an empty
        // array.
        SingleResult[] scanResults = new SingleResult[size];

        for (int i = 0; i != size; i++) {
            Asn1Encodable entry = responses.getObjectAt(i);
            SingleResponse singleResponse;

            // Entries already decoded as SingleResponse are used as they are. Anything else
            // non-null is read as a raw ASN.1 sequence and decoded field by field.
            if (entry instanceof SingleResponse) {
                singleResponse = (SingleResponse) entry;
            } else {
                CertIdSequence certId = null;

                if (entry != null) {
                    Asn1Sequence sequence = Asn1Sequence.getInstance(entry);
                    singleResponse = new SingleResponse();

                    // Element 0 is the certificate ID, which a null element leaves null. When it
                    // is not already a CertIdSequence, its four parts are read by position: hash
                    // algorithm, issuer name hash, issuer key hash and serial number. A part of
                    // the wrong type throws ClassCastException.
                    Asn1Encodable idEntry = sequence.getObjectAt(0);
                    if (idEntry instanceof CertIdSequence) {
                        certId = (CertIdSequence) idEntry;
                    } else if (idEntry != null) {
                        Asn1Sequence idSequence = Asn1Sequence.getInstance(idEntry);
                        certId = new CertIdSequence();
                        certId.hashAlgorithm = AlgorithmIdentifier.getInstance(idSequence.getObjectAt(0));
                        certId.issuerNameHash = (Asn1OctetString) idSequence.getObjectAt(1);
                        certId.issuerKeyHash = (Asn1OctetString) idSequence.getObjectAt(2);
                        certId.serialNumber = (Asn1Integer) idSequence.getObjectAt(3);
                    }
                    singleResponse.certId = certId;

                    // Element 1 is the certificate status, which is a context-tagged choice when
                    // not already decoded.
                    Asn1Encodable statusEntry = sequence.getObjectAt(1);
                    Asn1UniversalType sequenceType = Asn1Sequence.TYPE;
                    CertStatus certStatus;

                    // A null status or an existing CertStatus is stored as is; any other object
                    // that is not tagged is rejected.
                    if (statusEntry != null && !(statusEntry instanceof CertStatus)) {
                        if (!(statusEntry instanceof Asn1TaggedObject)) {
                            throw new IllegalArgumentException(
                                "unknown object in factory: ".concat(statusEntry.getClass().getName()));
                        }

                        Asn1TaggedObject tagged = (Asn1TaggedObject) statusEntry;
                        int tagNo = tagged.tagNo;
                        certStatus = new CertStatus(0);
                        Asn1UniversalType nullType = Asn1Null.TYPE;
                        Asn1Object value;

                        // In OCSP, tag 0 means good, 1 revoked and 2 unknown. Tags 0 and 2 carry a
                        // NULL body and tag 1 a RevokedInfo sequence, all read implicitly tagged.
                        // For example, tag 1 stores a RevokedInfo with tagNo 1, while tag 3
                        // throws.
                        if (tagNo != 0) {
                            if (tagNo == 1) {
                                value = RevokedInfo.getInstance((Asn1Sequence) sequenceType.getContextInstance(tagged, false));
                            } else {
                                if (tagNo != 2) {
                                    throw new IllegalArgumentException("Unknown tag encountered: "
                                        + com.google.crypto.tink.shaded.protobuf.o_2.h(tagged.tagClass, tagNo));
                                }
                                value = (Asn1Null) nullType.getContextInstance(tagged, false);
                            }
                        } else {
                            value = (Asn1Null) nullType.getContextInstance(tagged, false);
                        }

                        certStatus.value = value;
                        certStatus.tagNo = tagNo;
                    } else {
                        certStatus = (CertStatus) statusEntry;
                    }
                    singleResponse.certStatus = certStatus;

                    // Element 2, thisUpdate, is required and is read as a GeneralizedTime.
                    singleResponse.thisUpdate = Asn1GeneralizedTime.getInstance(sequence.getObjectAt(2));

                    int entryCount = sequence.size();
                    Asn1UniversalType timeType = Asn1GeneralizedTime.TYPE;

                    // The element count decides the layout of the optional fields. With five or
                    // more, element 3 is nextUpdate and element 4 the extensions, both explicitly
                    // tagged. With exactly four, element 3's tag tells them apart, 0 meaning
                    // nextUpdate and any other tag extensions. With three, both stay null.
                    if (entryCount > 4) {
                        singleResponse.nextUpdate = (Asn1GeneralizedTime) timeType.getContextInstance(
                            (Asn1TaggedObject) sequence.getObjectAt(3), true);
                        singleResponse.singleExtensions = Extensions.getInstance(
                            Asn1Sequence.fromTagged((Asn1TaggedObject) sequence.getObjectAt(4), true));
                    } else if (sequence.size() > 3) {
                        Asn1TaggedObject tagged = (Asn1TaggedObject) sequence.getObjectAt(3);

                        if (tagged.tagNo == 0) {
                            singleResponse.nextUpdate = (Asn1GeneralizedTime) timeType.getContextInstance(tagged, true);
                        } else {
                            singleResponse.singleExtensions = Extensions.getInstance(
                                (Asn1Sequence) sequenceType.getContextInstance(tagged, true));
                        }
                    }
                } else {
                    singleResponse = null;
                }
            }

            SingleResult result = new SingleResult();
            result.singleResponse = singleResponse;
            // a null entry fails here
            singleResponse.getClass();
            scanResults[i] = result;
        }

        return scanResults;
    }

    /**
     * return the certificates, if any, associated with the response.
     *
     * @return an array of certificate holders.
     */
    public final CertificateHolder[] getCertificates() {
        // A response without certificates returns the shared static empty array rather than null,
        // so callers must not write into it.
        if ((this.response.certs == null)) {
            return OcspUtils.EMPTY_CERTIFICATES;
        }

        Asn1Sequence certSequence = this.response.certs;
        CertificateHolder[] certs = new CertificateHolder[certSequence.size()];

        for (int i = 0; i != (certs).length; i++) {
            // Each element is converted to a CertificateStructure and wrapped, keeping the
            // sequence order.
            certs[i] = new CertificateHolder(CertificateStructure.getInstance(certSequence.getObjectAt(i)));
        }

        return certs;
    }

    /**
     * verify the signature against the TBSResponseData object we contain.
     * @param verifierProvider the verifier provider to verify the signature with.
     * @return {@code true} if signature verification succeeded.
     */
    public final boolean verifySignature(ContentVerifierProvider verifierProvider) throws OcspException {
        try {
            // The verifier is looked up by the response's own signature algorithm identifier.
            ContentVerifier signature = verifierProvider.get(this.response.signatureAlgorithm);

            OutputStream sOut = signature.getOutputStream();
            // The signature covers the DER encoding of tbsResponseData, so the data is re-encoded
            // in DER before it is fed to the verifier stream.
            byte[] aMessage = this.response.tbsResponseData.getEncoded("DER");

            sOut.write(aMessage);

            sOut.close();

            return signature.verify(this.response.signature.getOctets());
        } catch (Exception exception) {
            // Exceptions from verifier lookup, encoding, writing or verifying are wrapped with the
            // original as cause. Otherwise the verifier's boolean result is returned unchanged.
            throw new OcspException("exception processing sig: " + exception, exception);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if ((o == this)) {
            return true;
        }
        if (!(o instanceof OcspBasicResponse)) {
            return false;
        }

        OcspBasicResponse r = (OcspBasicResponse) o;

        // Only the wrapped responses are compared; responseData needs no separate check because it
        // comes from the same response.
        return this.response.equals(r.response);
    }

    @Override
    public final int hashCode() {
        return this.response.hashCode();
    }

    /**
     * return the DER encoding of the basic response structure.
     *
     * @return a byte array containing the encoded data.
     * @throws IOException if the encoding cannot be computed.
     */
    @Override
    public final byte[] getEncoded()
        throws IOException {
        return this.response.getEncoded();
    }
}
