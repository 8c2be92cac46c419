/*
 * Declares parking-lock request builders that return frame strings;
 * buildServiceReadParkingLockList alone takes no token.
 */
package com.dh.buildlock.imp;

public abstract interface CarInterface
{
  public abstract String buildServiceReadParkingLockStatus(String deviceID, String aesToken);

  public abstract String buildServiceOperateParkingLock(String deviceID, String aesToken, int action);

  public abstract String buildServiceDownLoadParkingLockList(String deviceID, String aesToken);

  public abstract String buildServiceReadParkingLockList(String deviceID);
}
