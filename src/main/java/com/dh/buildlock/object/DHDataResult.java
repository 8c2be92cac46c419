/*
 * Holds what a parsed device reply yields: device ID, status, command and the per-command value
 * list. All four are set through the constructor and can be replaced through plain setters.
 * Nothing is checked, so any field may hold whatever the caller passed, null included.
 */
package com.dh.buildlock.object;

import java.util.List;

/**
 * What parseServiceReceiveData found in a device frame: the device ID, command, status and the
 * per-command record list.
 */
public final class DHDataResult
{
  private String deviceId;
  private int status;
  private String command;
  /**
   * Values in reply order. The same list object that was passed in is kept, so later changes to
   * that list show through the getter.
   */
  private List<String> callBackReslet;

  public DHDataResult(String deviceId, int status, String command, List<String> callBackReslet) {
    this.deviceId = deviceId;
    this.status = status;
    this.command = command;
    this.callBackReslet = callBackReslet;
  }

  public final String getDeviceId() {
    return this.deviceId; }

  public final void setDeviceId(String deviceId) {
    this.deviceId = deviceId; }

  public final int getStatus() {
    return this.status; }

  public final void setStatus(int status) {
    this.status = status; }

  public final String getCommand() {
    return this.command; }

  public final void setCommand(String command) {
    this.command = command; }

  public final List<String> getCallBackReslet() {
    return this.callBackReslet; }

  public final void setCallBackReslet(List<String> callBackReslet) {
    this.callBackReslet = callBackReslet;
  }
}
