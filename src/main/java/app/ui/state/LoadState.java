/*
 * Four load states; RetryClickListener restarts loading from Fail or Complete.
 */
package app.ui.state;

/**
 * 加载状态
 */
public enum LoadState {

  Complete, Loading, Fail, End,

}
