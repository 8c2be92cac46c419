/*
 * Converts between hex-string frames and typed results for a device protocol. Outgoing requests
 * are assembled by DeviceFrameCodec builders and then passed through encryptFrame. Incoming frames
 * are decoded when Constants.NEED_ENCRYPT_OR_DECRYPT is set, checked against a fixed header, and
 * dispatched on a command code to a matching codec parser. That one flag switches both encoding in
 * encryptFrame and decoding in parseServiceReceiveData. The class holds no mutable per-call state,
 * so each builder is a one-call delegation; the visit-code generators are the only public methods
 * whose output skips encryptFrame.
 */
package com.dh.buildlock.pub;

import com.dh.buildlock.imp.AccessInterface;
import com.dh.buildlock.imp.BaseInterface;
import com.dh.buildlock.imp.CarInterface;
import com.dh.buildlock.imp.DataCollectInterface;
import com.dh.buildlock.imp.SmartHomeInterface;
import com.dh.buildlock.object.DHDataResult;
import com.dh.buildlock.object.ReceiveData;
import com.dh.buildlock.util.Constants;
import com.dh.buildlock.util.DeviceFrameCodec;
import com.dh.buildlock.util.HexCipher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DHDataProcessPub
  implements AccessInterface, BaseInterface, CarInterface, DataCollectInterface, SmartHomeInterface
{
  /**
   * Shared object handed out by lockInit; null until the first call.
   */
  private static DHDataProcessPub instance = null;

  private final int maxRetries = 10;

  /**
   * The first call creates the instance and every later call returns that same object.
   */
  public static DHDataProcessPub lockInit() { if (instance == null) {
      instance = new DHDataProcessPub();
    }
    return instance; }

  /**
   * Parses a reply frame without any decoding step and keeps only the command, a status and, for
   * some commands, selected fields. The status always comes from element 1 of the command-specific
   * parsed list, read through parseHex. A command with no branch leaves status 1 and items null.
   */
  public ReceiveData parseReceiveData(String rec)
  {
    ReceiveData rd = new ReceiveData();
    DeviceFrameCodec.hexToBytes(rec);
    // On a header mismatch the method returns before the command is read, so the command stays the
    // empty string.
    if (!"55AA".equals(DeviceFrameCodec.getHeader(rec))) {
      return rd;
    }
    String sCommand = DeviceFrameCodec.getCommandCode(rec);
    rd.setCommand(sCommand);

    // Items are gathered in a local list and attached only after every get succeeds. For example,
    // if parseRecordD returns five elements for "17", get(5) throws: the status is already set,
    // but items stays null.
    List tmprtnlist = null;
    List items = new ArrayList();
    // Every branch swallows parse failures, so a malformed frame still returns a ReceiveData
    // holding whatever was set before the exception.
    if (sCommand.equals("15"))
      try {
        tmprtnlist = DeviceFrameCodec.parseRecordB(rec);
        // For "15", element 1 serves both as the status and as the second item.
        rd.setStatus(DeviceFrameCodec.parseHex((String)tmprtnlist.get(1)));
        items.add((String)tmprtnlist.get(0));
        items.add((String)tmprtnlist.get(1));
        rd.setItems(items);
      }
      catch (Exception e)
      {
      }
    else if (sCommand.equals("16"))
      try {
        tmprtnlist = DeviceFrameCodec.parseRecordC(rec);
        rd.setStatus(DeviceFrameCodec.parseHex((String)tmprtnlist.get(1)));
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("17"))
      try {
        tmprtnlist = DeviceFrameCodec.parseRecordD(rec);
        rd.setStatus(DeviceFrameCodec.parseHex((String)tmprtnlist.get(1)));
        items.add((String)tmprtnlist.get(2));
        items.add((String)tmprtnlist.get(3));
        items.add((String)tmprtnlist.get(4));
        items.add((String)tmprtnlist.get(5));
        rd.setItems(items);
      } catch (Exception e) {
      }
    else if (sCommand.equals("18"))
      try {
        tmprtnlist = DeviceFrameCodec.parseRecordE(rec);
        rd.setStatus(DeviceFrameCodec.parseHex((String)tmprtnlist.get(1)));
      } catch (Exception e) {
      }
    else if (sCommand.equals("19"))
      try {
        tmprtnlist = DeviceFrameCodec.parseRecordF(rec);
        rd.setStatus(DeviceFrameCodec.parseHex((String)tmprtnlist.get(1)));
      } catch (Exception e) {
      }
    else if ((sCommand.equals("1B")) || (sCommand.equals("1C")))
      try {
        tmprtnlist = DeviceFrameCodec.parseRecordG(rec);
        rd.setStatus(DeviceFrameCodec.parseHex((String)tmprtnlist.get(1)));
        items.add((String)tmprtnlist.get(2));
        rd.setItems(items);
      } catch (Exception e) {
      }
    else if (sCommand.equals("04"))
      try {
        tmprtnlist = DeviceFrameCodec.parseRecordH(rec);
        rd.setStatus(DeviceFrameCodec.parseHex((String)tmprtnlist.get(1)));
      } catch (Exception e) {
      }
    else if (sCommand.equals("7E"))
      try {
        tmprtnlist = DeviceFrameCodec.parseRecordI(rec);
        rd.setStatus(DeviceFrameCodec.parseHex((String)tmprtnlist.get(1)));
      } catch (Exception e) {
      }
    else if (sCommand.equals("7C"))
      try {
        // "7C" copies six items, elements 2 through 7, so the parsed list needs at least eight
        // entries or items stays null.
        tmprtnlist = DeviceFrameCodec.parseRecordJ(rec);
        rd.setStatus(DeviceFrameCodec.parseHex((String)tmprtnlist.get(1)));
        items.add((String)tmprtnlist.get(2));
        items.add((String)tmprtnlist.get(3));
        items.add((String)tmprtnlist.get(4));
        items.add((String)tmprtnlist.get(5));
        items.add((String)tmprtnlist.get(6));
        items.add((String)tmprtnlist.get(7));
        rd.setItems(items);
      } catch (Exception e) {
      }
    else if (sCommand.equals("7D"))
      try {
        // "7D" uses parseFloatRecord but keeps only the status.
        tmprtnlist = DeviceFrameCodec.parseFloatRecord(rec);
        rd.setStatus(DeviceFrameCodec.parseHex((String)tmprtnlist.get(1)));
      } catch (Exception e) {
      }
    return rd;
  }

  /**
   * Returns the frame unchanged when the flag is off. Otherwise the first six characters (four of
   * header, two of length) stay readable and the rest is encoded twice: first by encodeBody, after
   * which the length and the trailing check byte are rebuilt, then by encodeFrame over everything
   * after the rebuilt six-character prefix. A frame shorter than six characters makes substring
   * throw.
   */
  private static String encryptFrame(String receiveFrame)
  {
	  if (Constants.NEED_ENCRYPT_OR_DECRYPT) {
		  // rawString is everything after the old length field, including the old check byte.
		  String frontPart = receiveFrame.substring(0, 6);
		  String rawString = receiveFrame.substring(6, receiveFrame.length());
		  String encryptedString = HexCipher.encodeBody(rawString);		  
		  // The length is counted in bytes of the encoded body: for example, 40 encoded characters
		  // give toPaddedHex(20, 2). The count includes the last byte, because the checksum
		  // replaces it one-for-one below.
		  String encLength = DeviceFrameCodec.toPaddedHex(encryptedString.length()/2, 2);
		  // The header characters are kept and the old length field is swapped for the new one.
		  String lengthfrontPart = frontPart.substring(0, 4) + encLength ;
		  
		  // the trailing check byte is recomputed over the new length and encoded body
		  String xorContent = encLength + encryptedString.substring(0, encryptedString.length() - 2);
		  String xorCheckCode = DeviceFrameCodec.checksum(xorContent);		  
		  // Assembly order is header, new length, encoded body without its last byte, then the
		  // checksum, so the frame keeps the size the length field declares.
		  String targetEncString = lengthfrontPart + encryptedString.substring(0, encryptedString.length() - 2) 
				  								+ xorCheckCode;
		  // In the second pass only the characters after the new prefix go through encodeFrame;
		  // the length field is not adjusted again afterwards.
		  String frontPart2 = targetEncString.substring(0, 6);
		  String rawString2 = targetEncString.substring(6, targetEncString.length());
		  String encryptedString2 = HexCipher.encodeFrame(rawString2);
			return frontPart2 + encryptedString2;
	  } else 
		  return receiveFrame;
  }

  /**
   * Decodes the frame when the flag is set, rejects it on a header mismatch, then fills device ID,
   * frame type and status before dispatching on the frame type to one codec parser whose list
   * becomes the callback result.
   */
  public DHDataResult parseServiceReceiveData(String recData)
  {
    // Default result returned when the header does not match; device ID, command and status are
    // set only once the header passes.
    DHDataResult rd = new DHDataResult("", 1, "", null);
    String sRec = recData;
    // Decoding keeps the first six characters as they are and passes the rest to decodeFrame; the
    // decoded frame is printed to standard output.
    if (Constants.NEED_ENCRYPT_OR_DECRYPT) {
      String head = recData.substring(0, 6);
      String bytes = HexCipher.decodeFrame(recData.substring(6, recData.length()));

      sRec = head + bytes;
      System.out.println("rec: " + sRec);
    }
    // The header is compared after decoding, so with the flag on a frame passes only in its
    // decoded form.
    if (!"55AA".equals(DeviceFrameCodec.getHeader(sRec))) {
      return rd;
    } 
    else {
    	
    // These fields are set before dispatch, so the result carries ID, command and status even when
    // the parser fails.
    String sDeviceID = DeviceFrameCodec.getDeviceId(sRec);
    String sCommand = DeviceFrameCodec.getFrameType(sRec);
    String status = DeviceFrameCodec.getStatusByte(sRec);
    int iStatus = DeviceFrameCodec.parseHex(status);
    rd.setDeviceId(sDeviceID);
    rd.setCommand(sCommand);
    rd.setStatus(iStatus);

    // The list starts empty: assigning branches replace it, and the addAll branches append to it.
    // After a swallowed exception, or for a frame type with no branch, the callback result is this
    // empty list.
    List tmplist = new ArrayList();
    // The code-to-parser table differs from parseReceiveData: for example, "1C" goes to
    // parseRecordL here but to parseRecordG there, so each table has to be changed on its own.
    if (sCommand.equals("01"))
      try {
        tmplist = DeviceFrameCodec.parseRecordA(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("50")) 
      try {
        tmplist = DeviceFrameCodec.parseLocationRecord(sRec);
		} catch (Exception e) {
        e.printStackTrace();
      }
    else if (sCommand.equals("1C"))
      try {
        tmplist = DeviceFrameCodec.parseRecordL(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("04"))
      try {
        tmplist = DeviceFrameCodec.parseRecordH(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("05"))
      try {
        tmplist = DeviceFrameCodec.parseFloatRecord(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("06"))
      try {
        tmplist = DeviceFrameCodec.parseDateRecord(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("1B"))
      try {
        tmplist = DeviceFrameCodec.parseRecordG(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("2B")) {
      tmplist.addAll(DeviceFrameCodec.parseRecordO(sRec));
    }
    else if (sCommand.equals("26"))
      try {
        // "26" and "2B" share parseRecordO.
        tmplist.addAll(DeviceFrameCodec.parseRecordO(sRec));
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("27"))
      try {
        tmplist = DeviceFrameCodec.parseRecordM(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("2A"))
      try {
        tmplist = DeviceFrameCodec.parseRecordN(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("28"))
      try {
        tmplist = DeviceFrameCodec.parseRecordP(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("46"))
      try {
        tmplist = DeviceFrameCodec.parseRecordQ(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("47"))
      try {
        tmplist = DeviceFrameCodec.parseRecordR(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("40"))
      try {
        // A failure for "40" is written to standard output as e.toString().
        tmplist.addAll(DeviceFrameCodec.parseRecordU(sRec));
      }
      catch (Exception e)
      {
        System.out.println(e.toString());
      }
    else if (sCommand.equals("07"))
      try {
        tmplist = DeviceFrameCodec.parseRecordV(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("02"))
      tmplist = DeviceFrameCodec.parseRecordV(sRec);
    else if (sCommand.equals("03"))
      tmplist = DeviceFrameCodec.parseRecordW(sRec);
    else if (sCommand.equals("2C"))
      tmplist = DeviceFrameCodec.parseRecordX(sRec);
    else if (sCommand.equals("1B"))
      try {
        tmplist = DeviceFrameCodec.parseRecordK(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("12"))
      try {
        tmplist = DeviceFrameCodec.parseRecordY(sRec);
      }
      catch (Exception e) {
      }
    else if ((sCommand.equals("10")) || (sCommand.equals("11")))
      try {
        tmplist = DeviceFrameCodec.parseRecordZ(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("13"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAB(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("14"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAA(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("15"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAC(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("16"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAD(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("17"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAE(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("18"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAF(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("80"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAG(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("81"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAH(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("82"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAI(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("83"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAJ(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("84"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAK(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("8A"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAL(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("8A"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAL(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("8B"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAM(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("8C"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAN(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("8E"))
      try {
        tmplist = DeviceFrameCodec.parseRecordAO(sRec);
      }
      catch (Exception e) {
      }
    else if (sCommand.equals("60"))
      try {
        tmplist = DeviceFrameCodec.parseRecordS(sRec);
      }
      catch (Exception e) {
      }                                    
    else if (sCommand.equals("6A"))
      try {
        tmplist = DeviceFrameCodec.parseRecordT(sRec);
      }
      catch (Exception e) {
      }
    // The list is attached as the callback result whether it was filled, replaced or left empty.
    rd.setCallBackReslet(tmplist);

    return rd;
  }
  }

  /**
   * Every builder below follows one pattern: a DeviceFrameCodec method produces the plain frame,
   * then encryptFrame encodes it or returns it unchanged according to the flag. Arguments are
   * forwarded in order without checks unless a comment says otherwise.
   */
  public String buildServiceOperateAccess(String deviceID, String aesToken, int action, int opMethod)
  {               
    return encryptFrame(DeviceFrameCodec.buildFrame1BorC(deviceID, aesToken, action, opMethod));
  }

  /**
   * This overload builds from an identity code and mode through buildFrame1BorCAlt rather than
   * from an action number.
   */
  public String buildServiceOperateAccess(String deviceID, String aesToken, String identityCode, int mode, int opMethod)
  {          
    return encryptFrame(DeviceFrameCodec.buildFrame1BorCAlt(aesToken, identityCode, mode, opMethod));
  }

  public String buildServiceReadDeviceClock(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame06(deviceID, aesToken));
  }

  public String buildRespHeartBeat2Host(String deviceID, String aesToken, int battery)
  {
    // The battery value is forwarded unchanged as the single int of buildFrame01.
    return encryptFrame(DeviceFrameCodec.buildFrame01(deviceID, aesToken, battery));
  }

  public String buildRespGpsHeartBeat2Host(String deviceID, String aesToken, int battery)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame50(deviceID, aesToken, battery));
  }

  public String buildServiceAddTicketKey(String deviceID, String aesToken, int methodNum, List<String> ids, List<Date> stTimes, List<Integer> enTimes)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame2A(deviceID, aesToken, methodNum, ids, stTimes, enTimes));
  }

  public String buildServiceGenerateTicketKey(String deviceID, String aesToken, int userType, String recommTimes2Open)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame2B(deviceID, aesToken, userType, recommTimes2Open));
  }

  public String buildServiceSetDeviceClock(String deviceID, String aesToken, int year, int month, int day, int hour, int minute, int second)
  {
    // Only years above 2000 are reduced to two digits, for example 2024 becomes 24; a year already
    // given as 24 passes through unchanged.
    if (year > 2000)
    {
      year -= 2000;
    }
    return encryptFrame(DeviceFrameCodec.buildFrame05(deviceID, aesToken, year, month, day, hour, minute, second));
  }

  public String buildServiceResetDevice(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame04(deviceID, aesToken));
  }

  public String buildServiceReadParkingLockStatus(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame0A(deviceID, aesToken));
  }

  public String buildServiceOperateParkingLock(String deviceID, String aesToken, int operateType)
  {
    // An operateType of 1 selects buildFrame1B; any other value, such as 0 or 2, selects
    // buildFrame1C.
    return encryptFrame((1 == operateType) ? DeviceFrameCodec.buildFrame1B(deviceID, aesToken) : 
      DeviceFrameCodec.buildFrame1C(deviceID, aesToken));
  }

  public String buildServiceDownLoadParkingLockList(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame10(deviceID, aesToken));
  }

  public String buildServiceReadParkingLockList(String deviceID)
  {
    // The only builder without a token argument.
    return encryptFrame(DeviceFrameCodec.buildFrame11(deviceID));
  }

  public String buildServiceAddKey(String deviceID, String aesToken, int methodNum, List<String> ids, List<Date> data)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame27(deviceID, aesToken, methodNum, ids, data));
  }

  public String buildServiceReadKeyWithIndex(String deviceID, String aesToken, int methodNum, int startIndex, int size)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame26(deviceID, aesToken, methodNum, startIndex, size));
  }

  public String buildServiceDeleteKey(String deviceID, String aesToken, int opType, String identityCode)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame28(deviceID, aesToken, opType, identityCode));
  }

  public String buildServiceReadOpenRecord(String deviceID, String aesToken, int recordNum)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame46(deviceID, aesToken, recordNum));
  }

  public String buildServiceDelOpenRecord(String deviceID, String aesToken, int recordNum)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame47(deviceID, aesToken, recordNum));
  }

  public String buildServiceConfigDevice(String deviceID, String aesToken, int configType, int interval)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame07(deviceID, aesToken, configType, interval));
  }

  /**
   * This seven-argument overload uses buildFrame07Ext, while the four-argument one uses
   * buildFrame07.
   */
  public String buildServiceConfigDevice(String deviceID, String aesToken, int configType, int volumeLevel, int sleepFlag, int loginCardFlag, String deviceData)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame07Ext(deviceID, aesToken, configType, volumeLevel, sleepFlag, loginCardFlag, deviceData));
  }

  public String buildServiceAutoULRes2Host(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame40(deviceID, aesToken));
  }

  public String buildServiceBleDispCardRes2Host(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame2C(deviceID, aesToken));
  }

  public String buildServiceBikeAlert(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame60(deviceID, aesToken));
  }

  public String buildServiceClosingLock(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame6A(deviceID, aesToken));
  }

  public String getVersion()
  {
    return "1.0.1";
  }

  public String buildConfigServe(String deviceID, String aesToken, int commandIP1, int commandIP2, int commandIP3, int commandIP4, int commandPort, String deviceIdentifier)
  {
    // Each IP octet is converted by toPaddedHex with width 2, and the four fields are joined in
    // order IP1 to IP4 into one string passed alongside the port and identifier.
    return encryptFrame(DeviceFrameCodec.buildFrame02(deviceID, aesToken, 
      DeviceFrameCodec.toPaddedHex(commandIP1, 2) + DeviceFrameCodec.toPaddedHex(commandIP2, 2) + DeviceFrameCodec.toPaddedHex(commandIP3, 2) + DeviceFrameCodec.toPaddedHex(commandIP4, 2), commandPort, deviceIdentifier));
  }

  public String buildReadConfigServe(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame03(deviceID, aesToken));
  }

  public String buildWarmGetRoomList(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame12(deviceID, aesToken));
  }

  public String buildReadRoomConfigServe(String deviceID, String aesToken, String roomID)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame13(deviceID, aesToken, roomID));
  }

  public String buildSetRoomConfigServe(String deviceID, String aesToken, String roomID, int timing1, int timing2, String wifiSSID, String wifiPwd, int obdType, int interruptType, int opType, List<Date> meters, List<Date> portsDes, List<Integer> portsID)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame15(deviceID, aesToken, roomID, timing1, timing2, wifiSSID, wifiPwd, obdType, interruptType, opType, meters, portsDes, portsID));
  }

  public String buildDeleteRoom(String deviceID, String aesToken, String roomID)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame16(deviceID, aesToken, roomID));
  }

  public String buildSetHTMode(String deviceID, String aesToken, int mode)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame17(deviceID, aesToken, mode));
  }

  public String buildGetHTMode(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame18(deviceID, aesToken));
  }

  public String buildWarmStartStop(String deviceID, String aesToken, String roomID, int operateType)
  {
    // The operateType is handed to buildFrame10or11; replies of type "10" and "11" are both parsed
    // by parseRecordZ.
    return encryptFrame(DeviceFrameCodec.buildFrame10or11(deviceID, aesToken, roomID, operateType));
  }

  public String buildWarmReadRealInfo(String deviceID, String aesToken, String roomID)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame14(deviceID, aesToken, roomID));
  }

  public String generateVisitPassword(String deviceID, String aesToken, int minutes)
  {
    // Clamps the validity to 15–1440 minutes before generating: for example, 5 becomes 15, 2000
    // becomes 1440 and 60 stays 60.
    if (minutes < 15)
      minutes = 15;
    else if (minutes > 1440) {
      minutes = 1440;
    }
    // The visit code is returned directly and is not passed through encryptFrame.
    return DeviceFrameCodec.generateCode(deviceID, aesToken, minutes);
  }

  public String generateVisitCodeWithIds(String deviceID, String aesToken, Date startDate, int freqType, int timesLimit, int startWeek, int endWeek)
  {
    // The visit-code generators below also return their codec output directly, without
    // encryptFrame.
    return DeviceFrameCodec.encodeDateCode(startDate, freqType, timesLimit, startWeek, endWeek);
  }

  public String generateVisitCodeWithDate(String deviceID, String aesToken, int freqType, int timesLimit, Date startTime, Date endTime, Date expiryDate)
  {
    return DeviceFrameCodec.encodeTimeCode(freqType, timesLimit, startTime, endTime, expiryDate);
  }

  /**
   * This overload is told apart from the seven-argument one by its argument types (Date, int,
   * boolean) and goes to encodeDayCode.
   */
  public String generateVisitCodeWithDate(String deviceID, String aesToken, Date startTime, int isSelectType, boolean isNew)
  {
    return DeviceFrameCodec.encodeDayCode(deviceID, aesToken, startTime, isSelectType, isNew);
  }

  public String buildServiceSetCollMode(String deviceID, String aesToken, int collMode)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame80(deviceID, aesToken, collMode));
  }

  public String buildServiceConfCollectTime(String deviceID, String aesToken, String coltime)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame81(deviceID, aesToken, coltime));
  }

  public String buildServiceUpdateCollector(String deviceID, String aesToken, String collectorID, String collectorName, int collectorType, List<String> groupSenserID, List<String> groupSenserType)
  {
    // The two string lists are forwarded as given to buildFrame82; frame type "82" is parsed by
    // parseRecordAI.
    return encryptFrame(DeviceFrameCodec.buildFrame82(deviceID, aesToken, collectorID, collectorName, collectorType, groupSenserID, groupSenserType));
  }

  public String buildServiceUpdateSensor(String deviceID, String aesToken, String senserID, float lowLimit, float upLimit)
  {
    // The float limits go unchanged to buildFrame83; frame type "83" is parsed by parseRecordAJ.
    return encryptFrame(DeviceFrameCodec.buildFrame83(deviceID, aesToken, senserID, lowLimit, upLimit));
  }

  public String buildServiceStartStopColl(String deviceID, String aesToken, int startStopFlag)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame84(deviceID, aesToken, startStopFlag));
  }

  public String buildServiceReadRealData(String deviceID, String aesToken, int readMode)
  {
    // Frame type "8A" is parsed by parseRecordAL.
    return encryptFrame(DeviceFrameCodec.buildFrame8A(deviceID, aesToken, readMode));
  }

  public String buildServiceReadHistoryFileList(String deviceID, String aesToken)
  {
    return encryptFrame(DeviceFrameCodec.buildFrame8B(deviceID, aesToken));
  }

  public String buildServiceReadHistoryData(String deviceID, String aesToken, String fileNum, int packageID)
  {
    // fileNum and packageID go to buildFrame8C; frame type "8C" is parsed by parseRecordAN.
    return encryptFrame(DeviceFrameCodec.buildFrame8C(deviceID, aesToken, fileNum, packageID));
  }

  public String buildServiceClearHistoryData(String deviceID, String aesToken)
  {
    // No parser branch tests "8D", so a frame of that type yields an empty callback list.
    return encryptFrame(DeviceFrameCodec.buildFrame8D(deviceID, aesToken));
  }

  public String buildServiceSendModeBusSlave(String deviceID, String aesToken, String modebusslave)
  {
    // The slave string is forwarded as given to buildFrame8E; frame type "8E" is parsed by
    // parseRecordAO.
    return encryptFrame(DeviceFrameCodec.buildFrame8E(deviceID, aesToken, modebusslave));
  }
}
