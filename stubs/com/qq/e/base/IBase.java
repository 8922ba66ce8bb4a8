// Stand-in for com.qq.e.base.IBase of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves: a marker interface for an activity of the app itself.
package com.qq.e.base;

public interface IBase {
}
