package com.dh.buildlock.example;

import com.dh.buildlock.object.DHDataResult;
import com.dh.buildlock.pub.DHDataProcessPub;

/**
 * Run as: Example DEVICEID TOKEN [REPLY], with an 8-hex-digit device ID and token. Prints the
 * frame that opens the door and a visitor password, and what a device reply holds when one is
 * given.
 */
public class Example
{
  public static void main(String[] args)
  {
    if (args.length < 2) {
      System.err.println("usage: Example DEVICEID TOKEN [REPLY]");
      System.exit(2);
    }
    DHDataProcessPub pub = DHDataProcessPub.lockInit();
    System.out.println("open door frame:  " + pub.buildServiceOperateAccess(args[0], args[1], 1, 1));
    System.out.println("visitor password: " + pub.generateVisitPassword(args[0], args[1], 60));
    if (args.length > 2) {
      DHDataResult result = pub.parseServiceReceiveData(args[2]);
      System.out.println("device ID: " + result.getDeviceId());
      System.out.println("command:   " + result.getCommand());
      System.out.println("status:    " + result.getStatus());
      System.out.println("records:   " + result.getCallBackReslet());
    }
  }
}
