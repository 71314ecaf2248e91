/*
 * Performs one-shot symmetric encryption and decryption with javax.crypto over ByteBuffers.
 * SetCipher must run first: it stores the transformation and derives the IV, GCM and
 * block-alignment flags that the other methods read. SetKey builds the key, and Encrypt or Decrypt
 * checks output capacity before handing off to doCommonJob. doCommonJob creates a new Cipher for
 * each call. Every rejection or exception yields 0 or false instead of throwing.
 */
package io.agora.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoSymmetric {
    private String cipher;
    private SecretKeySpec key;

    private Boolean shouldInputAligned;
    private Boolean isGcm, isIvRequired;
    /**
     * Tag length in bytes; below KITKAT, GCM is accepted only with this value.
     */
    static final int defaultGcmAuthTagLen = 16;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public int doCommonJob(ByteBuffer input, ByteBuffer iv, ByteBuffer additionalData, ByteBuffer output, int gcmAuthTagSize, int opMode) {
        try {
            Cipher jcipher = Cipher.getInstance(cipher);
            if (jcipher == null)
                return 0;
            if (shouldInputAligned) {
                // Block modes need whole blocks; with a 16-byte block, 32 bytes pass and 30 return
                // 0.
                if (input.remaining() % jcipher.getBlockSize() != 0) {
                    return 0;
                }
            }
            if (isIvRequired) {
                if (iv == null || iv.remaining() == 0) {
                    return 0;
                }
                // Reading the IV advances iv's position.
                byte[] rawiv = new byte[iv.remaining()];
                iv.get(rawiv);
                boolean ivRequired = true;
                if (isGcm) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The tag size comes in bytes and is given in bits: 16 becomes 128.
                        AlgorithmParameterSpec gcmParameterSpec = new GCMParameterSpec(gcmAuthTagSize * 8, rawiv);
                        jcipher.init(opMode, key, gcmParameterSpec);
                        ivRequired = false;
                    } else {
                        // With a 16-byte tag, the code falls through to the plain IvParameterSpec
                        // init below.
                        if (gcmAuthTagSize != defaultGcmAuthTagLen)
                            return 0;
                    }
                }
                if (ivRequired) {
                    AlgorithmParameterSpec ivSpec = new IvParameterSpec(rawiv);
                    jcipher.init(opMode, key, ivSpec);
                }
            }
            else {
                jcipher.init(opMode, key);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // AAD is added after init and before doFinal; below KITKAT it is ignored.
                if (additionalData != null && additionalData.remaining() != 0) {
                    byte[] rawAdditionalData = new byte[additionalData.remaining()];
                    additionalData.get(rawAdditionalData);
                    jcipher.updateAAD(rawAdditionalData, 0, rawAdditionalData.length);
                }
            }
            return jcipher.doFinal(input, output);
        } catch (Exception e) {
            return 0;
        }
    }

    public int Encrypt(ByteBuffer input, ByteBuffer iv, ByteBuffer additionalData, ByteBuffer output, int gcmAuthTagSize) {
        if (isGcm) {
            // Sizes are compared with capacity, whatever output's position is. GCM output carries
            // the tag, so 100 input bytes with a 16-byte tag need 116.
            if (output.capacity() < (input.remaining() + gcmAuthTagSize)) {
                return 0;
            }
        }
        if (output.capacity() < input.remaining())
            return 0;
        return doCommonJob(input, iv, additionalData, output, gcmAuthTagSize, Cipher.ENCRYPT_MODE);
    }

    public int Decrypt(ByteBuffer input, ByteBuffer iv, ByteBuffer additionalData, ByteBuffer output, int gcmAuthTagSize) {
        if (isGcm) {
            // GCM input includes the tag, so 116 input bytes need room for 100. Other modes are
            // not checked here.
            if (output.capacity() < (input.remaining() - gcmAuthTagSize)) {
                return 0;
            }
        }
        return doCommonJob(input, iv, additionalData, output, gcmAuthTagSize, Cipher.DECRYPT_MODE);
    }

    public boolean SetKey(ByteBuffer rawKey) {
        if (TextUtils.isEmpty(cipher))
            return false;
        byte[] rawKeyBin = new byte[rawKey.remaining()];
        rawKey.get(rawKeyBin);
        try {
            // The whole transformation string is used as the key's algorithm name, and reading the
            // key consumes rawKey.
            key = new SecretKeySpec(rawKeyBin, cipher);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public boolean SetCipher(String cipher) {
        this.cipher = cipher;
        // "AES/CBC/PKCS5Padding" needs an IV and aligned input; "AES/ECB/NoPadding" needs aligned
        // input but no IV; "AES/GCM/NoPadding" needs an IV and is GCM.
        isIvRequired = !this.cipher.contains("ECB");
        isGcm = cipher.contains("GCM");
        shouldInputAligned = cipher.contains("CBC") || cipher.contains("ECB");
        return true;
    }
}
