package com.dh.buildlock.util;

/**
 * The check value of the visitor password: the Modbus CRC-16 (initial value 0xFFFF, reflected
 * polynomial 0xA001).
 */
public final class CodeHash {
    /** The CRC over the bytes that the hex text stands for, as 4 hex digits. */
    public static String hash(String hexData) {
        int crc = 0xFFFF;
        for (byte b : DeviceFrameCodec.hexToBytes(hexData)) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return DeviceFrameCodec.toPaddedHex(crc, 4);
    }
}
