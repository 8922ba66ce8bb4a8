/*
 * Holds one event as an integer type plus a varargs list of parameters, both fixed at
 * construction. getParam reads a parameter by position and returns it cast to the requested class.
 * It returns null when the class argument is null, when the index is past the end, when the
 * element is null, or when the element has another type; the last two cases are logged with the
 * event type.
 */
package com.qq.e.comm.adevent;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import obfuscator.strings.codec.second.decoder.SecondStringDecoder;

public class ADEvent {
    public final int type;
    public final Object[] params;

    public ADEvent(int type, Object... params) {
        this.type = type;
        this.params = params;
        // Types below 100 are logged as errors, yet the event is still built.
        if (type < 100) {
            GDTLogger.e(SecondStringDecoder.decode(new byte[]{}, 216) + type);
        }
    }

    /**
     * @param index 取第index位的参数
     * @param clazz 预期是哪个类型的参数
     * @param <T>   预期的参数类型
     *
     *
     *
     * *ADEvent 是一个存储事件对象，由事件类型和事件入参组成。
     */
    public <T> T getParam(int index, Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        if (null != params && params.length > index) {
            Object param = params[index];
            if (param == null) {
                GDTLogger.e(SecondStringDecoder.decode(new byte[]{}, 64) + type);
                return null;
            }
            if (!clazz.isInstance(param)) {
                GDTLogger.e(StringDecoder.decryptString(new byte[]{}, 141) + type + StringDecoder.decryptString(new byte[]{}, 235) + clazz.getName() + StringDecoder.decryptString(new byte[]{}, 31) + param.getClass().getName());
                return null;
            } else {
                return (T) param;
            }
        }
        return null;
    }

    public <T> T getParam(Class<T> clazz) {
        return getParam(0, clazz);
    }

    public int getType() {
        return type;
    }
}
