/*
 * Checks the public builder and parser calls of DHDataProcessPub against hex worked out by hand.
 * Built frames go through plain(), which keeps the clear header and length and undoes both cipher
 * passes. reply() turns a hand-written body into what a device sends, so the full parser can read
 * it. One test turns off the static encryption switch and sets it back in a finally block, so the
 * other tests see encoded frames.
 */
package com.dh.buildlock.pub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dh.buildlock.object.DHDataResult;
import com.dh.buildlock.object.ReceiveData;
import com.dh.buildlock.util.CodeHash;
import com.dh.buildlock.util.Constants;
import com.dh.buildlock.util.DeviceFrameCodec;
import com.dh.buildlock.util.HashUtil;
import com.dh.buildlock.util.HexCipher;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/**
 * Each job of the library through DHDataProcessPub. Built frames are decoded and compared, less
 * their check byte, with the plain frame worked out by hand from the layout AA55 + length
 * (bytes after it) + command + FFC4 + device ID + token + fields.
 */
public class DHDataProcessPubTest
{
  private static final String ID = "12345678";
  private static final String TOKEN = "AABBCCDD";
  /**
   * The fixed part after the command in most built frames. The identity-code frame and the
   * parking-lock frames use other layouts and build their expected text without it.
   */
  private static final String HEAD = "FFC4" + ID + TOKEN;

  /**
   * A field initializer, so JUnit 4 calls lockInit again for each test instance it creates.
   */
  private final DHDataProcessPub pub = DHDataProcessPub.lockInit();

  /** A built frame decoded, without its check byte. */
  private static String plain(String frame) {
    // Skips AA55 and the length byte, which travel in clear, and runs both cipher passes back over
    // the rest.
    String body = HexCipher.decodeFrame(frame.substring(6));
    // The last byte is dropped because the check byte is added between the two passes. Decoding
    // with both passes therefore does not give back a byte the hand-worked layout could predict.
    return frame.substring(0, 6) + body.substring(0, body.length() - 2);
  }

  /** A device reply: 55AA, the length, then the body encoded as the device encodes it. */
  private static String reply(String body) {
    // The length counts every body byte, including the final 00 that ends each hand-written body.
    // For example, the clock body (06, FFC4, ID, 00, six clock bytes, 00) is 15 bytes, so its
    // length is 0F. Both passes run over the whole body, and no check byte is worked out.
    return "55AA" + DeviceFrameCodec.toPaddedHex(body.length() / 2, 2)
        + HexCipher.encodeFrame(HexCipher.encodeBody(body));
  }

  private static Date date(String text) throws Exception {
    // Uses the library's own date format, so the tests' date text matches what it writes into and
    // reads out of frames.
    return DeviceFrameCodec.dateTimeFormat.parse(text);
  }

  private static int minutesNow() {
    Calendar cal = Calendar.getInstance();
    // Minutes since midnight, from 0 to 1439; for example, 13:45 gives 825.
    return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
  }

  // job 1
  @Test
  public void parsesDeviceRepliesInFull() {
    // Status byte 00, then clock bytes 18 05 11 0D 2D 1E, which are 24, 5, 17, 13, 45 and 30. The
    // list keeps the status as hex, shows the year as 2024 and writes the other parts without
    // leading zeros.
    DHDataResult clock = pub.parseServiceReceiveData(reply("06FFC4" + ID + "00" + "1805110D2D1E" + "00"));
    assertEquals(ID, clock.getDeviceId());
    assertEquals("06", clock.getCommand());
    assertEquals(0, clock.getStatus());
    assertEquals(Arrays.asList(ID, "00", "2024", "5", "17", "13", "45", "30"), clock.getCallBackReslet());

    // Status byte 01. The list shows the 01 and 02 bytes as decimals and the eight key bytes as
    // hex. It shows 6162DB5E as the same date that the key-building tests write as 6162DB5E.
    DHDataResult upload = pub.parseServiceReceiveData(
        reply("40FFC4" + ID + "01" + "02" + "0102030405060708" + "01" + "6162DB5E" + "00"));
    assertEquals("40", upload.getCommand());
    assertEquals(1, upload.getStatus());
    assertEquals(Arrays.asList(ID, "1", "2", "0102030405060708", "1", "2024-05-17 13:45:30"),
        upload.getCallBackReslet());

    // the reply to the set-clock frame
    DHDataResult setClock = pub.parseServiceReceiveData(reply("05FFC4" + ID + "03" + "00"));
    assertEquals("05", setClock.getCommand());
    // With nothing after the status byte 03, the list holds only the device ID and the status as
    // hex.
    assertEquals(3, setClock.getStatus());
    assertEquals(Arrays.asList(ID, "03"), setClock.getCallBackReslet());
    // a record whose value is negative
    DHDataResult negative = pub.parseServiceReceiveData(reply("05FFC4" + ID + "03" + "0001" + "6162DB5E" + "C0000000" + "00"));
    // C0000000 is read as an IEEE 754 single, -2.0, after the 0001 field and the date.
    assertEquals(Arrays.asList(ID, "03", "0001", "2024-05-17 13:45:30", "-2.0"), negative.getCallBackReslet());
  }

