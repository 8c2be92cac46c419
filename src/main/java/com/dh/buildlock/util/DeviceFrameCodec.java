/*
 * Builds and reads hex-string frames for a device link and derives short numeric access codes.
 * Each buildFrame method joins a two-digit code (mostly followed by "ffc4"), ids and fixed-width
 * hex fields, then prefixes "AA55" and a one-byte length and appends an XOR checksum from
 * checksum. Incoming text is stripped of spaces and cut at fixed hex-character offsets. The
 * getters accept only text starting "55AA"; the parse methods return lists of strings and expand
 * packed times through parseTimestamp. The code generators hash date and key material through
 * HashUtil or CodeHash and interleave hash nibbles with time fields into decimal digits. All
 * members are static; the two date formats are built once in the static initializer.
 */
package com.dh.buildlock.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every method works on hex text where two characters make one byte, so each offset below counts
 * hex characters, not bytes; Byte.decode and Integer.parseInt accept upper and lower case alike.
 */
public final class DeviceFrameCodec {
    public static final byte[] rawKeyBytes = { 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00 };
    static final Map cache = new HashMap();
    /**
     * parseTimestamp renders decoded device times with this year-month-day hour:minute:second
     * pattern.
     */
    public static SimpleDateFormat dateTimeFormat;
    public static SimpleDateFormat dateFormat;

