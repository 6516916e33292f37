/*
 * Wraps one AES key. encrypt and decrypt share crypt, and they differ only in mode and in where
 * the IV comes from. The output of encrypt is laid out as 16 IV bytes followed by the ciphertext,
 * and decrypt expects exactly that layout back.
 */
package com.pelvivel.trgs;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts requests and decrypts answers with AES (CBC, a random IV before the data). A request's
 * first plain byte is its version: PLAIN carries a string, V1 and V2 ask for an answer in that
 * format.
 */
public class RequestCipher {
    public static final byte PLAIN = 0;
    public static final byte V1 = 1;
    public static final byte V2 = 2;
    private static final int IV_SIZE = 16;
    private final SecretKeySpec key;

    public RequestCipher(byte[] key) {
        this.key = new SecretKeySpec(key, "AES");
    }

    /**
     * Byte 0 of plain is never written, so it keeps Java's default of 0, which is PLAIN. Example:
     * "ab" becomes {0, 'a', 'b'}, three bytes before encryption.
     */
    public byte[] buildRequest(String request) throws RequestException {
        byte[] data = request.getBytes(StandardCharsets.UTF_8);
        byte[] plain = new byte[data.length + 1];
        System.arraycopy(data, 0, plain, 1, data.length);
        return encrypt(plain);
    }

    public byte[] buildRequestV1() throws RequestException {
        return encrypt(new byte[]{V1});
    }

    public byte[] buildRequestV2() throws RequestException {
        return encrypt(new byte[]{V2});
    }

    /**
     * A new random IV on each call means the same request encrypts to different bytes each time.
     * Example: 3 plain bytes pad to 16, so the result is 16 + 16 = 32 bytes.
     */
    public byte[] encrypt(byte[] data) throws RequestException {
        byte[] iv = new byte[IV_SIZE];
        new SecureRandom().nextBytes(iv);
        byte[] crypt = crypt(Cipher.ENCRYPT_MODE, iv, data, 0);
        byte[] out = Arrays.copyOf(iv, IV_SIZE + crypt.length);
        System.arraycopy(crypt, 0, out, IV_SIZE, crypt.length);
        return out;
    }

    /**
     * Data that is too short or does not decrypt with this key fails with code 5.
     */
    public byte[] decrypt(byte[] data) throws RequestException {
        if (data.length < IV_SIZE) {
            throw new RequestException(5, "数据解析异常");
        }
        // Takes the IV from the first 16 bytes and decrypts only the bytes after them, by passing
        // offset 16.
        return crypt(Cipher.DECRYPT_MODE, Arrays.copyOf(data, IV_SIZE), data, IV_SIZE);
    }

    /**
     * A key that is not a valid AES length fails at init with an InvalidKeyException, which is a
     * GeneralSecurityException, so it also becomes code 5.
     */
    private byte[] crypt(int mode, byte[] iv, byte[] data, int offset) throws RequestException {
        try {
            // A new Cipher is made on each call, so calls do not share cipher state.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, new IvParameterSpec(iv));
            return cipher.doFinal(data, offset, data.length - offset);
        } catch (GeneralSecurityException e) {
            throw new RequestException(5, "数据解析异常");
        }
    }
}