  @Test
  public void fullParseOfAnUnreadableReply() {
    // a frame whose header is not 55AA keeps the defaults
    DHDataResult wrongHeader = pub.parseServiceReceiveData(pub.buildServiceReadDeviceClock(ID, TOKEN));
    // The built clock-read frame starts AA55, the direction the library sends, so the parser takes
    // nothing from it. Its defaults are empty strings, status 1 and a null list, unlike the empty
    // list that an unknown command gives.
    assertEquals("", wrongHeader.getDeviceId());
    assertEquals(1, wrongHeader.getStatus());
    assertEquals("", wrongHeader.getCommand());
    assertNull(wrongHeader.getCallBackReslet());

    // an unknown command, or a reply too short for its parser, gives an empty list
    DHDataResult unknown = pub.parseServiceReceiveData(reply("99FFC4" + ID + "00" + "00"));
    assertEquals("99", unknown.getCommand());
    assertEquals(Collections.emptyList(), unknown.getCallBackReslet());
    // A single clock byte, 18, sits where six are read.
    DHDataResult shortClock = pub.parseServiceReceiveData(reply("06FFC4" + ID + "00" + "18" + "00"));
    assertEquals(Collections.emptyList(), shortClock.getCallBackReslet());
  }

  // job 2
  @Test
  public void parsesPlainFramesLightly() {
    // parseReceiveData reads the frame as given, with no cipher pass. Length 10 is 16 bytes, from
    // the command to the final 00. For command 17, the bytes after the status split into items of
    // 2, 2, 1 and 2 bytes.
    ReceiveData rd = pub.parseReceiveData("55AA1017FFC4" + ID + "00" + "0102" + "0304" + "05" + "0607" + "00");
    assertEquals("17", rd.getCommand());
    assertEquals(0, rd.getStatus());
    assertEquals(Arrays.asList("0102", "0304", "05", "0607"), rd.getItems());

    // The same bytes under AA55 give status 1, an empty command and null items.
    ReceiveData wrongHeader = pub.parseReceiveData("AA551017FFC4" + ID + "00" + "0102" + "0304" + "05" + "0607" + "00");
    assertEquals(1, wrongHeader.getStatus());
    assertEquals("", wrongHeader.getCommand());
    assertNull(wrongHeader.getItems());
  }

  @Test
  public void lightParseSetsTheStatusEvenWhereItemsAreMissing() {
    // The status 03 is read even though 7D has nothing after it, so getItems stays null.
    ReceiveData syncTime = pub.parseReceiveData("55AA097DFFC4" + ID + "03" + "00");
    assertEquals("7D", syncTime.getCommand());
    assertEquals(3, syncTime.getStatus());
    assertNull(syncTime.getItems());

    // 7C lists six items that its parser does not hold
    ReceiveData readTime = pub.parseReceiveData("55AA097CFFC4" + ID + "02" + "00");
    // Status 2 still comes through, while the items stay null.
    assertEquals(2, readTime.getStatus());
    assertNull(readTime.getItems());
  }

