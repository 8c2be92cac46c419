/*
 * Declares room and mode request builders, keyed by device ID and token plus a room ID for room
 * operations. Each returns a frame string that DHDataProcessPub produces with one codec builder
 * followed by encryptFrame.
 */
package com.dh.buildlock.imp;

import java.util.Date;
import java.util.List;

public abstract interface SmartHomeInterface
{
  public abstract String buildWarmGetRoomList(String deviceID, String aesToken);

  public abstract String buildWarmStartStop(String deviceID, String aesToken, String roomID, int openOrClose);

  public abstract String buildWarmReadRealInfo(String deviceID, String aesToken, String roomID);

  public abstract String buildReadRoomConfigServe(String deviceID, String aesToken, String roomID);

  /**
   * Thirteen arguments, forwarded in order to buildFrame15, including two Date lists and one
   * Integer list.
   */
  public abstract String buildSetRoomConfigServe(String deviceID, String aesToken, String roomID, int timing1, int timing2, String wifiSSID, String wifiPwd, int obdType, int interruptType, int opType, List<Date> meters, List<Date> portsDes, List<Integer> portsID);

  public abstract String buildDeleteRoom(String deviceID, String aesToken, String roomID);

  public abstract String buildSetHTMode(String deviceID, String aesToken, int HTMode);

  public abstract String buildGetHTMode(String deviceID, String aesToken);
}
