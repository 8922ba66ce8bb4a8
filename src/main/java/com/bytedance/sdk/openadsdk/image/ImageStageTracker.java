/*
 * Receives stage start and stop callbacks for an image request and keeps a running total of time
 * spent between them. start stamps the current time, and stop adds the time since the most recent
 * start to the total. Both pass the stage tag to describe, which maps known tags to descriptive
 * text and otherwise returns the tag unchanged. On the first start only, it also reads the
 * request's cache, request and extra configuration. Each instance gets a label ending in a number
 * drawn from a static counter.
 */
package com.bytedance.sdk.openadsdk.image;

import com.bytedance.sdk.component.image.AdUtils;
import com.bytedance.sdk.component.image.ImageRequest;
import com.bytedance.sdk.component.image.impl.FailInfo;
import com.bytedance.sdk.component.image.impl.ImageRequestImpl;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public class ImageStageTracker implements AdUtils {

  private String label;
  private boolean started;
  /**
   * Stays 0 until the first start, so a stop that comes before any start adds the whole current
   * epoch time to the total.
   */
  private long startTimeMillis = 0;
  /**
   * Each stop measures from the latest start. With a start at 1000 and a stop at 1250, 250 is
   * added; a second stop at 1300 with no new start adds another 300.
   */
  private long totalElapsed;

  /**
   * Shared by all instances and incremented in the constructor, so labels are numbered 1, 2, 3 in
   * creation order.
   */
  private static int instanceCount = 0;

  public ImageStageTracker() {
    instanceCount++;
    this.label = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 255))
      .append(instanceCount)
      .toString();
  }

  @Override
  @ATSMethod(2)
  public void stop(String stageTag, ImageRequest costInfo) {
    long stageMillis = System.currentTimeMillis() - startTimeMillis;
    totalElapsed += stageMillis;

    describe(stageTag, costInfo);
  }

  @Override
  @ATSMethod(1)
  public void start(String stageTag, ImageRequest costInfo) {
    // The flag makes these configuration reads happen once per tracker rather than at every stage.
    if (!started) {
      costInfo.getCacheConfig();
      costInfo.getRequestConfig();
      costInfo.getExtraInfo();
      started = true;
    }

    startTimeMillis = System.currentTimeMillis();

    describe(stageTag, costInfo);
  }

  /**
   * A null tag skips the switch and returns null. Because different strings can share a hash code,
   * each case confirms with equals, and a tag that fails every check falls through and is returned
   * as is.
   */
  private String describe(String stageTag, ImageRequest costInfo) {
    String stageName = stageTag;

    if (stageTag != null) {
      // Stage names are encoded, so match on the hash first and confirm with equals.
      switch (stageTag.hashCode()) {
        case 2067979407:
          if (stageTag.equals(Base64Decryptor.decodeString(new byte[]{}, 92))) {
            // Unlike the other cases, this one assigns the name and falls through to the final
            // return rather than returning here.
            stageName = StringDecoder.decryptString(new byte[]{}, 133);
          }
          break;

        case -1335717394:
          if (stageTag.equals(Base64Decryptor.decodeString(new byte[]{}, 177))) {
            return Base64Decryptor.decodeString(new byte[]{}, 252);
          }
          break;

        case -1076854124:
          if (stageTag.equals(Base64Decryptor.decodeString(new byte[]{}, 12))) {
            return Base64Decryptor.decodeString(new byte[]{}, 248);
          }
          break;

        case 1017400004:
          if (stageTag.equals(Base64Decryptor.decodeString(new byte[]{}, 170))) {
            return Base64Decryptor.decodeString(new byte[]{}, 82);
          }
          break;

        case -1584526165:
          if (stageTag.equals(Base64Decryptor.decodeString(new byte[]{}, 166))) {
            return StringDecoder.decryptString(new byte[]{}, 228);
          }
          break;

        case -1428113824:
          if (stageTag.equals(Base64Decryptor.decodeString(new byte[]{}, 157))) {
            return StringDecoder.decryptString(new byte[]{}, 115);
          }
          break;

        case 1718821013:
          if (stageTag.equals(StringDecoder.decryptString(new byte[]{}, 190))) {
            // Only this successful stage appends the request's stage detail to its fixed prefix.
            return new StringBuilder(StringDecoder.decryptString(new byte[]{}, 42))
              .append(costInfo.getStageDetail())
              .toString();
          }
          break;

        case 1478448621:
          if (stageTag.equals(StringDecoder.decryptString(new byte[]{}, 189))) {
            return StringDecoder.decryptString(new byte[]{}, 140);
          }
          break;

        case -1867169789:
          if (stageTag.equals(StringDecoder.decryptString(new byte[]{}, 187))) {
            return Base64Decryptor.decodeString(new byte[]{}, 40);
          }
          break;

        case -1281977283:
          if (stageTag.equals(Base64Decryptor.decodeString(new byte[]{}, 190))) {
            // Detailed text with the code, message and throwable message, or fixed text when the
            // throwable is null, is built only for an ImageRequestImpl that has FailInfo. Any
            // other request gets the fixed string below.
            if (costInfo instanceof ImageRequestImpl) {
              FailInfo failInfo = ((ImageRequestImpl) costInfo).getFailInfo();
              if (failInfo != null) {
                Throwable throwable = failInfo.getThrowable();
                return new StringBuilder(StringDecoder.decryptString(new byte[]{}, 46))
                  .append(failInfo.getCode())
                  .append(StringDecoder.decryptString(new byte[]{}, 246))
                  .append(failInfo.getMessage())
                  .append(Base64Decryptor.decodeString(new byte[]{}, 32))
                  .append(throwable != null ? throwable.getMessage() : StringDecoder.decryptString(new byte[]{}, 244))
                  .toString();
              }
            }
            return Base64Decryptor.decodeString(new byte[]{}, 172);
          }
          break;

        case -1442758754:
          if (stageTag.equals(Base64Decryptor.decodeString(new byte[]{}, 52))) {
            return StringDecoder.decryptString(new byte[]{}, 200);
          }
          break;

        default:
          break;
      }
    }

    return stageName;
  }
}
