package app.bridge;

public interface DataCallback {
	public void onResult(ProductInfo data);
}
