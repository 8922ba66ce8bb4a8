/*
 * Provides a table of named handlers that take a JSON object and return one, plus four sensor
 * listeners that send accelerometer, gyroscope, linear-acceleration and orientation readings back
 * to a host. The constructor keeps the host only through a WeakReference and fills the table once.
 * Callers then use vf(String, JSONObject) to find a handler by name and run it, and vf() to list
 * the names. Most handlers look the host up again on every call and reply with a status value: 1
 * while the host can be reached, -1 once it has been collected. The sensor handlers register or
 * remove one listener through SensorHelper, and s() removes all four.
 */
package com.bytedance.sdk.openadsdk.d;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.device.LogUtil;
import com.bytedance.sdk.openadsdk.device.SensorHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class x {
   /**
    * Context held strongly for the bridge's whole lifetime and passed to every SensorHelper call.
    * It is taken from the host once, in the constructor, so it stays usable even after the host
    * itself has been collected.
    */
   private Context vf;
   /**
    * Accelerometer listener: sends the three raw axis values, unchanged, to the host as one JSON
    * event. The start and stop handlers built in m() register and remove this exact instance.
    */
   private SensorEventListener qv =
           new SensorEventListener() {
              @Override
              public void onSensorChanged(SensorEvent event) {
                 // Events from any other sensor type are ignored, so registering this listener on
                 // a different sensor sends nothing.
                 if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // The host is read through the WeakReference on each event. Once the host is
                    // collected, readings are dropped quietly instead of failing.
                    ei host = x.vf(x.this);
                    if (host == null) {
                       return;
                    }
                    // For this sensor type Android fills values[0..2] with the X, Y and Z
                    // acceleration in m/s², gravity included.
                    float v1 = event.values[0],
                            v2 = event.values[1],
                            v3 = event.values[2];
                    // Any JSON or host failure is swallowed, so one bad event cannot throw back
                    // into the sensor callback.
                    try {
                       JSONObject jsonObject = new JSONObject();
                       jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 3),
                               v1);
                       jsonObject.put(StringDecoder.decryptString(new byte[]{}, 23),
                               v2);
                       jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 146),
                               v3);
                       // The finished object goes to the host's two-argument vf together with a
                       // decoded name. The other three listeners make the same call, each with its
                       // own name argument.
                       host.vf(StringDecoder.decryptString(new byte[]{}, 61), jsonObject);
                    } catch (Throwable ignored) {
                    }
                 }
              }

              // All four listeners ignore accuracy changes; only readings are forwarded.
              @Override
              public void onAccuracyChanged(Sensor sensor, int accuracy) {
              }
           };
   /**
    * Gyroscope listener: follows the same flow as the accelerometer listener, but converts each
    * angular rate from radians per second to degrees per second before sending it.
    */
   private SensorEventListener cy =
           new SensorEventListener() {
              @Override
              public void onSensorChanged(SensorEvent event) {
                 if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                    ei host = x.vf(x.this);
                    if (host == null) {
                       return;
                    }
                    // Math.toDegrees multiplies by 180/π, so a reading of 1.0 rad/s is sent as
                    // about 57.3 and 0.5 as about 28.6. The double result is narrowed back to
                    // float before it goes into the JSON.
                    float v1 = (float) Math.toDegrees(event.values[0]),
                            v2 = (float) Math.toDegrees(event.values[1]),
                            v3 = (float) Math.toDegrees(event.values[2]);
                    try {
                       JSONObject jsonObject = new JSONObject();
                       jsonObject.put(StringDecoder.decryptString(new byte[]{}, 72),
                               v1);
                       jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 144),
                               v2);
                       jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 43),
                               v3);
                       host.vf(Base64Decryptor.decodeString(new byte[]{}, 29), jsonObject);
                    } catch (Throwable ignored) {
                    }
                 }
              }

              @Override
              public void onAccuracyChanged(Sensor sensor, int accuracy) {
              }
           };
   /**
    * Linear-acceleration listener: sends the three axis values as read. Under the Android sensor
    * definition these exclude gravity, which is how this stream differs from the accelerometer
    * one.
    */
   private SensorEventListener x_3 =
           new SensorEventListener() {
              @Override
              public void onSensorChanged(SensorEvent event) {
                 if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                    ei host = x.vf(x.this);
                    if (host == null) {
                       return;
                    }
                    float v1 = event.values[0],
                            v2 = event.values[1],
                            v3 = event.values[2];
                    try {
                       JSONObject jsonObject = new JSONObject();
                       jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 159),
                               v1);
                       jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 115),
                               v2);
                       jsonObject.put(StringDecoder.decryptString(new byte[]{}, 26),
                               v3);
                       host.vf(Base64Decryptor.decodeString(new byte[]{}, 227), jsonObject);
                    } catch (Throwable ignored) {
                    }
                 }
              }

              @Override
              public void onAccuracyChanged(Sensor sensor, int accuracy) {
              }
           };
   /**
    * Orientation listener: handles both accelerometer and magnetic-field events. After an event of
    * either kind it recomputes the device orientation from the newest reading of each.
    */
   private SensorEventListener uv_3 =
           new SensorEventListener() {
              @Override
              public void onSensorChanged(SensorEvent event) {
                 // Orientation is derived from the latest accelerometer and magnetometer readings
                 if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // Readings are copied into static arrays owned by SensorHelper, so the latest
                    // values persist between events and are shared by every bridge instance. The
                    // copy length is the destination array's length, so event.values must hold at
                    // least that many entries.
                    System.arraycopy(
                            event.values,
                            0,
                            SensorHelper.accelerometerValues,
                            0,
                            SensorHelper.accelerometerValues.length);
                 } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    System.arraycopy(
                            event.values,
                            0,
                            SensorHelper.magneticValues,
                            0,
                            SensorHelper.magneticValues.length);
                 }

                 // The rotation-matrix and orientation arrays also come from SensorHelper and are
                 // overwritten in place; no new arrays are allocated per event.
                 float[] rotationMatrix = SensorHelper.rotationMatrix;
                 // Passing null as the inclination matrix skips computing it. The gravity and
                 // geomagnetic inputs are whatever the shared arrays hold at this moment, so one
                 // of them may still carry values from before this listener's first event of that
                 // kind.
                 SensorManager.getRotationMatrix(
                         rotationMatrix,
                         null,
                         SensorHelper.accelerometerValues,
                         SensorHelper.magneticValues);
                 // getOrientation writes azimuth, pitch and roll into the array in that order, in
                 // radians. Unlike the gyroscope stream, these values are not converted to
                 // degrees.
                 float[] orientation = SensorHelper.orientationValues;
                 SensorManager.getOrientation(rotationMatrix,
                         orientation);
                 // The host check comes after the computation, so the shared arrays are updated
                 // even when no host is left to receive the result.
                 ei host = x.vf(x.this);
                 if (host == null) {
                    return;
                 }
                 float v1 = orientation[0],
                         v2 = orientation[1],
                         v3 = orientation[2];
                 try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, 102),
                            v1);
                    jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 30),
                            v2);
                    jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 104),
                            v3);
                    host.vf(Base64Decryptor.decodeString(new byte[]{}, 165), jsonObject);
                 } catch (Throwable ignored) {
                 }
              }

              @Override
              public void onAccuracyChanged(Sensor sensor, int accuracy) {
              }
           };
   /**
    * Handler table keyed by decoded method names. m() fills it once from the constructor;
    * afterwards it is only read, through vf(), vf(String, JSONObject) and the info handler.
    * HashMap keeps no order, so listed names come out in no fixed sequence.
    */
   private Map<String, vf> m = new HashMap<>();
   /**
    * Weak reference to the host, so this bridge never keeps it alive. Every read goes through qv()
    * and can return null at any point after the host is collected.
    */
   private WeakReference<ei> s;

   /**
    * The context is read before anything is stored, so a null host throws NullPointerException
    * here. s is assigned before m() runs, and the handler table is complete once construction
    * returns.
    */
   public x(ei host) {
      this.vf = host.getContext();
      this.s = new WeakReference<>(host);
      m();
   }

   /**
    * Static accessors through which the anonymous listeners and handlers reach this bridge's
    * private members; each returns the named member of the given bridge.
    */
   public static SensorEventListener cy(x bridge) {
      return bridge.cy;
   }

   public static Context m(x bridge) {
      return bridge.vf;
   }

   public static SensorEventListener qv(x bridge) {
      return bridge.qv;
   }

   /**
    * Returns whatever the host's kk() returns, or null when the host is gone. Several handlers use
    * only whether this is null as their status.
    */
   public static com.bytedance.sdk.openadsdk.d.vf s(x bridge) {
      return bridge.cy();
   }

   public static SensorEventListener uv(x bridge) {
      return bridge.uv_3;
   }

   public static ei vf(x bridge) {
      return bridge.qv();
   }

   public static SensorEventListener x(x bridge) {
      return bridge.x_3;
   }

   /**
    * Two-step lookup: first the weak host, then its kk(). A null at either step yields null.
    */
   private com.bytedance.sdk.openadsdk.d.vf cy() {
      ei host = qv();
      if (host == null) {
         return null;
      }
      return host.kk();
   }

   /**
    * The null check on s only matters before the constructor assigns it. After that, the result is
    * null only once the host has been collected.
    */
   private ei qv() {
      if (s == null) {
         return null;
      }
      return s.get();
   }

   // Registers the handlers that can be invoked by name through vf(String, JSONObject)
   private void m() {
      // Returns the host's u() object with 1 added, or a fresh object carrying -1 when u() returns
      // null or the host is gone; adding the status changes the object the host returned.
      // Throughout m(), each put replaces any handler already stored under an equal key, so if two
      // registrations produce the same name, the later one is the one that runs.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 210), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject result;
            ei host = x.vf(x.this);
            if (host != null) {
               result = host.u();
               if (result != null) {
                  result.put(Base64Decryptor.decodeString(new byte[]{}, 39), 1);
               } else {
                  result = new JSONObject();
                  result.put(StringDecoder.decryptString(new byte[]{}, 58), -1);
               }
            } else {
               result = new JSONObject();
               result.put(Base64Decryptor.decodeString(new byte[]{}, 208), -1);
            }
            return result;
         }
      });
      // Builds a fresh object with a status of 1, two fixed decoded pairs, and the names of every
      // handler in the table at call time. When the host can be reached, it adds five host values
      // and then copies each entry of host.vf() last, so an extra entry whose key already exists
      // replaces the earlier value.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 141), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject sdkInfo = new JSONObject();
            sdkInfo.put(StringDecoder.decryptString(new byte[]{}, 43), 1);
            sdkInfo.put(StringDecoder.decryptString(new byte[]{}, 142),
                    Base64Decryptor.decodeString(new byte[]{}, 177));
            sdkInfo.put(Base64Decryptor.decodeString(new byte[]{}, 251),
                    Base64Decryptor.decodeString(new byte[]{}, 178));
            JSONArray handlers = new JSONArray();
            // vf() returns the live key set, so this list matches the table exactly; its order
            // follows HashMap iteration.
            for (String s : x.this.vf()) {
               handlers.put(s);
            }
            sdkInfo.put(Base64Decryptor.decodeString(new byte[]{}, 169), handlers);
            ei host = x.vf(x.this);
            if (host != null) {
               sdkInfo.put(StringDecoder.decryptString(new byte[]{}, 203), host.x());
               sdkInfo.put(StringDecoder.decryptString(new byte[]{}, 105), host.q());
               sdkInfo.put(Base64Decryptor.decodeString(new byte[]{}, 150), host.m());
               sdkInfo.put(Base64Decryptor.decodeString(new byte[]{}, 7), host.qv());
               sdkInfo.put(Base64Decryptor.decodeString(new byte[]{}, 66), host.cy());
               Map<String, String> extra = host.vf();
               for (String key : extra.keySet()) {
                  sdkInfo.put(key, extra.get(key));
               }
            }
            return sdkInfo;
         }
      });
      // Answers without consulting the host: a status of 1 and three fixed decoded key/value
      // pairs, identical on every call, with params ignored.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 217), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject packageInfo = new JSONObject();
            packageInfo.put(Base64Decryptor.decodeString(new byte[]{}, 21), 1);
            packageInfo.put(Base64Decryptor.decodeString(new byte[]{}, 120),
                    Base64Decryptor.decodeString(new byte[]{}, 140));
            packageInfo.put(StringDecoder.decryptString(new byte[]{}, 182),
                    StringDecoder.decryptString(new byte[]{}, 216));
            packageInfo.put(StringDecoder.decryptString(new byte[]{}, 147),
                    Base64Decryptor.decodeString(new byte[]{}, 18));
            return packageInfo;
         }
      });
      // Reports only whether the host can be reached and its kk() is non-null: 1 if so, -1
      // otherwise. Params are ignored, and the other handlers built around x.s follow the same
      // pattern.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 234), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            com.bytedance.sdk.openadsdk.d.vf adapter = x.s(x.this);
            JSONObject result = new JSONObject();
            if (adapter == null) {
               result.put(StringDecoder.decryptString(new byte[]{}, 216), -1);
            } else {
               result.put(StringDecoder.decryptString(new byte[]{}, 85), 1);
            }
            return result;
         }
      });
      // Same reachability check through x.s as the handler above, with its own decoded status
      // keys.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 77), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            com.bytedance.sdk.openadsdk.d.vf adapter = x.s(x.this);
            JSONObject result = new JSONObject();
            if (adapter == null) {
               result.put(StringDecoder.decryptString(new byte[]{}, 119), -1);
            } else {
               result.put(StringDecoder.decryptString(new byte[]{}, 108), 1);
            }
            return result;
         }
      });
      // Adds host.ei() next to a status of 1. Without a host, only -1 is returned.
      m.put(StringDecoder.decryptString(new byte[]{}, 52), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject result = new JSONObject();
            if (host == null) {
               result.put(StringDecoder.decryptString(new byte[]{}, 36), -1);
            } else {
               result.put(Base64Decryptor.decodeString(new byte[]{}, 145), 1);
               result.put(StringDecoder.decryptString(new byte[]{}, 242), host.ei());
            }
            return result;
         }
      });
      // Same shape as the previous handler, but the extra value comes from host.uv().
      m.put(StringDecoder.decryptString(new byte[]{}, 186), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject result = new JSONObject();
            if (host == null) {
               result.put(StringDecoder.decryptString(new byte[]{}, 134), -1);
            } else {
               result.put(Base64Decryptor.decodeString(new byte[]{}, 129), 1);
               result.put(StringDecoder.decryptString(new byte[]{}, 96),
                       host.uv());
            }
            return result;
         }
      });
      // On success the reply is the host's xg() object itself with 1 added, so the fresh object
      // made above is discarded. A null from xg() would make put throw, and the dispatcher would
      // then return null.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 161), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject result = new JSONObject();
            if (host == null) {
               result.put(Base64Decryptor.decodeString(new byte[]{}, 170), -1);
            } else {
               result = host.xg();
               result.put(Base64Decryptor.decodeString(new byte[]{}, 200), 1);
            }
            return result;
         }
      });
      // Starts the accelerometer stream. The sampling value is read from params, falling back to
      // SENSOR_DELAY_UI when params is null; optInt also falls back for a missing key or a value
      // that is not numeric. Failures are caught here, logged, and reported as -1 plus the
      // exception text, so they never reach the dispatcher.
      m.put(StringDecoder.decryptString(new byte[]{}, 76), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject response = new JSONObject();
            try {
               int interval = SensorManager.SENSOR_DELAY_UI;
               if (params != null) {
                  interval = params.optInt(Base64Decryptor.decodeString(new byte[]{}, 236), SensorManager.SENSOR_DELAY_UI);
               }
               SensorHelper.registerAccelerometerListener(x.m(x.this), x.qv(x.this), interval);
               response.put(StringDecoder.decryptString(new byte[]{}, 216), 1);
            } catch (Throwable e) {
               LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 232),
                       StringDecoder.decryptString(new byte[]{}, 132), e);
               response.put(StringDecoder.decryptString(new byte[]{}, 215), -1);
               response.put(StringDecoder.decryptString(new byte[]{}, 141), e.toString());
            }
            return response;
         }
      });
      // Stops the accelerometer stream by removing the same listener instance the start handler
      // registered, so start and stop must go through the same bridge.
      m.put(StringDecoder.decryptString(new byte[]{}, 246), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject response = new JSONObject();
            try {
               SensorHelper.unregisterSensorListener(x.m(x.this), x.qv(x.this));
               response.put(StringDecoder.decryptString(new byte[]{}, 68), 1);
            } catch (Throwable e) {
               LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 164),
                       Base64Decryptor.decodeString(new byte[]{}, 49), e);
               response.put(StringDecoder.decryptString(new byte[]{}, 30), -1);
               response.put(Base64Decryptor.decodeString(new byte[]{}, 248), e.toString());
            }
            return response;
         }
      });
      // Gyroscope counterpart of the accelerometer start handler, with its own decoded interval
      // key. Readings then arrive in degrees per second through cy.
      m.put(StringDecoder.decryptString(new byte[]{}, 15), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject response = new JSONObject();
            try {
               int interval = SensorManager.SENSOR_DELAY_UI;
               if (params != null) {
                  interval = params.optInt(StringDecoder.decryptString(new byte[]{}, 148), SensorManager.SENSOR_DELAY_UI);
               }
               SensorHelper.registerGyroscopeListener(x.m(x.this), x.cy(x.this), interval);
               response.put(StringDecoder.decryptString(new byte[]{}, 69), 1);
            } catch (Throwable e) {
               LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 117),
                       StringDecoder.decryptString(new byte[]{}, 68), e);
               response.put(Base64Decryptor.decodeString(new byte[]{}, 10), -1);
               response.put(StringDecoder.decryptString(new byte[]{}, 177), e.toString());
            }
            return response;
         }
      });
      // Removes the gyroscope listener; any error is reported in the reply with -1 and the
      // exception text, like the other stop handlers.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 103), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject response = new JSONObject();
            try {
               SensorHelper.unregisterSensorListener(x.m(x.this), x.cy(x.this));
               response.put(StringDecoder.decryptString(new byte[]{}, 79), 1);
            } catch (Throwable e) {
               LogUtil.printError(StringDecoder.decryptString(new byte[]{}, 235),
                       StringDecoder.decryptString(new byte[]{}, 43), e);
               response.put(StringDecoder.decryptString(new byte[]{}, 248), -1);
               response.put(StringDecoder.decryptString(new byte[]{}, 200), e.toString());
            }
            return response;
         }
      });
      // Starts the linear-acceleration stream with the same interval fallback, registering the x_3
      // listener.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 170), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject response = new JSONObject();
            try {
               int interval = SensorManager.SENSOR_DELAY_UI;
               if (params != null) {
                  interval = params.optInt(StringDecoder.decryptString(new byte[]{}, 185), SensorManager.SENSOR_DELAY_UI);
               }
               SensorHelper.registerLinearAccelerationListener(x.m(x.this), x.x(x.this), interval);
               response.put(StringDecoder.decryptString(new byte[]{}, 162), 1);
            } catch (Throwable e) {
               LogUtil.printError(StringDecoder.decryptString(new byte[]{}, 67),
                       Base64Decryptor.decodeString(new byte[]{}, 37), e);
               response.put(StringDecoder.decryptString(new byte[]{}, 143), -1);
               response.put(StringDecoder.decryptString(new byte[]{}, 86), e.toString());
            }
            return response;
         }
      });
      // Removes the x_3 listener so linear-acceleration events stop reaching the host.
      m.put(StringDecoder.decryptString(new byte[]{}, 100), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject response = new JSONObject();
            try {
               SensorHelper.unregisterSensorListener(x.m(x.this), x.x(x.this));
               response.put(Base64Decryptor.decodeString(new byte[]{}, 217), 1);
            } catch (Throwable e) {
               LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 53),
                       Base64Decryptor.decodeString(new byte[]{}, 96), e);
               response.put(Base64Decryptor.decodeString(new byte[]{}, 176), -1);
               response.put(Base64Decryptor.decodeString(new byte[]{}, 190), e.toString());
            }
            return response;
         }
      });
      // Starts the orientation stream with the uv_3 listener. Orientation needs both accelerometer
      // and magnetic readings, which is why it has its own SensorHelper registration call.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 7), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject response = new JSONObject();
            try {
               int interval = SensorManager.SENSOR_DELAY_UI;
               if (params != null) {
                  interval = params.optInt(Base64Decryptor.decodeString(new byte[]{}, 72), SensorManager.SENSOR_DELAY_UI);
               }
               SensorHelper.registerOrientationListener(x.m(x.this), x.uv(x.this), interval);
               response.put(StringDecoder.decryptString(new byte[]{}, 14), 1);
            } catch (Throwable e) {
               LogUtil.printError(StringDecoder.decryptString(new byte[]{}, 125),
                       Base64Decryptor.decodeString(new byte[]{}, 130), e);
               response.put(Base64Decryptor.decodeString(new byte[]{}, 215), -1);
               response.put(StringDecoder.decryptString(new byte[]{}, 30), e.toString());
            }
            return response;
         }
      });
      // Removes the orientation listener. The last readings stay in the shared SensorHelper arrays
      // after removal.
      m.put(StringDecoder.decryptString(new byte[]{}, 120), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject response = new JSONObject();
            try {
               SensorHelper.unregisterSensorListener(x.m(x.this), x.uv(x.this));
               response.put(Base64Decryptor.decodeString(new byte[]{}, 165), 1);
            } catch (Throwable e) {
               LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 137),
                       Base64Decryptor.decodeString(new byte[]{}, 23), e);
               response.put(Base64Decryptor.decodeString(new byte[]{}, 36), -1);
               response.put(StringDecoder.decryptString(new byte[]{}, 49), e.toString());
            }
            return response;
         }
      });
      // Vibrates for 300 milliseconds through SensorHelper.vibrate2 using the stored context, so
      // no host is needed.
      m.put(StringDecoder.decryptString(new byte[]{}, 248), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject response = new JSONObject();
            try {
               SensorHelper.vibrate2(x.m(x.this), 300L);
               response.put(Base64Decryptor.decodeString(new byte[]{}, 43), 1);
            } catch (Throwable e) {
               LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 142),
                       StringDecoder.decryptString(new byte[]{}, 237), e);
               response.put(Base64Decryptor.decodeString(new byte[]{}, 111), -1);
               response.put(StringDecoder.decryptString(new byte[]{}, 179), e.toString());
            }
            return response;
         }
      });
      // Shorter 150-millisecond version of the vibration handler, otherwise the same, including
      // the error reply with the exception text.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 100), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            JSONObject response = new JSONObject();
            try {
               SensorHelper.vibrate2(x.m(x.this), 150L);
               response.put(Base64Decryptor.decodeString(new byte[]{}, 155), 1);
            } catch (Throwable e) {
               LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 138),
                       StringDecoder.decryptString(new byte[]{}, 231), e);
               response.put(StringDecoder.decryptString(new byte[]{}, 218), -1);
               response.put(StringDecoder.decryptString(new byte[]{}, 84), e.toString());
            }
            return response;
         }
      });
      // Returns the host's s() object with 1 added. Without a host, it returns -1 in a fresh
      // object.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 60), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host != null) {
               JSONObject info = host.s();
               info.put(Base64Decryptor.decodeString(new byte[]{}, 25), 1);
               return info;
            }
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 83), -1);
            return jsonObject;
         }
      });
      // Calls host.bz() for its effect and reports 1; params are not passed on.
      m.put(StringDecoder.decryptString(new byte[]{}, 126), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host != null) {
               host.bz();
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 177), 1);
            } else {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 58), -1);
            }
            return jsonObject;
         }
      });
      // Always returns an empty object: no status value, no host lookup, params ignored.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 136), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            return new JSONObject();
         }
      });
      // Needs both a host and params, and returns -1 before calling anything if either is missing.
      // optString falls back to null, and optJSONObject gives null for a missing or non-object
      // value, so host.s may receive nulls.
      m.put(StringDecoder.decryptString(new byte[]{}, 144), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null || params == null) {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 142), -1);
               return jsonObject;
            }
            host.s(params.optString(Base64Decryptor.decodeString(new byte[]{}, 186), null),
                    params.optJSONObject(StringDecoder.decryptString(new byte[]{}, 40)));
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 198), 1);
            return jsonObject;
         }
      });
      // Status only: 1 while the host can be reached, -1 after. Nothing is called on the host.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 77), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 171), -1);
               return jsonObject;
            }
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 14), 1);
            return jsonObject;
         }
      });
      // Another reachability-only handler with its own decoded status keys.
      m.put(StringDecoder.decryptString(new byte[]{}, 72), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 170), -1);
               return jsonObject;
            }
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 103), 1);
            return jsonObject;
         }
      });
      // Reachability-only as well; the host is fetched but never used beyond the null check.
      m.put(StringDecoder.decryptString(new byte[]{}, 248), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 2), -1);
               return jsonObject;
            }
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 43), 1);
            return jsonObject;
         }
      });
      // Returns host.tt() with 1 added. As with the other pass-through handlers, a null from the
      // host makes put throw, and the dispatcher then returns null.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 232), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 249), -1);
               return jsonObject;
            }
            JSONObject recorded = host.tt();
            recorded.put(Base64Decryptor.decodeString(new byte[]{}, 66), 1);
            return recorded;
         }
      });
      // Calls host.dj() and reports 1; params are ignored.
      m.put(StringDecoder.decryptString(new byte[]{}, 23), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 82), -1);
               return jsonObject;
            }
            host.dj();
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 93), 1);
            return jsonObject;
         }
      });
      // Passes params to host.fc unchanged, null included, then reports 1.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 134), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 131), -1);
               return jsonObject;
            }
            host.fc(params);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 156), 1);
            return jsonObject;
         }
      });
      // Returns the host's v() object with 1 added, changing that object rather than copying it.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 206), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 21), -1);
               return jsonObject;
            }
            JSONObject settings = host.v();
            settings.put(Base64Decryptor.decodeString(new byte[]{}, 39), 1);
            return settings;
         }
      });
      // Returns the host's n() object with 1 added, in the same pass-through way.
      m.put(StringDecoder.decryptString(new byte[]{}, 150), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 177), -1);
               return jsonObject;
            }
            JSONObject prefs = host.n();
            prefs.put(StringDecoder.decryptString(new byte[]{}, 107), 1);
            return prefs;
         }
      });
      // The status depends on the host's snapshot. If the decoded field is missing or JSON null,
      // isNull returns true and -1 is added; otherwise 1 is added. Either way the snapshot itself
      // is returned.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 13), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 43), -1);
               return jsonObject;
            }
            JSONObject snapshot = host.p();
            if (snapshot.isNull(StringDecoder.decryptString(new byte[]{}, 107))) {
               snapshot.put(Base64Decryptor.decodeString(new byte[]{}, 58), -1);
            } else {
               snapshot.put(StringDecoder.decryptString(new byte[]{}, 226), 1);
            }
            return snapshot;
         }
      });
      // Passes params unchanged to the host's one-argument vf and reports 1.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 226), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 150), -1);
            } else {
               host.vf(params);
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 189), 1);
            }
            return jsonObject;
         }
      });
      // Passes params to host.s and reports 1. Unlike the two-argument host.s call above, this one
      // does not check params for null first.
      m.put(StringDecoder.decryptString(new byte[]{}, 25), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 12), -1);
            } else {
               host.s(params);
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 223), 1);
            }
            return jsonObject;
         }
      });
      // Passes params to host.m and reports 1.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 177), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 240), -1);
            } else {
               host.m(params);
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 10), 1);
            }
            return jsonObject;
         }
      });
      // Passes params to host.qv and reports 1.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 207), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 176), -1);
            } else {
               host.qv(params);
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 36), 1);
            }
            return jsonObject;
         }
      });
      // Returns host.g() with 1 added. The fresh object is returned only in the no-host case.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 17), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 234), -1);
            } else {
               JSONObject resultMap = host.g();
               resultMap.put(StringDecoder.decryptString(new byte[]{}, 18), 1);
               return resultMap;
            }
            return jsonObject;
         }
      });
      // Calls host.be() and reports 1.
      m.put(StringDecoder.decryptString(new byte[]{}, 4), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 73), -1);
            } else {
               host.be();
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 14), 1);
            }
            return jsonObject;
         }
      });
      // Passes params to host.x and reports 1.
      m.put(StringDecoder.decryptString(new byte[]{}, 230), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 90), -1);
            } else {
               host.x(params);
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 219), 1);
            }
            return jsonObject;
         }
      });
      // Calls host.if__3() and reports 1.
      m.put(StringDecoder.decryptString(new byte[]{}, 188), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 176), -1);
            } else {
               host.if__3();
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 40), 1);
            }
            return jsonObject;
         }
      });
      // Calls host.ia() and reports 1.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 136), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 30), -1);
            } else {
               host.ia();
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 96), 1);
            }
            return jsonObject;
         }
      });
      // Calls host.yq() and reports 1.
      m.put(StringDecoder.decryptString(new byte[]{}, 74), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 74), -1);
            } else {
               host.yq();
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 240), 1);
            }
            return jsonObject;
         }
      });
      // Calls host.f() and reports 1.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 140), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 103), -1);
            } else {
               host.f();
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 161), 1);
            }
            return jsonObject;
         }
      });
      // Reachability-only handler: 1 or -1 depending on whether the host still exists.
      m.put(StringDecoder.decryptString(new byte[]{}, 108), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 199), -1);
            } else {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 1), 1);
            }
            return jsonObject;
         }
      });
      // Passes params to host.uv and reports 1.
      m.put(StringDecoder.decryptString(new byte[]{}, 150), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 56), -1);
            } else {
               host.uv(params);
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 159), 1);
            }
            return jsonObject;
         }
      });
      // Reachability-only handler; params are ignored.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 134), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 166), -1);
            } else {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 253), 1);
            }
            return jsonObject;
         }
      });
      // Calls host.i() and reports 1.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 40), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 158), -1);
            } else {
               host.i();
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 200), 1);
            }
            return jsonObject;
         }
      });
      // Calls host.pa() and reports 1.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 123), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 251), -1);
            } else {
               host.pa();
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 181), 1);
            }
            return jsonObject;
         }
      });
      // Passes params to host.ei and reports 1.
      m.put(StringDecoder.decryptString(new byte[]{}, 127), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 212), -1);
            } else {
               host.ei(params);
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 211), 1);
            }
            return jsonObject;
         }
      });
      // Reachability-only handler.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 185), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 158), -1);
            } else {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 29), 1);
            }
            return jsonObject;
         }
      });
      // Reachability-only handler.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 209), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 149), -1);
            } else {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 69), 1);
            }
            return jsonObject;
         }
      });
      // Reachability-only handler.
      m.put(StringDecoder.decryptString(new byte[]{}, 33), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 214), -1);
            } else {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 246), 1);
            }
            return jsonObject;
         }
      });
      // Reachability-only handler.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 85), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 166), -1);
            } else {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 130), 1);
            }
            return jsonObject;
         }
      });
      // Returns host.v(params) with 1 added. This is the one-argument v, unlike the no-argument v
      // used by an earlier handler.
      m.put(StringDecoder.decryptString(new byte[]{}, 196), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(StringDecoder.decryptString(new byte[]{}, 110), -1);
               return jsonObject;
            }
            JSONObject data = host.v(params);
            data.put(StringDecoder.decryptString(new byte[]{}, 43), 1);
            return data;
         }
      });
      // Returns host.b(params) with 1 added; a null result would end in a null reply from the
      // dispatcher.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 62), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            ei host = x.vf(x.this);
            JSONObject jsonObject = new JSONObject();
            if (host == null) {
               jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 167), -1);
               return jsonObject;
            }
            JSONObject data = host.b(params);
            data.put(StringDecoder.decryptString(new byte[]{}, 227), 1);
            return data;
         }
      });
      // Reports 1 when the host and its kk() result both exist, -1 otherwise.
      m.put(StringDecoder.decryptString(new byte[]{}, 116), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            com.bytedance.sdk.openadsdk.d.vf adapter = x.s(x.this);
            JSONObject result = new JSONObject();
            if (adapter == null) {
               result.put(StringDecoder.decryptString(new byte[]{}, 47), -1);
            } else {
               result.put(StringDecoder.decryptString(new byte[]{}, 153), 1);
            }
            return result;
         }
      });
      // Same x.s nullness check with its own decoded status keys.
      m.put(StringDecoder.decryptString(new byte[]{}, 139), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            com.bytedance.sdk.openadsdk.d.vf adapter = x.s(x.this);
            JSONObject result = new JSONObject();
            if (adapter == null) {
               result.put(StringDecoder.decryptString(new byte[]{}, 222), -1);
            } else {
               result.put(Base64Decryptor.decodeString(new byte[]{}, 140), 1);
            }
            return result;
         }
      });
      // Same x.s nullness check.
      m.put(StringDecoder.decryptString(new byte[]{}, 37), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            com.bytedance.sdk.openadsdk.d.vf adapter = x.s(x.this);
            JSONObject result = new JSONObject();
            if (adapter == null) {
               result.put(Base64Decryptor.decodeString(new byte[]{}, 51), -1);
            } else {
               result.put(StringDecoder.decryptString(new byte[]{}, 31), 1);
            }
            return result;
         }
      });
      // Same x.s nullness check.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 113), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            com.bytedance.sdk.openadsdk.d.vf adapter = x.s(x.this);
            JSONObject result = new JSONObject();
            if (adapter == null) {
               result.put(Base64Decryptor.decodeString(new byte[]{}, 183), -1);
            } else {
               result.put(StringDecoder.decryptString(new byte[]{}, 214), 1);
            }
            return result;
         }
      });
      // Same x.s nullness check; this is the last registration, so it wins over any earlier
      // handler stored under an equal key.
      m.put(Base64Decryptor.decodeString(new byte[]{}, 92), new vf() {
         @Override
         public JSONObject vf(JSONObject params) throws Throwable {
            com.bytedance.sdk.openadsdk.d.vf adapter = x.s(x.this);
            JSONObject result = new JSONObject();
            if (adapter == null) {
               result.put(StringDecoder.decryptString(new byte[]{}, 145), -1);
            } else {
               result.put(Base64Decryptor.decodeString(new byte[]{}, 62), 1);
            }
            return result;
         }
      });
   }

   // Unregisters all sensor listeners
   public void s() {
      // Each listener is an inner class that holds this bridge, so any registration the sensor
      // system keeps also keeps the bridge and its context alive; call this once the bridge is no
      // longer needed. Removal runs in a fixed order, accelerometer first and orientation last.
      SensorHelper.unregisterSensorListener(this.vf, this.qv);
      SensorHelper.unregisterSensorListener(this.vf, this.cy);
      SensorHelper.unregisterSensorListener(this.vf, this.x_3);
      SensorHelper.unregisterSensorListener(this.vf, this.uv_3);
   }

   /**
    * Returns the HashMap's key-set view, not a copy, so it always reflects the table, and removing
    * a name through it also removes that handler.
    */
   public Set<String> vf() {
      return m.keySet();
   }

   /**
    * Dispatcher with three outcomes: the handler's reply, a fresh object with -1 when no handler
    * has that name, or null when the handler or the miss reply throws. Any exception is logged,
    * not propagated, so callers must check for null.
    */
   public JSONObject vf(String methodName, JSONObject params) {
      try {
         // HashMap.get accepts null, so a null methodName simply finds no handler unless one was
         // stored under null.
         x.vf handler = m.get(methodName);
         if (handler == null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 226), -1);
            return jsonObject;
         }
         // params is passed as given; handlers that read it either check for null themselves or
         // hand it to the host unchanged.
         return handler.vf(params);
      } catch (Throwable e) {
         LogUtil.printError(Base64Decryptor.decodeString(new byte[]{}, 102),
                 StringDecoder.decryptString(new byte[]{}, 58), e);
      }
      // Reached only after an exception, so a null result always means the call failed.
      return null;
   }

   /**
    * Handler contract: receive the call's params, which may be null, and return the reply object.
    * Any Throwable may escape, and vf(String, JSONObject) catches it.
    */
   public interface vf {
      JSONObject vf(JSONObject params) throws Throwable;
   }
}
