/*
 * Holds one IP's probe outcome: IpLatencyTester reads attemptCount to decide how many connects to
 * try, then writes the averaged latency and the success flag. compareTo orders results by
 * ascending latency, so sorting puts the fastest address first.
 */
package com.kwad.sdk.ip.direct;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;

/**
 IP探测结果，包括IP地址，IP延迟，是否测速成功等
 */
public final class IpProbeResult implements Comparable {
    private String ip;

    /**
     * -1 until setLatency is called, so a result returned early by measureLatency sorts ahead of
     * any measured one.
     */
    private float latency = -1;

    private int attemptCount;

    private int sampleCount;
    private int weight;

    /**
     * 是否有效
     */
    private boolean success;
    private StringBuffer logBuffer;

    public IpProbeResult(String ip) {
        this.ip = ip;
        // sampleCount is read only by toString in this class.
        this.sampleCount = 20;
        // Number of TCP connects measureLatency makes for this IP.
        this.attemptCount = 3;
        this.logBuffer = new StringBuffer();
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final float getLatency() {
        return latency;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final void setLatency(float latency) {
        this.latency = latency;
    }

    public final String getIp() {
        return ip;
    }

    public final int getWeight() {
        return weight;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final int getAttemptCount() {
        return attemptCount;
    }

    private int compareLatency(IpProbeResult o) {
        // The float difference is truncated to int, so latencies less than 1 ms apart compare
        // equal: 12.7 against 12.2 gives (int) 0.5 = 0.
        return (int) (this.latency - o.latency);
    }


    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(Base64Decryptor.decodeString(new byte[]{


        }, 193));
        sb.append(ip);
        sb.append('\'');
        sb.append(Base64Decryptor.decodeString(new byte[]{


        }, 101));
        sb.append(attemptCount);
        sb.append(StringDecoder.decryptString(new byte[]{


        }, 149));
        sb.append(sampleCount);
        sb.append(Base64Decryptor.decodeString(new byte[]{


        }, 27));
        sb.append(latency);

        sb.append(StringDecoder.decryptString(new byte[]{


        }, 38));

        sb.append(StringDecoder.decryptString(new byte[]{


        }, 234));
        return StringBuilderHelper.appendAndBuild(sb, success, '}');
    }

    @Override
    public final int compareTo(Object o) {
        // The cast makes comparison with anything other than an IpProbeResult throw
        // ClassCastException.
        return compareLatency((IpProbeResult) o);
    }
}
