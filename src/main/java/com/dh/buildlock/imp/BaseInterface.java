/*
 * Declares the base operations: parsing incoming frames into result objects, building clock, reset
 * and server-configuration requests, generating visit codes and reporting a version string. In
 * DHDataProcessPub the two parse methods differ: parseServiceReceiveData decodes first and records
 * the device ID, while parseReceiveData parses the string as given.
 */
package com.dh.buildlock.imp;

import com.dh.buildlock.object.DHDataResult;
import com.dh.buildlock.object.ReceiveData;

import java.util.Date;

public abstract interface BaseInterface
{
  public abstract DHDataResult parseServiceReceiveData(String rec);

  public abstract ReceiveData parseReceiveData(String rec);

  public abstract String buildServiceSetDeviceClock(String deviceID, String aesToken, int year, int month, int day, int hour, int minu, int seco);

  public abstract String buildServiceReadDeviceClock(String deviceID, String aesToken);

  public abstract String buildServiceResetDevice(String deviceID, String aesToken);

  public abstract String buildConfigServe(String deviceID, String aesToken, int commandIP1, int commandIP2, int commandIP3, int commandIP4, int commandPort, String deviceIdentifier);

  public abstract String buildReadConfigServe(String deviceID, String aesToken);

  /**
   * The implementation clamps minutes to 15–1440 and returns the code without frame encoding.
   */
  public abstract String generateVisitPassword(String deviceID, String aesToken, int minu);

  public abstract String generateVisitCodeWithIds(String deviceID, String aesToken, Date startDate, int freqType, int timesLimit, int startWeek, int endWeek);

  public abstract String generateVisitCodeWithDate(String deviceID, String aesToken, int freqType, int timesLimit, Date startTime, Date endTime, Date expiryDate);

  public abstract String generateVisitCodeWithDate(String deviceID, String aesToken, Date startTime, int isSelectType, boolean isNew);

  public abstract String getVersion();
}
