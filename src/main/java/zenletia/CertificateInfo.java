/*
 * XmlObject type with getters and setters for three byte arrays: a certificate verifier, an
 * encrypted key value and an X.509 certificate.
 */
package zenletia;

import org.apache.xmlbeans.XmlObject;

public interface CertificateInfo extends XmlObject {
  byte[] getCertVerifier();

  byte[] getEncryptedKeyValue();

  byte[] getX509Certificate();

  void setCertVerifier(byte[] paramArrayOfbyte);

  void setEncryptedKeyValue(byte[] paramArrayOfbyte);

  void setX509Certificate(byte[] paramArrayOfbyte);
}
