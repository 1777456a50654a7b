/*
 * Converts BouncyCastle ASN.1 key structures, PKCS#8 PrivateKeyInfo and X.509
 * SubjectPublicKeyInfo, into JCA PrivateKey and PublicKey objects.
 */
package security;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public interface KeyProvider {

    PrivateKey toPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException, CloneNotSupportedException;

    PublicKey toPublicKey(SubjectPublicKeyInfo publicKeyInfo) throws IOException;
}
