/*
 * Single-method callback through which PlatformAdapter operations hand back a ProductInfo.
 */
package app.bridge;

public interface DataCallback {
	public void onComplete(ProductInfo data);
}