  // the frame cipher
  @Test
  public void builtFramesAreEncodedAfterHeaderAndLength() {
    // The flag is static and shared. Setting it back in finally keeps a failure here from leaving
    // later tests with unencoded frames.
    Constants.NEED_ENCRYPT_OR_DECRYPT = false;
    String unencoded;
    try {
      unencoded = pub.buildServiceOperateAccess(ID, TOKEN, 1, 1);
    } finally {
      Constants.NEED_ENCRYPT_OR_DECRYPT = true;
    }
    // Unencoded output keeps ffc4 in lower case and ends in the check byte 24. Length 0C is 12
    // bytes: command, FFC4, device ID, token and check byte.
    assertEquals("AA550C1Bffc4" + ID + TOKEN + "24", unencoded);

    String sent = pub.buildServiceOperateAccess(ID, TOKEN, 1, 1);
    // CTR mode adds no padding, so header and length stay in clear and the frame keeps its length.
    assertEquals("AA550C", sent.substring(0, 6));
    assertEquals(unencoded.length(), sent.length());
    int end = sent.length() - 2;
    // Without the check byte, the sent body must differ from the clear body yet decode back to it
    // once upper-cased.
    assertNotEquals(unencoded.substring(6, end).toUpperCase(), sent.substring(6, end));
    assertEquals(unencoded.substring(0, unencoded.length() - 2).toUpperCase(), plain(sent));
  }

  // job 3
  @Test
  public void operatesAccessByActionNumber() {
    // Action 1 with 1 gives command 1B and no field. Action 3 with 2 gives command 1C plus 03,
    // which raises the length from 0C to 0D.
    assertEquals("AA550C1B" + HEAD, plain(pub.buildServiceOperateAccess(ID, TOKEN, 1, 1)));
    assertEquals("AA550D1C" + HEAD + "03", plain(pub.buildServiceOperateAccess(ID, TOKEN, 3, 2)));
  }

  // job 4
  @Test
  public void operatesAccessByIdentityCode() {
    // The identity code takes the device ID's place. FFC4, token, five code bytes, 02 and the
    // check byte make 14 bytes, length 0E.
    assertEquals("AA550E1BFFC4" + TOKEN + "0102030405" + "02",
        plain(pub.buildServiceOperateAccess(ID, TOKEN, "0102030405", 2, 1)));
  }

  // job 5
  @Test
  public void managesKeys() throws Exception {
    String frame = pub.buildServiceAddKey(ID, TOKEN, 3, Arrays.asList("11111111", "22222222"),
        Arrays.asList(date("2024-05-17 13:45:30"), date("2025-01-02 03:04:05")));
    // Key type 03 and count 02 come first, then each key with a four-byte date: 2024-05-17
    // 13:45:30 becomes 6162DB5E and 2025-01-02 03:04:05 becomes 64443105. The 30 bytes give length
    // 1E.
    assertEquals("AA551E27" + HEAD + "03" + "02" + "11111111" + "6162DB5E" + "22222222" + "64443105", plain(frame));
    // The arguments 1, 2 and 3 become 01, 0002 and 03, so only the middle one takes two bytes.
    assertEquals("AA551026" + HEAD + "01" + "0002" + "03", plain(pub.buildServiceReadKeyWithIndex(ID, TOKEN, 1, 2, 3)));
    assertEquals("AA551528" + HEAD + "01" + "0102030405060708",
        plain(pub.buildServiceDeleteKey(ID, TOKEN, 1, "0102030405060708")));
  }

  // job 6
  @Test
  public void readsAndDeletesOpenRecords() {
    // The same 5 is written as two bytes, 0005, to read records, but as one byte, 05, to delete
    // them.
    assertEquals("AA550E46" + HEAD + "0005", plain(pub.buildServiceReadOpenRecord(ID, TOKEN, 5)));
    assertEquals("AA550D47" + HEAD + "05", plain(pub.buildServiceDelOpenRecord(ID, TOKEN, 5)));
  }

  // job 7
  @Test
  public void configuresTheDevice() {
    // Mode 1 with 300 writes 01 and then 012C. Mode 2 writes 3 and 4 in two bytes each, 5 in one
    // byte, then the hex text as given.
    assertEquals("AA550F07" + HEAD + "01" + "012C", plain(pub.buildServiceConfigDevice(ID, TOKEN, 1, 300)));
    assertEquals("AA551407" + HEAD + "02" + "0003" + "0004" + "05" + "ABCD",
        plain(pub.buildServiceConfigDevice(ID, TOKEN, 2, 3, 4, 5, "ABCD")));
  }

