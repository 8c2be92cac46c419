/*
 * Declares request builders for a data-collection device: collection mode and time, collector and
 * sensor updates, start and stop, real-time reads, history file listing, reading and clearing, and
 * a raw slave string. Each returns a frame string; DHDataProcessPub implements each with one codec
 * builder followed by encryptFrame.
 */
package com.dh.buildlock.imp;

import java.util.List;

public abstract interface DataCollectInterface
{
  public abstract String buildServiceSetCollMode(String deviceID, String aesToken, int mode);

  public abstract String buildServiceConfCollectTime(String deviceID, String aesToken, String coltime);

  public abstract String buildServiceUpdateCollector(String deviceID, String aesToken, String collectorID, String collectorName, int sensorCount, List<String> index, List<String> senserID);

  public abstract String buildServiceUpdateSensor(String deviceID, String aesToken, String senserID, float minValue, float maxValue);

  public abstract String buildServiceStartStopColl(String deviceID, String aesToken, int startStopFlag);

  public abstract String buildServiceReadRealData(String deviceID, String aesToken, int readMode);

  public abstract String buildServiceReadHistoryFileList(String deviceID, String aesToken);

  /**
   * The implementation forwards offset to buildFrame8C as its package number.
   */
  public abstract String buildServiceReadHistoryData(String deviceID, String aesToken, String fileName, int offset);

  public abstract String buildServiceClearHistoryData(String deviceID, String aesToken);

  public abstract String buildServiceSendModeBusSlave(String deviceID, String aesToken, String modebusslave);
}
