package io.agora.utils;

import android.annotation.SuppressLint;
import android.util.Base64;

import io.agora.base.internal.Logging;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

import javax.crypto.Mac;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

/**
 * @brief An util class wrapped Java local cryptographic API
 */
public class CryptoUtil {
    private static Boolean mSystemCryptoSupport;

    /**
     * @brief Use PBKDF2 to derivative different keys.
     * @param hashType A const string define hash type.
     * @param password Password.
     * @param salt Salt.
     * @param rounds Key derivation rounds.
     * @param derived Key derivatived from PBKDF2.
     * @return Returns true if success
     */
    public static boolean KeyDerivation(final String hashType, ByteBuffer password,
                                        ByteBuffer salt, int rounds, ByteBuffer derived) {
        // An empty salt or a full output buffer is rejected before any derivation starts.
        if (salt == null || !salt.hasRemaining() || derived == null || !derived.hasRemaining()) {
            return false;
        }
        try {
            byte[] saltBinary = new byte[salt.remaining()];
            salt.get(saltBinary);
            byte[] passwordBinary = null;
            // An empty or null password stays null and is handed to the key spec, which typically
            // rejects it, so the call returns false.
            if (password != null && password.hasRemaining()) {
                passwordBinary = new byte[password.remaining()];
                password.get(passwordBinary);
            }
            byte[] derivedBinary = pbkdf2GenerateDerivedKey(hashType, passwordBinary, saltBinary, rounds, derived.remaining());
            // The output is rounded up to whole hash blocks and then truncated to the space
            // remaining in derived.
            derived.put(derivedBinary, 0, Math.min(derivedBinary.length, derived.remaining()));
            return true;
        } catch (Exception e) {
            Logging.e("KDF", "KDF fail with exception " + e.getMessage());
            return false;
        }
    }

    /**
     * @brief Check if we can use local crypto apis.
     * @return Returns true if supported
     */
    public static boolean checkCryptoSupport() {
        // The result is cached after the first call. The check is not synchronised, so concurrent
        // first calls may both run it.
        if (mSystemCryptoSupport == null) {
            try {
                AlgorithmParameters algorithmParameters =
                        AlgorithmParameters.getInstance("EC");
                algorithmParameters.init(new ECGenParameterSpec("secp256r1"));
                ECParameterSpec curveParams =
                        algorithmParameters.getParameterSpec(ECParameterSpec.class);
                KeyFactory.getInstance("EC");
                mSystemCryptoSupport = true;
            } catch (Exception e) {
                mSystemCryptoSupport = false;
            }
        }
        return mSystemCryptoSupport;
    }

    /**
     * @brief Generate random buffer from java crypto lib.
     * @param data Random buffer.
     */
    public static void GeneratorRandom(ByteBuffer data) {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[data.remaining()];
        secureRandom.nextBytes(bytes);
        data.put(bytes);
    }

    /**
     * @brief A simple helper to expose android based BASE64 decode.
     * @param data Base64 encoded data.
     * @return raw data
     */
    public static byte[] Base64Decode(String data) {
        // Line breaks are removed before decoding, so wrapped PEM bodies decode correctly.
        return Base64.decode(data.replace("\r\n", "").replace("\n", ""), Base64.DEFAULT);
    }

    /**
     * @brief A simple helper to encode buffer to base64.
     * @param data Data to be encoded
     * @return base64 str
     */
    public static String Base64Encode(ByteBuffer data) {
        byte [] dataBin = new byte [data.remaining()];
        data.get(dataBin);
        return Base64.encodeToString(dataBin, Base64.NO_WRAP);
    }


    /**
     * Computes one PBKDF2 block, the XOR of U1 through Uc. The password array is reused as scratch
     * space for each U value.
     */
    private static void pbkdf2F(Mac prf, byte[] password, final byte[] salt, int iterationCount, final byte[] blockCount, final byte[] out, int outOffset) throws ShortBufferException {
        if (iterationCount == 0) {
            throw new IllegalArgumentException("iteration count must be at least 1.");
        }

        if (salt != null) {
            prf.update(salt, 0, salt.length);
        }


        // The PRF input for U1 is the salt followed by the 4-byte big-endian block index.
        prf.update(blockCount, 0, blockCount.length);

        prf.doFinal(password, 0);
        System.arraycopy(password, 0, out, outOffset, password.length);
        for (int count = 1; count < iterationCount; count++) {
            prf.update(password, 0, password.length);
            prf.doFinal(password, 0);
            for (int i = 0; i != password.length; i++) {
                out[outOffset + i] ^= password[i];
            }
        }
    }

    @SuppressLint("GetInstance")
    private static byte[] pbkdf2GenerateDerivedKey(final String hashType, byte[] password, byte[] salt, int iterationCount, int dkLen) throws NoSuchAlgorithmException, InvalidKeyException, ShortBufferException {
        final Mac pbkdf2 = Mac.getInstance(hashType);
        SecretKeySpec secretKeySpec = new SecretKeySpec(password, hashType);
        pbkdf2.init(secretKeySpec);
        byte[] currentPart = new byte[pbkdf2.getMacLength()];
        int currentOffset = 0;
        int hLen = pbkdf2.getMacLength();
        // Number of blocks is dkLen divided by hLen, rounded up; for example, 40 bytes with a
        // 32-byte HMAC gives 2 blocks and 64 output bytes.
        int cBlocks = (dkLen + hLen - 1) / hLen;
        byte[] bigI = new byte[4];
        byte[] out = new byte[cBlocks * hLen];

        for (int block = 1; block <= cBlocks; block++) {
            // Increment the big-endian block counter
            for (int i = 3; ++bigI[i] == 0; i--) ;

            pbkdf2F(pbkdf2, currentPart, salt, iterationCount, bigI, out, currentOffset);

            currentOffset += hLen;
        }

        return out;
    }
}
