package security;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

import privkey.EncodedPrivateKey;
import pubkey.EncodedPublicKey;

/**
 * Converts encoded key structures into JCA key objects for the security layer.
 */
public interface KeyProvider {

    PrivateKey toPrivateKey(EncodedPrivateKey privateKeyInfo) throws IOException, CloneNotSupportedException;

    PublicKey toPublicKey(EncodedPublicKey publicKeyInfo) throws IOException;
}