  // job 8
  @Test
  public void answersTheDevice() {
    assertEquals("AA550C40" + HEAD, plain(pub.buildServiceAutoULRes2Host(ID, TOKEN)));
    assertEquals("AA550C2C" + HEAD, plain(pub.buildServiceBleDispCardRes2Host(ID, TOKEN)));
    // 80 is written as the single byte 50. The plain and GPS heartbeat replies differ only in
    // command, 01 or 50.
    assertEquals("AA550D01" + HEAD + "50", plain(pub.buildRespHeartBeat2Host(ID, TOKEN, 80)));
    assertEquals("AA550D50" + HEAD + "50", plain(pub.buildRespGpsHeartBeat2Host(ID, TOKEN, 80)));
  }

  // job 9
  @Test
  public void addsAndGeneratesTicketKeys() throws Exception {
    String frame = pub.buildServiceAddTicketKey(ID, TOKEN, 1, Arrays.asList("11111111", "22222222"),
        Arrays.asList(date("2024-05-17 13:45:30"), date("2025-01-02 03:04:05")), Arrays.asList(3, 4));
    // Each entry is key, date and a one-byte value from the third list. Two 9-byte entries plus 14
    // other bytes make 32, length 20.
    assertEquals("AA55202A" + HEAD + "01" + "02" + "11111111" + "6162DB5E" + "03" + "22222222" + "64443105" + "04",
        plain(frame));
    // A 00 byte follows the 0A0B text.
    assertEquals("AA55102B" + HEAD + "02" + "0A0B" + "00", plain(pub.buildServiceGenerateTicketKey(ID, TOKEN, 2, "0A0B")));
  }

  // job 10
  @Test
  public void bikeAlertAndClosingLock() {
    assertEquals("AA550C60" + HEAD, plain(pub.buildServiceBikeAlert(ID, TOKEN)));
    assertEquals("AA550C6A" + HEAD, plain(pub.buildServiceClosingLock(ID, TOKEN)));
  }

  // job 11
  @Test
  public void setsAndReadsTheClock() {
    // 2024-05-17 13:45:30 goes out as 18 05 11 0D 2D 1E.
    String expected = "AA551205" + HEAD + "18" + "05" + "11" + "0D" + "2D" + "1E";
    assertEquals(expected, plain(pub.buildServiceSetDeviceClock(ID, TOKEN, 2024, 5, 17, 13, 45, 30)));
    // The two-digit year 24 gives the same byte 18 as 2024.
    assertEquals(expected, plain(pub.buildServiceSetDeviceClock(ID, TOKEN, 24, 5, 17, 13, 45, 30)));
    assertEquals("AA550C06" + HEAD, plain(pub.buildServiceReadDeviceClock(ID, TOKEN)));
  }

  // job 12
  @Test
  public void resetsTheDevice() {
    assertEquals("AA550C04" + HEAD, plain(pub.buildServiceResetDevice(ID, TOKEN)));
  }

  // job 13
  @Test
  public void setsAndReadsTheServerAddress() {
    assertEquals("AA551602" + HEAD + "1F90" + "7F000001" + "00" + "02" + "6162",
        plain(pub.buildConfigServe(ID, TOKEN, 127, 0, 0, 1, 8080, "ab")));
    assertEquals("AA550C03" + HEAD, plain(pub.buildReadConfigServe(ID, TOKEN)));
    // a token that is not 8 digits leaves the device ID out
    assertEquals("AA550603FFC4AABB", plain(pub.buildReadConfigServe(ID, "AABB")));
  }

  // job 14
  @Test
  public void visitorPasswordCarriesTheQuarterHourSlot() {
    String password;
    int now;
    // Repeats until the minute read before and after the call match, so now is the minute the
    // library used.
    do {
      now = minutesNow();
      password = pub.generateVisitPassword(ID, TOKEN, 60);
    } while (now != minutesNow());
    // Digits 1 and 4, counting from 0, hold the quarter-hour slot of the end time. For example, at
    // 13:50 the end is 830 + 60 = 890 minutes, and 890 / 15 = 59, so those digits read 5 and 9.
    assertTrue(password, password.matches("\\d{6}"));
    assertEquals(Math.min(now + 60, 1440) / 15, slot(password));

    String five;
    String fifteen;
    do {
      now = minutesNow();
      five = pub.generateVisitPassword(ID, TOKEN, 5);
      fifteen = pub.generateVisitPassword(ID, TOKEN, 15);
    } while (now != minutesNow());
    // A 5-minute validity must give the same password as 15 minutes within the same minute.
    assertEquals(fifteen, five);
    // 2000 minutes runs past midnight, so the end is capped at 1440 and the slot is 1440 / 15 =
    // 96.
    assertEquals(96, slot(pub.generateVisitPassword(ID, TOKEN, 2000)));
  }

