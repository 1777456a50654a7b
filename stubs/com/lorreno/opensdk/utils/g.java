// Stand-in for the lorreno LCOpenSDK (vendor camera SDK), its internal class
// com.lorreno.opensdk.utils.g (an obfuscated name in the SDK itself): the elliptic-curve
// key agreement (P-256, ECDH) of the Bluetooth set-up. Only the members the app calls.
package com.lorreno.opensdk.utils;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyAgreement;

public class g {
    private static final String CURVE = "secp256r1";

    /** A new key pair: {"public": ECPublicKey, "private": ECPrivateKey}. */
    public static Map<String, Object> a() throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec(CURVE));
        KeyPair pair = generator.generateKeyPair();
        Map<String, Object> keys = new HashMap<>();
        keys.put("public", pair.getPublic());
        keys.put("private", pair.getPrivate());
        return keys;
    }

    public static ECPublicKey a(Map<String, Object> keys) {
        return (ECPublicKey) keys.get("public");
    }

    public static ECPrivateKey b(Map<String, Object> keys) {
        return (ECPrivateKey) keys.get("private");
    }

    /** The public key at the point (x, y) of the curve. */
    public static ECPublicKey a(BigInteger x, BigInteger y) throws Exception {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(CURVE));
        ECParameterSpec spec = parameters.getParameterSpec(ECParameterSpec.class);
        return (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(x, y), spec));
    }

    /** The secret both sides share: ECDH of the own private and the other's public key. */
    public static byte[] a(ECPrivateKey own, ECPublicKey other) throws Exception {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(own);
        agreement.doPhase(other, true);
        return agreement.generateSecret();
    }
}
