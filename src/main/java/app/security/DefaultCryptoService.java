/*
 * Holds two independent pieces. The first is a lazily created AES-256 key that every caller of
 * secretKey shares. The second is encrypt, which turns a Base64 X.509 RSA public key into a
 * PublicKey and encrypts UTF-8 text with PKCS#1 v1.5 padding. encrypt never throws: every failure,
 * from a malformed key to oversized text, comes back as null.
 */
package app.security;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.function.Supplier;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import app.crypto.CryptoService;

import gateways.GatewayStore;

/**
 * Encrypts card fields with a gateway's RSA public key (given in Base64, X.509 form) and keeps the
 * session's AES secret key, made on first use, that is sent to the gateway encrypted the same way.
 */
public final class DefaultCryptoService implements CryptoService, GatewayStore {
    public final Supplier<SecretKey> secretKey = new Supplier<SecretKey>() {
        // Guarded by the synchronized get, so concurrent first calls create one key, and every
        // later call returns that same key.
        private SecretKey key;

        @Override
        public synchronized SecretKey get() {
            if (key == null) {
                try {
                    KeyGenerator generator = KeyGenerator.getInstance("AES");
                    // Asks for a 256-bit key. If the platform refuses AES or this size, the error
                    // is rethrown below as IllegalStateException, and key stays null, so a later
                    // call tries again.
                    generator.init(256);
                    key = generator.generateKey();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return key;
        }
    };

    /**
     * The text encrypted with the public key, in Base64; null when the key or the text cannot be
     * used (the caller then leaves the field out).
     */
    public final String encrypt(String text, String publicKey) {
        try {
            // Base64.DEFAULT decoding accepts key text that contains line breaks.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding limits the plaintext to the key's size in bytes minus 11. With a
            // 2048-bit key that is at most 245 UTF-8 bytes, and longer text throws and yields
            // null. NO_WRAP gives the result as one line of Base64.
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