  private static int slot(String password) {
    // Joins the two digits as a decimal number; slot 96 has 9 at index 1 and 6 at index 4.
    return Integer.parseInt("" + password.charAt(1) + password.charAt(4));
  }

  @Test
  public void hashesGiveTheirCheckValues() {
    // The CRC input is the ASCII digits 1 to 9 written in hex. abc goes through UTF-8 before MD5.
    // Both results come out in upper-case hex.
    assertEquals("4B37", CodeHash.hash("313233343536373839"));
    assertEquals("900150983CD24FB0D6963F7D28E17F72", HashUtil.md5Hex(HashUtil.encode("abc")));
  }

  // job 15: the digit groups that do not come from the hash
  @Test
  public void visitorCodes() throws Exception {
    String withIds = pub.generateVisitCodeWithIds(ID, TOKEN, date("2024-05-17 00:00:00"), 1, 2, 0x2AB, 1);
    // The code is parsed as a decimal number and then shifted, so the checked fields are bit
    // groups of that number, not its digits. A top group of 5 means 327680 to 393215, which is why
    // the code has six digits.
    int v = Integer.parseInt(withIds);
    assertEquals(6, withIds.length());
    assertEquals(5, v >> 16);
    assertEquals(5, (v >> 8) & 15);
    assertEquals(7, (v >> 4) & 15);

    // half-hour slots 17 (08:30) and 36 (18:00)
    String withTimes = pub.generateVisitCodeWithDate(ID, TOKEN, 1, 2, date("2024-05-17 00:00:00"),
        date("2024-05-17 08:30:00"), date("2024-05-17 18:00:00"));
    v = Integer.parseInt(withTimes);
    assertEquals(6, withTimes.length());
    // A top group of 4 means 262144 to 327679, still six digits.
    assertEquals(4, v >> 16);
    assertEquals(4, (v >> 8) & 15);
    assertEquals(6, v & 15);

    String byDay = pub.generateVisitCodeWithDate(ID, TOKEN, date("2019-07-21 00:00:00"), 6, true);
    v = Integer.parseInt(byDay);
    assertEquals(8, byDay.length());
    // A top group of 3 means 50331648 to 67108863, eight digits. The mask 14 leaves bit 0
    // unchecked.
    assertEquals(3, v >> 24);
    assertEquals(10, (v >> 20) & 15);
    assertEquals(7, (v >> 12) & 15);
    assertEquals(9, (v >> 8) & 15);
    assertEquals(10, v & 14);
    String from2022 = pub.generateVisitCodeWithDate(ID, TOKEN, date("2022-01-01 00:00:00"), 6, true);
    assertEquals(9, from2022.length());
    // From 2022 the top group is 6, so the value is at least 100663296, which adds a ninth digit.
    assertEquals(6, Integer.parseInt(from2022) >> 24);
  }

  // job 16
  @Test
  public void version() {
    assertEquals("1.0.1", pub.getVersion());
  }

  // job 17
  @Test
  public void parkingLock() {
    // These frames have no FFC4; the device ID comes before the command and the token after it.
    // Length 0A is 4 ID bytes, the command, 4 token bytes and the check byte.
    assertEquals("AA550A" + ID + "0A" + TOKEN, plain(pub.buildServiceReadParkingLockStatus(ID, TOKEN)));
    assertEquals("AA550A" + ID + "1B" + TOKEN, plain(pub.buildServiceOperateParkingLock(ID, TOKEN, 1)));
    // Action 1 gives command 1B, and 0 gives 1C.
    assertEquals("AA550A" + ID + "1C" + TOKEN, plain(pub.buildServiceOperateParkingLock(ID, TOKEN, 0)));
    // A 02 byte goes before the token, making length 0B.
    assertEquals("AA550B" + ID + "10" + "02" + TOKEN, plain(pub.buildServiceDownLoadParkingLockList(ID, TOKEN)));
    // Reading the list takes no token: ID, command 11 and check byte give length 06.
    assertEquals("AA5506" + ID + "11", plain(pub.buildServiceReadParkingLockList(ID)));
  }

