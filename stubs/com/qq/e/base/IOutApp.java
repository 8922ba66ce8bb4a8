// Stand-in for com.qq.e.base.IOutApp of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves: a marker interface for an activity shown outside the app.
package com.qq.e.base;

public interface IOutApp {
}
