// Stand-in for com.qq.e.base.IStart of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves: a marker interface for the app's start activity.
package com.qq.e.base;

public interface IStart {
}