  // job 18
  @Test
  public void dataCollector() {
    assertEquals("AA550D80" + HEAD + "01", plain(pub.buildServiceSetCollMode(ID, TOKEN, 1)));
    assertEquals("AA550E81" + HEAD + "0A0B", plain(pub.buildServiceConfCollectTime(ID, TOKEN, "0A0B")));
    // The count 02 is followed by pairs taken from the two lists in step: 01 with 11, then 02 with
    // 12. The 23 bytes give length 17.
    assertEquals("AA551782" + HEAD + "C1C1C1C1" + "4E41" + "02" + "0111" + "0212", plain(pub.buildServiceUpdateCollector(
        ID, TOKEN, "C1C1C1C1", "4E41", 2, Arrays.asList("01", "02"), Arrays.asList("11", "12"))));
    // Floats go out as IEEE 754 singles, 0.0 as 00000000 and -2.0 as C0000000, the form the reply
    // parser reads back.
    assertEquals("AA551883" + HEAD + "5E5E5E5E" + "00000000" + "C0000000",
        plain(pub.buildServiceUpdateSensor(ID, TOKEN, "5E5E5E5E", 0.0f, -2.0f)));
    assertEquals("AA550D84" + HEAD + "01", plain(pub.buildServiceStartStopColl(ID, TOKEN, 1)));
    assertEquals("AA550D8A" + HEAD + "02", plain(pub.buildServiceReadRealData(ID, TOKEN, 2)));
    assertEquals("AA550E8E" + HEAD + "0103", plain(pub.buildServiceSendModeBusSlave(ID, TOKEN, "0103")));
  }

  // job 19
  @Test
  public void collectorHistory() {
    assertEquals("AA550C8B" + HEAD, plain(pub.buildServiceReadHistoryFileList(ID, TOKEN)));
    // 258 is written in four bytes, 00000102.
    assertEquals("AA55118C" + HEAD + "0F" + "00000102", plain(pub.buildServiceReadHistoryData(ID, TOKEN, "0F", 258)));
    assertEquals("AA550C8D" + HEAD, plain(pub.buildServiceClearHistoryData(ID, TOKEN)));
  }

  // job 20
  @Test
  public void heatingRooms() throws Exception {
    assertEquals("AA550C12" + HEAD, plain(pub.buildWarmGetRoomList(ID, TOKEN)));
    // Start (1) uses command 10 and stop (0) uses 11, with the same room field.
    assertEquals("AA550E10" + HEAD + "0001", plain(pub.buildWarmStartStop(ID, TOKEN, "0001", 1)));
    assertEquals("AA550E11" + HEAD + "0001", plain(pub.buildWarmStartStop(ID, TOKEN, "0001", 0)));
    assertEquals("AA550E14" + HEAD + "0001", plain(pub.buildWarmReadRealInfo(ID, TOKEN, "0001")));
    assertEquals("AA550E13" + HEAD + "0001", plain(pub.buildReadRoomConfigServe(ID, TOKEN, "0001")));
    assertEquals("AA550E16" + HEAD + "0001", plain(pub.buildDeleteRoom(ID, TOKEN, "0001")));

    // Room 0001, then 1 as 01, 2 as 0002, both texts, and 3 as 03. Then 5 comes before 4, each in
    // two bytes. The count 02 follows, with each period as start hour and minute, end hour and
    // minute, and its value in two bytes; for example, 08:30 is 081E and 18:00 is 1200.
    String frame = pub.buildSetRoomConfigServe(ID, TOKEN, "0001", 1, 2, "5353", "5050", 3, 4, 5,
        Arrays.asList(date("2024-05-17 08:30:00"), date("2024-05-17 20:15:00")),
        Arrays.asList(date("2024-05-17 18:00:00"), date("2024-05-17 23:45:00")), Arrays.asList(6, 7));
    assertEquals("AA552715" + HEAD + "0001" + "01" + "0002" + "5353" + "5050" + "03" + "0005" + "0004"
        + "02" + "081E" + "1200" + "0006" + "140F" + "172D" + "0007", plain(frame));
  }

  // job 21
  @Test
  public void heatingMode() {
    // Mode 2 goes out as the one byte 02 with command 17. Reading the mode sends only the head,
    // with command 18.
    assertEquals("AA550D17" + HEAD + "02", plain(pub.buildSetHTMode(ID, TOKEN, 2)));
    assertEquals("AA550C18" + HEAD, plain(pub.buildGetHTMode(ID, TOKEN)));
  }
}
