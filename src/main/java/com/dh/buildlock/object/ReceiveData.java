/*
 * Mutable result of parseReceiveData: command code, status and an optional item list. The defaults
 * (status 1, empty command, null items) are exactly what a frame with the wrong header gets back.
 */
package com.dh.buildlock.object;

import java.util.List;

public final class ReceiveData
{
  private int status = 1;
  private String command = "";
  private List<String> items = null;

  public final int getStatus() {
    return this.status; }

  public final void setStatus(int status) {
    this.status = status; }

  public final String getCommand() {
    return this.command; }

  public final void setCommand(String command) {
    this.command = command; }

  public final List<String> getItems() {
    return this.items; }

  public final void setItems(List<String> items) {
    this.items = items;
  }
}
