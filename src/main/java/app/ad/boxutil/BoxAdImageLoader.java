/*
 * Loads the image for the ad data that AdManager holds for a request, and records that image's
 * width and height in the params map of the request stored on the ad data. When image URLs exist,
 * only the first one is fetched, asynchronously through BitmapLoader, and the callback fills in
 * the bitmap and sizes later. When a bitmap is already present, its sizes are written at once. Ads
 * with neither a URL nor a bitmap notify an error unless they carry content text, a content source
 * or one particular ad type. Missing ad data notifies no-ad instead.
 */
package app.ad.boxutil;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.AdData;
import app.image.BitmapLoader;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.lib.text.format.MessageAppender;

/**
 * 广告图片加载工具类
 * 加载广告图片，并把图片尺寸写入广告请求参数
 */
public class BoxAdImageLoader {

    /**
     * 加载广告图片
     * 根据广告数据中的图片URL列表加载广告图片
     * 
     * @param request 广告请求对象
     */
    public static void loadAdImage(AdRequest request) {
        // A null request returns without any notification, because there is no object to report
        // to.
        if (request == null) return;
        
        // 获取广告数据
        AdData adData = AdManager.getInstance().getAdData(request);
        // Each branch below does one of four things: starts a fetch, writes sizes, returns
        // quietly, or notifies the request.
        if (adData != null) {

            // 检查图片URL列表
            if (adData.getImageUrls() != null && adData.getImageUrls().size() > 0) {
                // 使用第一个图片URL
                String imageUrl = adData.getImageUrls().get(0);
                
                // 使用BitmapLoader加载网络图片
                BitmapLoader.getDefault().fetchImage(AdManager.getInstance().getApplication(), imageUrl, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // A null bitmap is dropped silently, with neither setBitmap nor an error
                        // notification.
                        if (bitmap != null) {
                            // 广告数据中尚无图片时才设置
                            if (adData.getBitmap() == null) {
                                // 将加载到的图片设置到广告数据中
                                adData.setBitmap(bitmap);
                                
                                // 更新请求参数中的图片尺寸信息
                                AdRequest adRequest = adData.getRequest();
                                // Sizes go into the request stored on the ad data, which is a
                                // separate reference from the request argument. Without that
                                // stored request or its params map, the bitmap is kept but no
                                // sizes are written.
                                if (adRequest != null) {
                                    HashMap<String, String> params = adRequest.getParams();
                                    if (params != null) {
                                        // Sizes are stored as decimal strings, so a 640x360 bitmap
                                        // yields "640" for the width and "360" for the height.
                                        params.put(StringDecoder.decryptString(new byte[]{}, 121), String.valueOf(bitmap.getWidth()));
                                        params.put(StringDecoder.decryptString(new byte[]{}, 105), String.valueOf(bitmap.getHeight()));

                                        // 记录调试信息
                                        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 92), Base64Decryptor.decodeString(new byte[]{}, 206) + request.getType() + Base64Decryptor.decodeString(new byte[]{}, 28) + request.getSlotId());
                                        // The first log line names the original request's type and
                                        // slot id, and this one prints the size as width then
                                        // height.
                                        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 47), Base64Decryptor.decodeString(new byte[]{}, 148) + bitmap.getWidth() + Base64Decryptor.decodeString(new byte[]{}, 203) + bitmap.getHeight());
                                    }
                                }
                            }
                        }
                    }
                    
                    @Override
                    public void onLoadFail(String url, String error) {
                        // The failure message joins the failing URL and the loader's error text,
                        // and it is reported on the request passed in.
                        StringBuilder builder = new StringBuilder();
                        MessageAppender.appendLabel(new byte[]{}, 185, builder, url);
                        String message = MessageAppender.appendAndBuild(new byte[]{}, 218, builder, error);
                        request.notifyError(StringDecoder.decryptString(new byte[]{}, 245), message, "", "");
                    }
                });
                
            } else if (adData.getBitmap() != null) {
                // 已有图片时只记录图片尺寸
                AdRequest adRequest = adData.getRequest();
                if (adRequest != null) {
                    HashMap<String, String> params = adRequest.getParams();
                    if (params != null) {
                        // The sizes come from the bitmap already held, and unlike the fetch path
                        // nothing is logged here.
                        params.put(Base64Decryptor.decodeString(new byte[]{}, 42), String.valueOf(adData.getBitmap().getWidth()));
                        params.put(Base64Decryptor.decodeString(new byte[]{}, 0), String.valueOf(adData.getBitmap().getHeight()));
                    }
                }
            } else {
                // 既无图片URL也无图片
                if (!TextUtils.isEmpty(adData.getContentText()) || adData.getContentSource() != null || 
                    TextUtils.equals(adData.getAdType(), StringDecoder.decryptString(new byte[]{}, 233))) {

                    // 满足任一条件时无需报错
                    return;
                } else {
                    // This is reached only when there is no URL, no bitmap, no content text, no
                    // content source and a non-matching ad type.
                    request.notifyError(StringDecoder.decryptString(new byte[]{}, 117), StringDecoder.decryptString(new byte[]{}, 41), "", "");
                }
            }
        } else {
            // 没有广告数据
            request.notifyNoAd(Base64Decryptor.decodeString(new byte[]{}, 194), StringDecoder.decryptString(new byte[]{}, 233), "", "");
        }
    }
}
