/*
 * Holds a process-wide multi-process flag that can be set only once. Later setMultiProcess calls
 * leave the value unchanged and log a warning.
 */
package com.qq.e.ads.cfg;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

public class MultiProcessFlag {

  public static boolean multiProcess = false;
  /**
   * The first setMultiProcess call sets this to true, which fixes multiProcess from then on.
   */
  public static boolean multiProcessSet = false;

  public static boolean isMultiProcess() {
    return multiProcess;
  }

  /**
   * <p>
   * 用于设置SDK是否应运行在多进程模式下。只有第一次调用生效。
   * </p>
   *
   * @param _multiProcess 是否运行在多进程模式下
   */
  public static void setMultiProcess(boolean _multiProcess) {
    if (!multiProcessSet) {
      multiProcessSet = true;
      multiProcess = _multiProcess;
    } else {
      GDTLogger.w(StringDecoder.decode(new byte[]{}, 34));
    }
  }

}
