/*
 * Registers and removes SensorEventListener instances on a single, lazily created SensorManager,
 * gated by the shared static policy. Each register method returns quietly on a null context or
 * listener, when isBlocked reports no policy or a policy that is not allowed, or when the policy
 * is forbidden. Failures are logged rather than thrown. setPolicy must run before any registration
 * can succeed. Passing the same listener to unregisterSensorListener stops all of its sensors.
 */
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

/**
 * 传感器助手类
 */
public class SensorHelper {
    
    /**
     * Shared by every caller. Null blocks all registrations, because isBlocked treats a missing
     * policy as blocked.
     */
    public static SensorPolicy policy;
    /**
     * Cached by getSensorManager from the first Context it sees; later Contexts do not replace it.
     */
    private static SensorManager sensorManager;
    
    // 传感器数据数组
    public static final float[] accelerometerValues = new float[3];
    public static final float[] magneticValues = new float[3];
    /**
     * final fixes only the array references; any caller can still overwrite the elements.
     */
    public static final float[] rotationMatrix = new float[9];
    public static final float[] orientationValues = new float[3];
    
    /**
     * 注册线性加速度传感器监听器
     */
    public static void registerLinearAccelerationListener(Context context,
                                                         SensorEventListener listener,
                                                         int samplingPeriodUs) {
        if (context == null || listener == null) {
            return;
        }
        try {
            // After this check the policy is non-null, so registration needs isAllowed to be true
            // and isForbidden to be false.
            if (isBlocked()) {
                return;
            }
            if (policy == null || !policy.isForbidden()) {
                SensorManager sensorManager = getSensorManager(context);
                // getDefaultSensor returns null on devices without this sensor; registerListener
                // then returns false without throwing.
                Sensor linearSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
                // toSensorDelay maps the requested period onto one of SensorManager's four named
                // delay levels.
                sensorManager.registerListener(listener, linearSensor, toSensorDelay(samplingPeriodUs));
            }
        } catch (Throwable e) {
            LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 247), Base64Decryptor.decodeString(new byte[]{}, 97), e);
        }
    }
    
    /**
     * 注册方向传感器监听器
     */
    public static void registerOrientationListener(Context context,
                                                  SensorEventListener listener,
                                                  int samplingPeriodUs) {
        if (context == null || listener == null) {
            return;
        }
        try {
            if (isBlocked()) {
                return;
            }
            if (policy == null || !policy.isForbidden()) {
                SensorManager sensorManager = getSensorManager(context);
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                // One listener receives events from both sensors, so its onSensorChanged must
                // check each event's sensor type to tell accelerometer readings from magnetic
                // ones.
                sensorManager.registerListener(listener, accelerometer, toSensorDelay(samplingPeriodUs));
                sensorManager.registerListener(listener, magnetic, toSensorDelay(samplingPeriodUs));
            }
        } catch (Throwable e) {
            LogUtil.printError(StringDecoder.decryptString(new byte[]{}, 67), Base64Decryptor.decodeString(new byte[]{}, 231), e);
        }
    }
    
    /**
     * 注册陀螺仪传感器监听器
     */
    public static void registerGyroscopeListener(Context context,
                                                SensorEventListener listener,
                                                int samplingPeriodUs) {
        if (context == null || listener == null) {
            return;
        }
        try {
            if (isBlocked()) {
                return;
            }
            if (policy == null || !policy.isForbidden()) {
                SensorManager sensorManager = getSensorManager(context);
                Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                sensorManager.registerListener(listener, gyroscope, toSensorDelay(samplingPeriodUs));
            }
        } catch (Throwable e) {
            LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 139), StringDecoder.decryptString(new byte[]{}, 38), e);
        }
    }
    
    /**
     * 注册加速度传感器监听器
     */
    public static void registerAccelerometerListener(Context context,
                                                    SensorEventListener listener,
                                                    int samplingPeriodUs) {
        if (context == null || listener == null) {
            return;
        }
        try {
            if (isBlocked()) {
                return;
            }
            if (policy == null || !policy.isForbidden()) {
                SensorManager sensorManager = getSensorManager(context);
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                sensorManager.registerListener(listener, accelerometer, toSensorDelay(samplingPeriodUs));
            }
        } catch (Throwable e) {
            LogUtil.printError(StringDecoder.decryptString(new byte[]{}, 113), StringDecoder.decryptString(new byte[]{}, 119), e);
        }
    }
    
    /**
     * 取消注册传感器监听器
     */
    public static void unregisterSensorListener(Context context, SensorEventListener listener) {
        if (context == null || listener == null) {
            return;
        }
        try {
            SensorManager sensorManager = getSensorManager(context);
            // Removes the listener from every sensor it was registered on, including both sensors
            // added by registerOrientationListener.
            sensorManager.unregisterListener(listener);
        } catch (Throwable e) {
            LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 30), Base64Decryptor.decodeString(new byte[]{}, 0), e);
        }
    }
    
    /**
     * 震动功能
     */
    public static void vibrate2(Context context, long milliseconds) {
        if (context == null) return;
        Vibrator vibrator = (Vibrator) context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 147));
        vibrator.vibrate(milliseconds);
    }
    
    /**
     * 设置传感器策略
     */
    public static void setPolicy(SensorPolicy sensorPolicy) {
        // Changing the policy affects only later registrations; listeners already registered stay
        // active until they are unregistered.
        policy = sensorPolicy;
    }
    
    /**
     * 获取传感器管理器
     */
    private static SensorManager getSensorManager(Context context) {
        // The second null check inside the lock stops two threads that both saw null from each
        // fetching and assigning a manager.
        if (sensorManager == null) {
            synchronized (SensorHelper.class) {
                if (sensorManager == null) {
                    sensorManager = (SensorManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 255));
                }
            }
        }
        return sensorManager;
    }
    
    /**
     * 检查是否被阻止
     */
    private static boolean isBlocked() {
        // Returns true while no policy is set, so every registration is skipped until setPolicy
        // has run.
        return policy == null || !policy.isAllowed();
    }
    
    /**
     * 转换采样周期
     */
    private static int toSensorDelay(int delayUs) {
        // Values 0 to 3 pass through unchanged because they equal SENSOR_DELAY_FASTEST, GAME, UI
        // and NORMAL. Any other value, for example 20000 microseconds, becomes SENSOR_DELAY_UI, so
        // raw microsecond periods are never passed on.
        switch (delayUs) {
            case 0:
            case 1:
            case 2:
            case 3:
                return delayUs;
            default:
                return SensorManager.SENSOR_DELAY_UI;
        }
    }
}
