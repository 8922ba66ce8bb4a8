/*
 * Finds a field by name on a class or its superclasses, makes it accessible and caches it in a
 * static map keyed by class and field name; the other two methods read a value through that
 * lookup. Each map get and put locks the map, but the search itself runs unlocked, so two
 * concurrent misses may both search and the later put wins.
 */
package com.bytedance.sdk.openadsdk.core.f.s;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import app.crypto.append.DecodingAppender;

public class vf {

  private static Map<String, Field> vf = new HashMap<>();

  private static String s(Class<?> cls, String fieldName) {
    StringBuilder sb = new StringBuilder();
    sb.append(cls.toString());
    return DecodingAppender.appendDecoded(new byte[]{-13}, 42, sb, fieldName);
  }

  /**
   * 查找字段（带缓存）
   */
  public static Field vf(Class<?> cls, String fieldName) {
    String cacheKey = s(cls, fieldName);
    Field cachedField;
    synchronized (vf) {
      cachedField = vf.get(cacheKey);
    }
    if (cachedField != null) {
      if (!cachedField.isAccessible()) {
        cachedField.setAccessible(true);
      }
      return cachedField;
    }

    Class<?> currentClass = cls;
    // getDeclaredField sees only fields declared on that exact class, so the loop climbs
    // superclasses until null; a miss is never cached and ends in null.
    while (currentClass != null) {
      try {
        Field field = currentClass.getDeclaredField(fieldName);
        if (!field.isAccessible()) {
          field.setAccessible(true);
        }
        synchronized (vf) {
          vf.put(cacheKey, field);
        }
        return field;
      } catch (NoSuchFieldException e) {
        currentClass = currentClass.getSuperclass();
      }
    }
    return null;
  }

  /**
   * 读取字段值
   */
  public static Object vf(Field field, Object target) throws IllegalAccessException {
    if (!field.isAccessible()) {
      field.setAccessible(true);
    }
    return field.get(target);
  }

  /**
   * 根据字段名读取值
   */
  public static Object vf(Object target, String fieldName) throws IllegalAccessException {
    Field field = vf(target.getClass(), fieldName);
    if (field != null) {
      return vf(field, target);
    }
    // Null here means no such field, which a caller cannot tell apart from a field that holds
    // null.
    return null;
  }
}
