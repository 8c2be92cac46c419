/*
 * Declares builders for access, key, record, heartbeat and device-configuration requests; every
 * method takes a device ID and token and returns a request frame as a hex string. DHDataProcessPub
 * implements each one by calling a single DeviceFrameCodec builder and passing its output through
 * encryptFrame, so callers send the returned string as is. The calls are independent: none has to
 * run before another.
 */
package com.dh.buildlock.imp;

import java.util.Date;
import java.util.List;

public abstract interface AccessInterface
{
  /**
   * Two overloads: this one selects by an action number, the other by an identity code and mode;
   * both end with opMethod.
   */
  public abstract String buildServiceOperateAccess(String deviceID, String aesToken, int action, int opMethod);

  public abstract String buildServiceOperateAccess(String deviceID, String aesToken, String identityCode, int mode, int opMethod);

  public abstract String buildServiceAddKey(String deviceID, String aesToken, int methodNum, List<String> ids, List<Date> data);

  public abstract String buildServiceReadKeyWithIndex(String deviceID, String aesToken, int methodNum, int startIndex, int size);

  public abstract String buildServiceDeleteKey(String deviceID, String aesToken, int opType, String identityCode);

  public abstract String buildServiceReadOpenRecord(String deviceID, String aesToken, int recordId);

  public abstract String buildServiceDelOpenRecord(String deviceID, String aesToken, int recordId);

  public abstract String buildServiceConfigDevice(String deviceID, String aesToken, int configuration, int times);

  /**
   * Seven-argument overload; the implementation passes the five values after the token, in order,
   * to buildFrame07Ext.
   */
  public abstract String buildServiceConfigDevice(String deviceID, String aesToken, int times, int year, int month, int day, String sno);

  public abstract String buildServiceAutoULRes2Host(String deviceID, String aesToken);

  public abstract String buildServiceBleDispCardRes2Host(String deviceID, String aesToken);

  public abstract String buildRespHeartBeat2Host(String deviceID, String aesToken, int heartInfo);

  public abstract String buildRespGpsHeartBeat2Host(String deviceID, String aesToken, int heartInfo);

  public abstract String buildServiceAddTicketKey(String deviceID, String aesToken, int opType, List<String> opNames, List<Date> stTimes, List<Integer> enTimes);

  public abstract String buildServiceGenerateTicketKey(String deviceID, String aesToken, int userType, String recommTimes2Open);
  
  public abstract String buildServiceBikeAlert(String deviceID, String aesToken);
  
  public abstract String buildServiceClosingLock(String deviceID, String aesToken);
}