    static {
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /**
     * Unpacks a 32-bit time given as eight hex digits, the layout formatDeviceTime writes. From
     * the top, the fields are 6 bits of years after 2000, then 4 bits month, 5 day, 5 hour, 6
     * minute and 6 second. For 0x0000DB5E the hour is 0xD000 >> 12 = 13, the minute is 0xB40 >> 6
     * = 45 and the second is 0x1E = 30.
     */
    private static String parseTimestamp(String hexStr) {
        // The input must not exceed 7FFFFFFF for Integer.parseInt, which limits the year field to
        // 0-31. A larger value or a non-hex character throws NumberFormatException to the caller,
        // since this line sits outside the try.
        int value = Integer.parseInt(hexStr, 16);
        int year = ((value & 0xFC000000) >> 26) + 2000;
        int month = (value & 0x03C00000) >> 22;
        int day = (value & 0x003E0000) >> 17;
        int hour = (value & 0x0001F000) >> 12;
        int minute = (value & 0x00000FC0) >> 6;
        int second = value & 0x0000003F;
        String timeString = "";
        try {
            Calendar cal = Calendar.getInstance();
            // Calendar months are zero-based, hence month - 1. The default Calendar is lenient, so
            // an out-of-range field such as month 0 rolls into the previous year instead of
            // failing.
            cal.set(year, month - 1, day, hour, minute, second);
            Date date = cal.getTime();
            timeString = dateTimeFormat.format(date);
        } catch (Exception e) {
        }
        // Stays an empty string if building or formatting the date threw.
        return timeString;
    }

    /**
     * Turns each pair of hex characters into one byte, high character first. An odd trailing
     * character is dropped because the loop runs length / 2 times, and a non-hex character makes
     * Byte.decode throw NumberFormatException. For "A5", high becomes 0x0A << 4 = 0xA0, low is
     * 0x05, and the stored byte is 0xA5 (-91 as a Java byte).
     */
    public static byte[] hexToBytes(String hex) {
        byte[] result = new byte[hex.length() / 2];
        byte[] chars = hex.getBytes();

        for(int i = 0; i < chars.length / 2; ++i) {
            byte highChar = chars[i * 2];
            byte lowChar = chars[i * 2 + 1];
            byte high = Byte.decode("0x" + new String(new byte[]{highChar})).byteValue();
            high = (byte)(high << 4);
            byte low = Byte.decode("0x" + new String(new byte[]{lowChar})).byteValue();
            // The shifted high nibble has all low bits clear, so XOR here merges the two nibbles
            // just as OR would.
            low = (byte)(low ^ high);
            result[i] = low;
        }

        return result;
    }

    /**
     * Returns hex characters 6-8 when the space-stripped frame starts with "55AA" and has at least
     * 8 characters, and an empty string otherwise. getFrameType applies exactly the same test and
     * offsets.
     */
    public static String getCommandCode(String frame) {
        String commandCode = "";
        String cleanFrame = frame.replace(" ", "");
        if (8 <= cleanFrame.length() && "55AA".equals(cleanFrame.substring(0, 4))) {
            commandCode = cleanFrame.substring(6, 8);
        }
        return commandCode;
    }

    /**
     * Unlike the other getters, it does not check the header value: any space-stripped text of 8
     * or more characters yields its first four characters.
     */
    public static String getHeader(String frame) {
        String header = "";
        String cleanFrame = frame.replace(" ", "");
        if (8 <= cleanFrame.length()) {
            header = cleanFrame.substring(0, 4);
        }
        return header;
    }

    /**
     * Throws NumberFormatException for non-hex text or values beyond the signed int range.
     */
    public static int parseHex(String hexStr) {
        return Integer.parseInt(hexStr, 16);
    }

    /**
     * Renders value as uppercase hex of exactly minDigits characters. Shorter text gets leading
     * zeros and longer text keeps only its last minDigits digits, so the value is effectively
     * reduced modulo 16^minDigits. For example (5, 4) gives "0005", and (300, 2) turns "12C" into
     * "2C". A negative int, which Integer.toHexString writes as eight two's-complement digits,
     * keeps its low bytes.
     */
    public static String toPaddedHex(int value, int minDigits) {
        String hex = Integer.toHexString(value).toUpperCase();
        int length = hex.length();
        if (length > minDigits) {
            return hex.substring(length - minDigits, length);
        } else if (length == minDigits) {
            return hex;
        } else {
            StringBuffer sb = new StringBuffer(hex);
            for (int i = 0; i < minDigits - length; i++) {
                sb.insert(0, '0');
            }
            return sb.toString();
        }
    }

    /**
     * XORs all bytes of hexData and returns the result as two hex digits. Each byte is
     * sign-extended when XORed into the int, so the running value can go negative: "55AA" gives
     * 0x55 ^ 0xFFFFFFAA = 0xFFFFFFFF. toPaddedHex keeps only "FF", which equals the plain byte
     * XOR.
     */
    public static String checksum(String hexData) {
        int checksum = 0;
        byte[] bytes = hexToBytes(hexData);
        for (int i = 0; i < bytes.length; i++) {
            checksum ^= bytes[i];
        }
        return toPaddedHex(checksum, 2);
    }

    /**
     * Each parse method calls this first, so its offsets apply to the frame with all spaces
     * removed.
     */
    private static String stripSpaces(String text) {
        return text.replace(" ", "");
    }

    /**
     * Returns the eight characters at 12-20 (the span getDeviceId reads), the byte at 20-22 (the
     * one getStatusByte reads) and the byte at 22-24, all as raw hex. Like every fixed-offset
     * parser here, it checks neither header nor length, and text shorter than 24 characters throws
     * StringIndexOutOfBoundsException.
     */
    public static List parseRecordA(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        result.add(cleanText.substring(22, 24));
        return result;
    }

    /**
     * Returns ten strings: the 12-20 span, the byte at 20-22 in decimal, the two nibbles of the
     * byte at 22-24, the byte at 24-26, latitude, longitude, the 42-50 value divided by ten, and
     * the bytes at 50-52 and 52-54 in decimal. The text needs at least 54 characters.
     */
    public static List parseLocationRecord(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        String verText = cleanText.substring(20, 22);
        result.add("" + Integer.parseInt(verText, 16));
        // A byte such as 0x3A yields "3" from its high nibble and "10" from its low nibble.
        int typeByte = Integer.parseInt(cleanText.substring(22, 24), 16);
        String val2 = "" + (typeByte >> 4);
        String val3 = "" + (typeByte & 0x0F);
        result.add(val2);
        result.add(val3);
        String batteryText = cleanText.substring(24, 26);
        result.add("" + Integer.parseInt(batteryText, 16));
        int latRaw = Integer.parseInt(cleanText.substring(26, 34), 16);
        // The raw value holds whole degrees above 1,000,000 and minutes times 10,000 below, so
        // dividing the remainder by 600,000 gives a fraction of a degree. For 31,300,000 the whole
        // part is 31 and 300,000 / 600,000 = 0.5, giving 31.5. The eight digits must stay at or
        // below 7FFFFFFF, or parseInt throws.
        int whole = latRaw / 1000000;
        double latitude = whole + (latRaw - whole * 1000000) / 600000.0;
        result.add("" + latitude);  // latitude
        int lonRaw = Integer.parseInt(cleanText.substring(34, 42), 16);
        int lonWhole = lonRaw / 1000000;
        // Longitude uses the same degree and minute split as latitude.
        double longitude = lonWhole + (lonRaw - lonWhole * 1000000) / 600000.0;
        result.add("" + longitude);  // longitude
        String hdopText = cleanText.substring(42, 50);
        // The division is done in double, so a raw 0x2D (45) becomes 4.5.
        double hdop = (Integer.parseInt(hdopText, 16)) / 10.0;
        result.add("" + hdop);
        String satText = cleanText.substring(50, 52);
        result.add("" + Integer.parseInt(satText, 16));
        String altText = cleanText.substring(52, 54);
        result.add("" + Integer.parseInt(altText, 16));
        return result;
    }

    /**
     * Reads the same three spans as parseRecordA and parseRecordG: 12-20, 20-22 and 22-24, all
     * unconverted.
     */
    public static List parseRecordB(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        result.add(cleanText.substring(22, 24));
        return result;
    }

    /**
     * Returns only the 12-20 span and the byte at 20-22, so the text needs 22 characters. Many
     * parsers below share exactly this shape.
     */
    public static List parseRecordC(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * Cuts consecutive spans of 8, 2, 4, 4, 2 and 4 characters starting at 12 and returns them as
     * raw hex, so 36 characters are required.
     */
    public static List parseRecordD(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        result.add(cleanText.substring(22, 26));
        result.add(cleanText.substring(26, 30));
        result.add(cleanText.substring(30, 32));
        result.add(cleanText.substring(32, 36));
        return result;
    }

    public static List parseRecordE(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    public static List parseRecordF(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    public static List parseRecordG(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        result.add(cleanText.substring(22, 24));
        return result;
    }

    public static List parseRecordH(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    public static List parseRecordI(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    public static List parseRecordJ(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * After the two leading fields, returns six single bytes from 22 to 34 as raw hex, so text
     * shorter than 34 characters throws.
     */
    public static List parseRecordK(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        result.add(cleanText.substring(22, 24));
        result.add(cleanText.substring(24, 26));
        result.add(cleanText.substring(26, 28));
        result.add(cleanText.substring(28, 30));
        result.add(cleanText.substring(30, 32));
        result.add(cleanText.substring(32, 34));
        return result;
    }

    /**
     * Requires both the "55AA" header and at least 20 characters. Shorter or differently headed
     * text yields an empty string instead of an exception, unlike the parse methods.
     */
    public static String getDeviceId(String frame) {
        String deviceId = "";
        String cleanFrame = frame.replace(" ", "");
        if (20 <= cleanFrame.length() && "55AA".equals(cleanFrame.substring(0, 4))) {
            deviceId = cleanFrame.substring(12, 20);
        }
        return deviceId;
    }

    public static String getFrameType(String frame) {
        String frameType = "";
        String cleanFrame = frame.replace(" ", "");
        if (8 <= cleanFrame.length() && "55AA".equals(cleanFrame.substring(0, 4))) {
            frameType = cleanFrame.substring(6, 8);
        }
        return frameType;
    }

    /**
     * Needs 22 characters and the "55AA" header, and returns the single byte at 20-22, otherwise
     * an empty string.
     */
    public static String getStatusByte(String frame) {
        String status = "";
        String cleanFrame = frame.replace(" ", "");
        if (22 <= cleanFrame.length() && "55AA".equals(cleanFrame.substring(0, 4))) {
            status = cleanFrame.substring(20, 22);
        }
        return status;
    }

    /**
     * Every builder ends the same way: "AA55", a one-byte length equal to hexData's byte count
     * plus one, hexData, and a checksum XORed over the length and hexData but not over "AA55".
     * This variant puts the device id before its code and adds no "ffc4".
     */
    public static String buildFrame0A(String deviceId, String data) {
        String hexData = deviceId + "0A" + data;
        // The length field is two digits, so hexData above 254 bytes wraps to the low byte.
        // deviceId and data must hold whole bytes: an odd hex length is rounded down here, and its
        // last character is dropped from the checksum by hexToBytes.
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Same layout as buildFrame0A, with code 1B after the device id.
     */
    public static String buildFrame1B(String deviceId, String data) {
        String hexData = deviceId + "1B" + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Starts reading at 18 rather than 12, returning two eight-character spans and one byte, so 36
     * characters are needed. parseRecordP reads the same spans.
     */
    public static List parseRecordO(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(18, 26));
        result.add(cleanText.substring(26, 34));
        result.add(cleanText.substring(34, 36));
        return result;
    }

    /**
     * Same layout as buildFrame0A, with code 1C after the device id.
     */
    public static String buildFrame1C(String deviceId, String data) {
        String hexData = deviceId + "1C" + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordP(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(18, 26));
        result.add(cleanText.substring(26, 34));
        result.add(cleanText.substring(34, 36));
        return result;
    }

    /**
     * Unlike the 0A, 1B and 1C builders, this and most builders below put the code first, then
     * "ffc4", then the device id and data.
     */
    public static String buildFrame04(String deviceId, String data) {
        String hexData = "04ffc4" + deviceId + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Appends each time field as one byte after data. toPaddedHex keeps only the low byte, so a
     * full year such as 2030 (0x7EE) would be sent as "EE", while a two-digit year offset fits
     * unchanged.
     */
    public static String buildFrame05(String deviceId, String data, int year, int month, int day, int hour, int minute, int second) {
        String hexData = "05ffc4" + deviceId + data + toPaddedHex(year, 2) + toPaddedHex(month, 2)
                + toPaddedHex(day, 2) + toPaddedHex(hour, 2) + toPaddedHex(minute, 2)
                + toPaddedHex(second, 2);
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * param becomes one trailing byte; values above 255 lose their higher digits.
     */
    public static String buildFrame01(String deviceId, String data, int param) {
        String hexData = "01ffc4" + deviceId + data + toPaddedHex(param, 2);
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Same shape as buildFrame01 with code 50.
     */
    public static String buildFrame50(String deviceId, String data, int param) {
        String hexData = "50ffc4" + deviceId + data + toPaddedHex(param, 2);
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * No trailing field; the frame carries only the code, "ffc4", the device id and data.
     */
    public static String buildFrame06(String deviceId, String data) {
        String hexData = "06ffc4" + deviceId + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Returns the two leading spans and then six one-byte fields from 22-34 in decimal. The first
     * field gets 2000 added, and the other five are plain byte values, so the text needs 34
     * characters.
     */
    public static List parseDateRecord(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        result.add("" + (Integer.parseInt(cleanText.substring(22, 24), 16) + 2000));
        result.add("" + Integer.parseInt(cleanText.substring(24, 26), 16));
        result.add("" + Integer.parseInt(cleanText.substring(26, 28), 16));
        result.add("" + Integer.parseInt(cleanText.substring(28, 30), 16));
        result.add("" + Integer.parseInt(cleanText.substring(30, 32), 16));
        result.add("" + Integer.parseInt(cleanText.substring(32, 34), 16));
        return result;
    }

    /**
     * opMethod 1 selects code 1B and any other value selects 1C. action is appended as one byte
     * only when it exceeds 1, so 0, 1 and negatives leave the frame one byte shorter.
     */
    public static String buildFrame1BorC(String deviceId, String data, int action, int opMethod) {
        String hexData;
        if (1 == opMethod) {
            hexData = "1Bffc4" + deviceId + data;
        } else {
            hexData = "1Cffc4" + deviceId + data;
        }
        if (action > 1) {
            hexData = hexData + toPaddedHex(action, 2);
        }
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Produces the same frame as buildFrame1BorC for the same arguments, with mode in the place of
     * action.
     */
    public static String buildFrame1BorCAlt(String deviceId, String data, int mode, int opMethod) {
        String hexData;
        if (1 == opMethod) {
            hexData = "1Bffc4" + deviceId + data;
        } else {
            hexData = "1Cffc4" + deviceId + data;
        }
        if (mode > 1) {
            hexData = hexData + toPaddedHex(mode, 2);
        }
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Puts the device id first, then code 10 and a fixed byte 02, then data, with no "ffc4".
     */
    public static String buildFrame10(String deviceId, String data) {
        String header = deviceId + "10" + toPaddedHex(2, 2);
        String hexData = header + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * With deviceId "0A1B2C3D", hexData "0A1B2C3D11" is 5 bytes, so the length is "06". The
     * checksum 06^0A^1B^2C^3D^11 is 17, and the frame is "AA55060A1B2C3D1117".
     */
    public static String buildFrame11(String deviceId) {
        String hexData = deviceId + "11";
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * For each index, the id string is followed by its date packed by formatDeviceTime into eight
     * hex digits. dates must have at least as many elements as ids and hold Date objects, or get
     * or the cast throws. The count is one byte, so above 255 entries that field wraps while every
     * entry is still appended.
     */
    public static String buildFrame27(String deviceId, String data, int methodNum, List ids, List dates) {
        int total = ids.size();
        String entries = "";
        for (int i = 0; i < total; i++) {
            Date time = (Date) dates.get(i);
            // Calendar months are zero-based, hence the + 1 before packing.
            Calendar cal = Calendar.getInstance();
            cal.setTime(time);
            String encodedTime = formatDeviceTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
                    cal.get(Calendar.SECOND));
            entries += (String) ids.get(i) + encodedTime;
        }
        String hexData = "27ffc4" + deviceId + data + toPaddedHex(methodNum, 2) + toPaddedHex(total, 2) + entries;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordM(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * Works like buildFrame27, but each entry also carries enTimes.get(i) as one byte after its
     * packed start time. enTimes must hold Integer values; a null element throws when unboxed.
     */
    public static String buildFrame2A(String deviceId, String data, int methodNum, List ids, List stTimes, List enTimes) {
        int total = ids.size();
        String entries = "";
        for (int i = 0; i < total; i++) {
            Date time = (Date) stTimes.get(i);
            Calendar cal = Calendar.getInstance();
            cal.setTime(time);
            String encodedTime = formatDeviceTime(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE),
                    cal.get(Calendar.SECOND));
            String enTimeHex = toPaddedHex((Integer) enTimes.get(i), 2);
            entries += (String) ids.get(i) + encodedTime + enTimeHex;
        }
        String hexData = "2Affc4" + deviceId + data + toPaddedHex(methodNum, 2) + toPaddedHex(total, 2) + entries;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Returns the two leading fields only, like parseRecordM just above.
     */
    public static List parseRecordN(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * Inverse of parseTimestamp: years above 2000 become an offset, and the six fields are packed
     * into 6/4/5/5/6/6 bits. Each field is masked, so an oversized value loses its extra bits
     * instead of spilling into its neighbour. For example, offset 24 contributes 24 << 26 =
     * 0x60000000, and 13:45:30 adds 0xD000 + 0xB40 + 0x1E = 0xDB5E. The call also prints the
     * inputs to standard output.
     */
    private static String formatDeviceTime(int year, int month, int day, int hour, int minute, int second) {
        System.out.println("generateTime2Dev Y:M:D H:M:S" + year + ":" + month + ":" + day + ":" + hour + ":" + minute + ":" + second);
        if (year > 2000) {
            year -= 2000;
        }
        // The fields are added rather than ORed, which gives the same result because the masks
        // never overlap.
        int packed = ((year << 26) & 0xFC000000) + ((month << 22) & 0x03C00000) + ((day << 17) & 0x003E0000)
                + ((hour << 12) & 0x0001F000) + ((minute << 6) & 0x00000FC0) + (second & 0x0000003F);
        return toPaddedHex(packed, 8);
    }

    /**
     * Builds a six-digit decimal code. rawHex joins "ffc4", mixer (two bytes), daysOffset, and the
     * date's year offset, month and day (one byte each). The HashUtil digest of that is cut to 16
     * characters when it has 32, and its first byte supplies two nibbles that are interleaved with
     * the ten-bit typeBit and the flag bit.
     */
    public static String encodeDateCode(Date date, int mixer, int daysOffset, int typeBit, int flagBit) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR) - 2000;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        String rawHex = "ffc4" + toPaddedHex(mixer,4) + toPaddedHex(daysOffset,2)
                + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2);
        String md5 = HashUtil.md5Hex(HashUtil.encode(rawHex));
        if (32 == md5.length()) {
            md5 = md5.substring(0, 16);
        }
        byte hashByte = hexToBytes(md5)[0];
        // only the low 10 bits of the value are encoded
        int value = typeBit & 0x3FF;
        // From the top, bits 16-19 hold value bits 7-9 and bits 12-15 the hash byte's high nibble.
        // Bits 8-11 hold value bits 3-6, bits 5-7 value bits 0-2, bit 4 the flag, and bits 0-3 the
        // hash low nibble. Value 0x155 with flag 1 and hash byte 0x3C gives nibbles 2, 3, A, B, C,
        // so 0x23ABC = 146108.
        int packed = ((value & 0x380) >> 7 & 15) << 16 | (hashByte & 240) >> 4 << 12 | ((value & 0x78) >> 3 & 15) << 8
                | (((value & 7) << 1 | flagBit & 1) & 15) << 4 | hashByte & 15;
        // The decimal text is left-padded to six digits; a longer result would be replaced by the
        // text of Constants.METHOD_INVALID_VISITCODE.
        String code = "" + packed;
        while (code.length() < 6) {
            code = "0" + code;
        }
        if (code.length() > 6) {
            code = "" + Constants.METHOD_INVALID_VISITCODE;
        }
        return code;
    }

    /**
     * Uses the same rawHex and first digest byte as encodeDateCode, combined with the start and
     * end times rounded down to half-hour slots (minutes since midnight / 30, so 0-47). Only the
     * hour and minute of startTime and endTime count; their dates do not.
     */
    public static String encodeTimeCode(int mixer, int daysOffset, Date date, Date startTime, Date endTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR) - 2000;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        String rawHex = "ffc4" + toPaddedHex(mixer,4) + toPaddedHex(daysOffset,2)
                + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2);
        String md5 = HashUtil.md5Hex(HashUtil.encode(rawHex));
        if (32 == md5.length()) {
            md5 = md5.substring(0, 16);
        }
        byte hashByte = hexToBytes(md5)[0];

        cal.setTime(startTime);
        int startOffset = (60 * cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE)) / 30;
        startOffset &= 63;

        cal.setTime(endTime);
        int endOffset = (60 * cal.get(Calendar.HOUR_OF_DAY) + cal.get(Calendar.MINUTE)) / 30;
        endOffset &= 63;

        // Packs five nibbles from high to low. They are the start slot's bits 2-5, the hash low
        // nibble, the end slot's bits 0-3, the hash high nibble, and finally the start slot's bits
        // 0-1 above the end slot's bits 4-5. With start 08:30 (slot 17), end 18:00 (slot 36) and
        // hash byte 0x3C, the nibbles 4, C, 4, 3, 6 give 0x4C436 = 312374.
        int bits = 0;
        bits |= (startOffset & 63) >> 2;
        bits <<= 4;
        bits |= hashByte & 15;
        bits <<= 4;
        bits |= endOffset & 15;
        bits <<= 4;
        bits |= (hashByte & 240) >> 4;
        bits <<= 4;
        bits |= ((startOffset & 63) & 3) << 2 | ((endOffset & 63) & 0x30) >> 4;

        String code = bits + "";
        while (code.length() < 6) {
            code = "0" + code;
        }
        if (code.length() > 6) {
            code = "" + Constants.METHOD_INVALID_VISITCODE;
        }
        return code;
    }

    /**
     * Builds a decimal code from the date, a start offset, the cyclic flag and a digest of
     * deviceKey followed by serialHex. Unlike the other two generators, the year offset here
     * counts from 2016, and two digest bytes are used, the second contributing only its lowest
     * bit.
     */
    public static String encodeDayCode(String deviceKey, String serialHex, Date date, int startOffset, boolean cyclic) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR) - 2016;

        int flag = cyclic ? 1 : 0;
        String md5 = HashUtil.md5Hex(HashUtil.encode(deviceKey + serialHex));
        if (32 == md5.length()) {
            md5 = md5.substring(0, 16);
        }
        byte hashByte = hexToBytes(md5)[0];

        // Packs seven nibbles from high to low: the year offset (mod 16), day bits 1-4, the hash
        // low nibble, and the month. Next come day bit 0 above startOffset bits 2-4, then the hash
        // high nibble. The last nibble holds startOffset bits 0-1, the cyclic flag and the second
        // hash byte's low bit. For startOffset 13, bits 2-4 give 3 and bits 0-1 give 1, so the
        // last nibble starts at 4 and cyclic adds 2.
        int bits = 0;
        bits |= year & 15;
        bits <<= 4;
        bits |= (day & 31) >> 1 & 15;
        bits <<= 4;
        bits |= hashByte & 15;
        bits <<= 4;
        bits |= month & 15;
        bits <<= 4;
        bits |= ((day & 1) << 3 | (startOffset & 31) >> 2) & 15;
        bits <<= 4;
        bits |= (hashByte & 240) >> 4;
        bits <<= 4;
        bits |= ((startOffset & 3) << 2 | (flag & 1) << 1 | hexToBytes(md5)[1] & 1) & 15;
        bits &= 0xFFFFFFFF;

        String code = bits + "";
        // Pads with leading zeros to eight digits only, so the result may be eight or nine
        // characters long.
        while (code.length() < 8) {
            code = "0" + code;
        }
        // the 28 packed bits need a ninth digit from 2022 on
        if (code.length() > 9) {
            code = "" + Constants.METHOD_INVALID_VISITCODE;
        }
        return code;
    }

    /**
     * startIndex fills two bytes (up to 65535) and size fills one.
     */
    public static String buildFrame26(String deviceId, String data, int methodNum, int startIndex, int size) {
        String hexData = "26ffc4" + deviceId + data + toPaddedHex(methodNum, 2) + toPaddedHex(startIndex, 4) + toPaddedHex(size, 2);
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * recommTimes2Open is inserted unchanged, so it must already be hex of even length; a zero
     * byte always closes the payload.
     */
    public static String buildFrame2B(String deviceId, String data, int userType, String recommTimes2Open) {
        String hexData = "2Bffc4" + deviceId + data + toPaddedHex(userType, 2) + recommTimes2Open + toPaddedHex(0, 2);
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Reads a type byte at 20-22, a two-byte field at 22-26 and an entry count at 26-28, then that
     * many entries from 28 on. Each entry is an id (16 characters when the type is 5 or 6,
     * otherwise 8) and an eight-digit packed time returned as formatted text. Type 5 with count 2
     * needs 28 + 2 × 24 = 76 characters.
     */
    public static List parseRecordQ(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        // pos follows the fixed fields so that the entry loop starts right after the count at 28.
        int pos = 12;
        result.add(cleanText.substring(12, 20));
        pos += 8;
        String typeStr = cleanText.substring(20, 22);
        result.add(typeStr);
        pos += 2;
        String indexStr = cleanText.substring(22, 26);
        result.add(indexStr);
        pos += 4;
        String countStr = cleanText.substring(26, 28);
        result.add(countStr);
        pos += 2;
        int recordType = Integer.parseInt(typeStr, 16);
        int entryCount = Integer.parseInt(countStr, 16);
        int entryLength = (recordType == 5 || recordType == 6) ? 16 : 8;
        for (int i = 0; i < entryCount; i++) {
            String id = cleanText.substring(pos, pos + entryLength);
            pos += entryLength;
            result.add(id);
            String ts = cleanText.substring(pos, pos + 8);
            pos += 8;
            result.add(parseTimestamp(ts));  // timeString
        }
        return result;
    }

    /**
     * opType is one byte and identityCode goes in unchanged after it.
     */
    public static String buildFrame28(String deviceId, String data, int opType, String identityCode) {
        String hexData = "28ffc4" + deviceId + data + toPaddedHex(opType, 2) + identityCode;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordL(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * recordNum fills two bytes here but only one in buildFrame47, so values are reduced modulo
     * 65536 and 256 respectively.
     */
    public static String buildFrame46(String deviceId, String data, int recordNum) {
        String hexData = "46ffc4" + deviceId + data + toPaddedHex(recordNum, 4);
        String frameLen = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = frameLen + hexData + checksum(frameLen + hexData);
        return "AA55" + frame;
    }

    /**
     * Takes four fixed fields up to 30 and then as many whole 28-character entries as fit in the
     * rest. Integer division drops a shorter tail: with 88 characters (30 + 56 + 2), it reads two
     * entries and ignores the last two characters.
     */
    public static List parseRecordR(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        int pos = 12;
        result.add(cleanText.substring(12, 20));
        pos += 8;
        result.add(cleanText.substring(20, 22));
        pos += 2;
        result.add(cleanText.substring(22, 26));
        pos += 4;
        result.add(cleanText.substring(26, 30));
        pos += 4;
        // each entry takes 2 + 16 + 2 + 8 hex characters
        int entryCount = (cleanText.length() - 30) / 28;
        for (int i = 0; i < entryCount; i++) {
            result.add(cleanText.substring(pos, pos + 2));
            pos += 2;
            result.add(cleanText.substring(pos, pos + 16));
            pos += 16;
            result.add(cleanText.substring(pos, pos + 2));
            pos += 2;
            // Only each entry's fourth field is decoded to time text; the first three stay raw
            // hex.
            result.add(parseTimestamp(cleanText.substring(pos, pos + 8)));
            pos += 8;
        }
        return result;
    }

    public static String buildFrame47(String deviceId, String data, int recordNum) {
        String hexData = "47ffc4" + deviceId + data + toPaddedHex(recordNum, 2);
        String frameLen = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = frameLen + hexData + checksum(frameLen + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordAF(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * Carries only the code, "ffc4", the device id and data; buildFrame6A below has the same
     * shape.
     */
    public static String buildFrame60(String deviceId, String data) {
        String hexData = "60ffc4" + deviceId + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordS(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    public static String buildFrame6A(String deviceId, String data) {
        String hexData = "6Affc4" + deviceId + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Matches parseLocationRecord, except that the byte at 20-22 stays raw hex and an extra
     * eight-character span at 54-62 is appended unconverted. The text therefore needs 62
     * characters.
     */
    public static List parseRecordT(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        int typeByte = Integer.parseInt(cleanText.substring(22, 24), 16);
        result.add("" + (typeByte >> 4));
        result.add("" + (typeByte & 0x0F));
        String battText = cleanText.substring(24, 26);
        result.add("" + Integer.parseInt(battText, 16));
        int latRaw = Integer.parseInt(cleanText.substring(26, 34), 16);
        int whole = latRaw / 1000000;
        double latitude = whole + (latRaw - whole * 1000000) / 600000.0;
        result.add("" + latitude);  // latitude
        int lonRaw = Integer.parseInt(cleanText.substring(34, 42), 16);
        int lonWhole = lonRaw / 1000000;
        double longitude = lonWhole + (lonRaw - lonWhole * 1000000) / 600000.0;
        result.add("" + longitude);  // longitude
        double hdop = Integer.parseInt(cleanText.substring(42, 50), 16) / 10.0;
        result.add("" + hdop);
        String satText = cleanText.substring(50, 52);
        result.add("" + Integer.parseInt(satText, 16));
        String altText = cleanText.substring(52, 54);
        result.add("" + Integer.parseInt(altText, 16));
        String timeStr = cleanText.substring(54, 62);
        result.add("" + timeStr);
        return result;
    }

    /**
     * configType fills one byte and interval two.
     */
    public static String buildFrame07(String deviceId, String data, int configType, int interval) {
        String hexData = "07ffc4" + deviceId + data + toPaddedHex(configType, 2) + toPaddedHex(interval, 4);
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * After data come configType (one byte), volumeLevel and sleepFlag (two bytes each) and
     * loginCardFlag (one byte), then deviceData unchanged.
     */
    public static String buildFrame07Ext(String deviceId, String data, int configType, int volumeLevel, int sleepFlag, int loginCardFlag, String deviceData) {
        String hexData = "07ffc4" + deviceId + data + toPaddedHex(configType, 2) + toPaddedHex(volumeLevel, 4)
                + toPaddedHex(sleepFlag, 4) + toPaddedHex(loginCardFlag, 2) + deviceData;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Same shape as buildFrame60, with code 40.
     */
    public static String buildFrame40(String deviceId, String data) {
        String hexData = "40ffc4" + deviceId + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Unlike the other list parsers, it returns the count at 20-22 in decimal, and each entry's
     * index and status bytes are converted to decimal too. Entries are 28 characters from 22 on;
     * the 16-character uid stays raw hex and the time is decoded by parseTimestamp.
     */
    public static List parseRecordU(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        int pos = 12;
        result.add(cleanText.substring(12, 20));
        pos += 8;
        String countStr = cleanText.substring(20, 22);
        int count = Integer.parseInt(countStr, 16);
        pos += 2;
        result.add(count + "");
        for (int i = 0; i < count; i++) {
            String entryIndexStr = cleanText.substring(pos, pos + 2);
            int entryIndex = Integer.parseInt(entryIndexStr, 16);
            pos += 2;
            String uid = cleanText.substring(pos, pos + 16);
            pos += 16;
            String statusStr = cleanText.substring(pos, pos + 2);
            int status = Integer.parseInt(statusStr, 16);
            pos += 2;
            String ts = cleanText.substring(pos, pos + 8);
            pos += 8;
            String timeStr = parseTimestamp(ts);
            result.add(entryIndex + "");
            result.add(uid);
            result.add(status + "");
            result.add(timeStr);
        }
        return result;
    }

    /**
     * The identifier's bytes in the platform default charset are written as two uppercase hex
     * digits each, after a one-byte byte count, so "AB" becomes "4142" with count "02". The device
     * id is included only when key is exactly eight characters. The port takes two bytes, and
     * serverIpHex goes in unchanged, followed by a zero byte.
     */
    public static String buildFrame02(String deviceId, String key, String serverIpHex, int port, String deviceIdentifier) {
        String validatedId = validateIdLength(deviceId, key);
        byte[] contentBytes = deviceIdentifier.getBytes();
        String contentHex = "";
        for (int i = 0; i < contentBytes.length; i++) {
            // Masking with 0xFF stops sign extension, so byte 0xC3 gives "c3" rather than
            // "ffffffc3", and a single-digit result gets a leading zero.
            String byteHex = Integer.toHexString(contentBytes[i] & 0xFF);
            if (byteHex.length() == 1) {
                byteHex = "0" + byteHex;
            }
            contentHex = contentHex + byteHex.toUpperCase();
        }
        String contentLen = toPaddedHex(contentHex.length() / 2, 2);
        String hexData = "02ffc4" + validatedId + key + toPaddedHex(port, 4) + serverIpHex + "00" + contentLen + contentHex;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Returns the two leading fields only, so 22 characters suffice.
     */
    public static List parseRecordV(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * The device id is sent only when data itself is exactly eight characters long.
     */
    public static String buildFrame03(String deviceId, String data) {
        String validatedId = validateIdLength(deviceId, data);
        String hexData = "03ffc4" + validatedId + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Reads a two-byte value at 20-24, four bytes at 24-32 as a dotted decimal address, one byte
     * at 32-34 as the port and a length byte at 34-36, then that many bytes of text and one final
     * byte. The text is added only when the length is positive, so the list has six or seven
     * entries. With length 5, the final byte is read at 46-48.
     */
    public static List parseRecordW(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        int typeLen = Integer.parseInt(cleanText.substring(20, 24), 16);
        result.add(typeLen + "");
        String ip = Integer.parseInt(cleanText.substring(24, 26), 16) + "."
                + Integer.parseInt(cleanText.substring(26, 28), 16) + "."
                + Integer.parseInt(cleanText.substring(28, 30), 16) + "."
                + Integer.parseInt(cleanText.substring(30, 32), 16);
        result.add(ip);
        int port = Integer.parseInt(cleanText.substring(32, 34), 16);
        result.add(port + "");
        int domainLen = Integer.parseInt(cleanText.substring(34, 36), 16);
        result.add(domainLen + "");
        if (domainLen > 0) {
            // The text bytes become a String through the platform default charset.
            String domain = new String(hexToBytes(cleanText.substring(36, 36 + domainLen * 2)));
            result.add(domain);
        }
        int lockTypePos = 36 + domainLen * 2;
        String lockType = cleanText.substring(lockTypePos, lockTypePos + 2);
        result.add(lockType);
        return result;
    }

    /**
     * Returns the spans 12-20, 20-22, a 16-character field at 22-38 and eight characters at 38-46,
     * all raw hex.
     */
    public static List parseRecordX(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        result.add(cleanText.substring(22, 38));
        result.add(cleanText.substring(38, 46));
        return result;
    }

    /**
     * Carries only the code, "ffc4", the device id and data.
     */
    public static String buildFrame2C(String deviceId, String data) {
        String hexData = "2Cffc4" + deviceId + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Returns deviceId unchanged when idHex has exactly eight characters and an empty string
     * otherwise. Callers therefore emit the device id only alongside an eight-character id or key;
     * a 16-character key drops deviceId from the frame entirely.
     */
    private static String validateIdLength(String deviceId, String idHex) {
        if (8 == idHex.length()) {
            return deviceId;
        }
        return "";
    }

    /**
     * The device id is kept only when data is eight characters long, as in buildFrame03.
     */
    public static String buildFrame12(String deviceId, String data) {
        String validatedId = validateIdLength(deviceId, data);
        String hexData = "12ffc4" + validatedId + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Reads a count byte at 22-24, which is returned as raw hex, then that many four-character
     * entries from 24 on. Count 03 needs 36 characters.
     */
    public static List parseRecordY(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        int pos = 12;
        result.add(cleanText.substring(12, 20));
        pos += 8;
        result.add(cleanText.substring(20, 22));
        pos += 2;
        String countStr = cleanText.substring(22, 24);
        result.add(countStr);
        int count = Integer.parseInt(countStr, 16);
        pos += 2;
        for (int i = 0; i < count; i++) {
            String entry = cleanText.substring(pos, pos + 4);
            pos += 4;
            result.add(entry);
        }
        return result;
    }

    /**
     * type 1 selects code 10 and any other value 11. idHex decides through validateIdLength
     * whether the device id is included.
     */
    public static String buildFrame10or11(String deviceId, String idHex, String data, int type) {
        String validatedId = validateIdLength(deviceId, idHex);
        String hexData;
        if (1 == type) {
            hexData = "10ffc4" + validatedId + idHex + data;
        } else {
            hexData = "11ffc4" + validatedId + idHex + data;
        }
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Makes a six-digit code from the device id, blueKey, today's date and the current
     * quarter-hour slot shifted by minuteOffset minutes. The slot's two digits stay readable in
     * the result, interleaved with four digits derived from CodeHash over the packed fields.
     */
    public static String generateCode(String deviceId, String blueKey, int minuteOffset) {
        if ("ffff".equals("ffc4")) {
            blueKey = HashUtil.md5Hex(HashUtil.encode(deviceId + blueKey)).substring(0, 16);
        }
        // deviceId joins the hashed data only when blueKey is eight characters long.
        String validatedKey = validateIdLength(deviceId, blueKey);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR) - 2000;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int totalMinutes = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE) + minuteOffset;
        // The cap keeps the slot at 96 or below, so a non-negative slot always fits two decimal
        // digits.
        if (totalMinutes > 1440) {
            totalMinutes = 1440;
        }
        // Uses fifteen-minute slots: 08:37 with offset 0 is 517 minutes, which is slot 34.
        int timeSlot = totalMinutes / 15;
        String hexData = "ffc4" + validatedKey + blueKey + toPaddedHex(year, 2) + toPaddedHex(month, 2)
                + toPaddedHex(day, 2) + toPaddedHex(timeSlot, 2);
        String hash = CodeHash.hash(hexData);
        // CodeHash.hash must return hex that fits a signed int, or parseInt throws
        // NumberFormatException. The remainder keeps the last four decimal digits, which are then
        // left-padded to four.
        int decimal = Integer.parseInt(hash, 16);
        String codePart = decimal % 10000 + "";
        while (codePart.length() < 4) {
            codePart = "0" + codePart;
        }
        String slotStr = timeSlot + "";
        if (1 == slotStr.length()) {
            slotStr = "0" + timeSlot;
        }
        String fullCode = codePart + slotStr;
        // Reorders the six digits as positions 0, 4, 2, 3, 5, 1. With hash part "1234" and slot
        // "57", the joined "123457" becomes "153472", so the slot digits land in positions 1 and
        // 4.
        char[] chars = fullCode.toCharArray();
        char[] newChars = new char[chars.length];
        if (chars.length >= 6) {
            newChars[0] = chars[0];
            newChars[1] = chars[4];
            newChars[2] = chars[2];
            newChars[3] = chars[3];
            newChars[4] = chars[5];
            newChars[5] = chars[1];
        }
        return String.valueOf(newChars);
    }

    /**
     * Returns the two leading fields only.
     */
    public static List parseRecordZ(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * The device id, if kept, comes before idHex, and data follows; buildFrame13 and buildFrame16
     * use the same arrangement with their own codes.
     */
    public static String buildFrame14(String deviceId, String idHex, String data) {
        String validatedId = validateIdLength(deviceId, idHex);
        String hexData = "14ffc4" + validatedId + idHex + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Returns ten raw spans from 12 to 52, of widths 8, 2, 4, 2, 2, 2, 4, 4, 8 and 4; nothing is
     * decoded.
     */
    public static List parseRecordAA(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        result.add(cleanText.substring(22, 26));
        result.add(cleanText.substring(26, 28));
        result.add(cleanText.substring(28, 30));
        result.add(cleanText.substring(30, 32));
        result.add(cleanText.substring(32, 36));
        result.add(cleanText.substring(36, 40));
        result.add(cleanText.substring(40, 48));
        result.add(cleanText.substring(48, 52));
        return result;
    }

    public static String buildFrame13(String deviceId, String idHex, String data) {
        String validatedId = validateIdLength(deviceId, idHex);
        String hexData = "13ffc4" + validatedId + idHex + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Reads ten fixed spans up to 58, then a count byte at 58-60 (also returned as raw hex) and
     * that many 12-character entries from 60 on. Count 02 needs 84 characters.
     */
    public static List parseRecordAB(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        int pos = 12;
        result.add(cleanText.substring(12, 20));
        pos += 8;
        result.add(cleanText.substring(20, 22));
        pos += 2;
        result.add(cleanText.substring(22, 26));
        pos += 4;
        result.add(cleanText.substring(26, 28));
        pos += 2;
        result.add(cleanText.substring(28, 32));
        pos += 4;
        result.add(cleanText.substring(32, 40));
        pos += 8;
        result.add(cleanText.substring(40, 48));
        pos += 8;
        result.add(cleanText.substring(48, 50));
        pos += 2;
        result.add(cleanText.substring(50, 54));
        pos += 4;
        result.add(cleanText.substring(54, 58));
        pos += 4;
        String countStr = cleanText.substring(58, 60);
        result.add(countStr);
        int count = Integer.parseInt(countStr, 16);
        pos += 2;
        for (int i = 0; i < count; i++) {
            String entry = cleanText.substring(pos, pos + 12);
            pos += 12;
            result.add(entry);
        }
        return result;
    }

    /**
     * After data come timing1 (one byte), timing2 (two bytes), the SSID and password hex
     * unchanged, and then obdType (one byte). Next are opType and interruptType, two bytes each
     * and written in that order. A one-byte count follows, then per entry the start hour and
     * minute, the end hour and minute (one byte each) and a two-byte trait.
     */
    public static String buildFrame15(String deviceId, String key, String data, int timing1, int timing2, String wifiSSID, String wifiPwd, int obdType, int interruptType, int opType, List startTimes, List endTimes, List traits) {
        String validatedId = validateIdLength(deviceId, key);
        String hexData = "15ffc4" + validatedId + key + data + toPaddedHex(timing1, 2) + toPaddedHex(timing2, 4) + wifiSSID + wifiPwd + toPaddedHex(obdType, 2) + toPaddedHex(opType, 4) + toPaddedHex(interruptType, 4);
        int total = startTimes.size();
        String entries = "";
        // One Calendar serves every entry because setTime replaces its whole state. Only the hour
        // and minute of each Date are sent.
        Calendar cal = Calendar.getInstance();
        for (int i = 0; i < total; i++) {
            cal.setTime((Date) startTimes.get(i));
            String startTime = toPaddedHex(cal.get(Calendar.HOUR_OF_DAY), 2) + toPaddedHex(cal.get(Calendar.MINUTE), 2);
            cal.setTime((Date) endTimes.get(i));
            String endTime = toPaddedHex(cal.get(Calendar.HOUR_OF_DAY), 2) + toPaddedHex(cal.get(Calendar.MINUTE), 2);
            // traits must hold Integer values and be at least as long as startTimes, as must
            // endTimes.
            String traitHex = toPaddedHex((Integer) traits.get(i), 4);
            entries += startTime + endTime + traitHex;
        }
        hexData = hexData + toPaddedHex(total, 2) + entries;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Returns the two leading fields only.
     */
    public static List parseRecordAC(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    public static String buildFrame16(String deviceId, String idHex, String data) {
        String validatedId = validateIdLength(deviceId, idHex);
        String hexData = "16ffc4" + validatedId + idHex + data;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordAD(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * mode is appended as one byte after idHex, with no data field.
     */
    public static String buildFrame17(String deviceId, String idHex, int mode) {
        String validatedId = validateIdLength(deviceId, idHex);
        String hexData = "17ffc4" + validatedId + idHex + toPaddedHex(mode, 2);
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordAE(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * Carries only the code, "ffc4", the device id when idHex has eight characters, and idHex.
     */
    public static String buildFrame18(String deviceId, String idHex) {
        String validatedId = validateIdLength(deviceId, idHex);
        String hexData = "18ffc4" + validatedId + idHex;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordAG(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        result.add(cleanText.substring(22, 24));
        return result;
    }

    /**
     * This builder and every one after it pass deviceId straight through, without
     * validateIdLength.
     */
    public static String buildFrame80(String deviceId, String idHex, int mode) {
        String hexData = "80ffc4" + deviceId + idHex + toPaddedHex(mode, 2);
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordAH(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * coltime is appended unchanged, so it must already be hex of even length.
     */
    public static String buildFrame81(String deviceId, String idHex, String coltime) {
        String hexData = "81ffc4" + deviceId + idHex + coltime;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordAI(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * Each sensor id is followed by its type string, and no count byte is written. groupSenserType
     * must have at least as many elements as groupSenserID, and both must hold Strings.
     */
    public static String buildFrame82(String deviceId, String idHex, String collectorID, String collectorName, int collectorType, List groupSenserID, List groupSenserType) {
        String entries = "";
        for (int i = 0; i < groupSenserID.size(); i++) {
            entries += (String) groupSenserID.get(i) + (String) groupSenserType.get(i);
        }
        String hexData = "82ffc4" + deviceId + idHex + collectorID + collectorName + toPaddedHex(collectorType, 2) + entries;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordAJ(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * Each limit is sent as the four bytes of its IEEE 754 bit pattern. -10.0f becomes "C1200000",
     * the full eight digits that toHexString gives for a negative int.
     */
    public static String buildFrame83(String deviceId, String idHex, String senserID, float lowLimit, float upLimit) {
        String lowLimitHex = toPaddedHex(Float.floatToIntBits(lowLimit), 8);
        String upLimitHex = toPaddedHex(Float.floatToIntBits(upLimit), 8);
        String hexData = "83ffc4" + deviceId + idHex + senserID + lowLimitHex + upLimitHex;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordAK(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * Same shape as buildFrame80, with code 84; buildFrame8A below differs only in its code.
     */
    public static String buildFrame84(String deviceId, String idHex, int mode) {
        String hexData = "84ffc4" + deviceId + idHex + toPaddedHex(mode, 2);
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    public static List parseRecordAL(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    public static String buildFrame8A(String deviceId, String idHex, int mode) {
        String hexData = "8Affc4" + deviceId + idHex + toPaddedHex(mode, 2);
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * After the byte at 20-22 come 20-character entries. Each holds a two-byte index, an
     * eight-digit packed time decoded by parseTimestamp, and eight digits holding a float's bit
     * pattern. The entry count comes from the remaining length, so a tail shorter than 20
     * characters is ignored.
     */
    public static List parseFloatRecord(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        int pos = 12;
        result.add(cleanText.substring(12, 20));
        pos += 8;
        result.add(cleanText.substring(20, 22));
        pos += 2;
        int entryCount = (cleanText.length() - 22) / 20;
        for (int i = 0; i < entryCount; i++) {
            String index = cleanText.substring(pos, pos + 4);
            pos += 4;
            result.add(index);
            String ts = cleanText.substring(pos, pos + 8);
            pos += 8;
            result.add(parseTimestamp(ts));  // timeString
            String valueHex = cleanText.substring(pos, pos + 8);
            pos += 8;
            // Long.parseLong accepts patterns with the top bit set, which Integer.parseInt would
            // reject. The cast keeps the low 32 bits, so "C1200000" decodes to -10.0.
            int valueBits = (int) Long.parseLong(valueHex, 16);
            float value = Float.intBitsToFloat(valueBits);
            result.add(value + "");
        }
        return result;
    }

    /**
     * Carries only the code, "ffc4", the device id and idHex; buildFrame8D has the same shape.
     */
    public static String buildFrame8B(String deviceId, String idHex) {
        String hexData = "8Bffc4" + deviceId + idHex;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Reads a count byte at 22-24, returned as raw hex, then that many six-character entries from
     * 24 on.
     */
    public static List parseRecordAM(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        int pos = 12;
        result.add(cleanText.substring(12, 20));
        pos += 8;
        result.add(cleanText.substring(20, 22));
        pos += 2;
        String countStr = cleanText.substring(22, 24);
        result.add(countStr);
        int count = Integer.parseInt(countStr, 16);
        pos += 2;
        for (int i = 0; i < count; i++) {
            String entry = cleanText.substring(pos, pos + 6);
            pos += 6;
            result.add(entry);
        }
        return result;
    }

    /**
     * fileNum is inserted unchanged and packageID fills four bytes.
     */
    public static String buildFrame8C(String deviceId, String idHex, String fileNum, int packageID) {
        String hexData = "8Cffc4" + deviceId + idHex + fileNum + toPaddedHex(packageID, 8);
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Reads two eight-character spans at 22-38 and a count byte at 38-40, then that many
     * 20-character entries from 40 on. Count 01 needs 60 characters.
     */
    public static List parseRecordAN(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        result.add(cleanText.substring(22, 30));
        result.add(cleanText.substring(30, 38));
        String countStr = cleanText.substring(38, 40);
        result.add(countStr);
        int count = Integer.parseInt(countStr, 16);
        int pos = 40;
        for (int i = 0; i < count; i++) {
            String entry = cleanText.substring(pos, pos + 20);
            pos += 20;
            result.add(entry);
        }
        return result;
    }

    public static String buildFrame8D(String deviceId, String idHex) {
        String hexData = "8Dffc4" + deviceId + idHex;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }

    /**
     * Returns the two leading fields only.
     */
    public static List parseRecordAO(String text) {
        String cleanText = stripSpaces(text);
        List result = new ArrayList();
        result.add(cleanText.substring(12, 20));
        result.add(cleanText.substring(20, 22));
        return result;
    }

    /**
     * modebusslave is appended unchanged after idHex, so it must already be hex of even length.
     */
    public static String buildFrame8E(String deviceId, String idHex, String modebusslave) {
        String hexData = "8Effc4" + deviceId + idHex + modebusslave;
        String length = toPaddedHex(hexData.length() / 2 + 1, 2);
        String frame = length + hexData + checksum(length + hexData);
        return "AA55" + frame;
    }
}
