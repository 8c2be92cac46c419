package com.dh.buildlock.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The frame cipher: AES-128 in CTR mode with no padding, keyed with DeviceFrameCodec.rawKeyBytes,
 * so each pass returns as many bytes as it is given. The two passes use different fixed IVs.
 */
public final class HexCipher {
    private static final byte[] BODY_IV = { 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
    private static final byte[] FRAME_IV = { 0x02, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

    /** First pass, over a frame's body. */
    public static String encodeBody(String hex) {
        return crypt(hex, BODY_IV);
    }

    /** Second pass, over the first pass's result with its new check byte. */
    public static String encodeFrame(String hex) {
        return crypt(hex, FRAME_IV);
    }

    /** Undoes both passes; CTR decrypts as it encrypts. */
    public static String decodeFrame(String hex) {
        return crypt(crypt(hex, FRAME_IV), BODY_IV);
    }

    private static String crypt(String hex, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DeviceFrameCodec.rawKeyBytes, "AES"),
                    new IvParameterSpec(iv));
            StringBuilder sb = new StringBuilder();
            for (byte b : cipher.doFinal(DeviceFrameCodec.hexToBytes(hex))) {
                sb.append(DeviceFrameCodec.toPaddedHex(b & 0xFF, 2));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
