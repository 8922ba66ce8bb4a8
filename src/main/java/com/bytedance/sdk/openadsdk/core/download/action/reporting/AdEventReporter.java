/*
 * Turns ad state, click and callback data into parameter maps and hands them to the SDK event
 * handler that AdSdkManager exposes, as a SparseArray request built by RequestBuilder with a
 * numeric action code. Most methods first fetch that handler and return at once when it is null,
 * so nothing is queued for later. dispatchAdEvent is the shared path for reportAdEvent and
 * reportAdInfo, and handleUriClick chains reportAdInfo, reportAdState and reportTaggedEvent before
 * opening a page through AdActionHandler. buildEventListener, sendOpenResult and putEventInfo work
 * on callback maps instead of sending requests.
 */
package com.bytedance.sdk.openadsdk.core.download.action.reporting;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdDataUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ReportInfo;
import com.bytedance.sdk.openadsdk.core.download.DownloadUtils;
import com.bytedance.sdk.openadsdk.core.fc.bridge.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.fc.bridge.VideoClickStrategy;
import com.bytedance.sdk.openadsdk.core.download.action.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.core.download.listener.ActionListener;
import com.bytedance.sdk.openadsdk.core.download.listener.StatusCallback;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.tracking.ReportInfo2;
import com.bytedance.sdk.openadsdk.core.util.DeviceInfo3;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;
import com.bytedance.sdk.openadsdk.api.RequestBuilder;
import com.bytedance.sdk.openadsdk.api.wrapper.ObjectWrapper;
import com.bytedance.sdk.openadsdk.api.wrapper.component.AdComponent;

import java.util.Map;
import java.util.function.Function;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only; the class holds no fields, so all state comes from AdSdkManager, SdkConfig
 * and the AdModel passed in.
 */
public class AdEventReporter
{

    /**
     * Defers the send until DownloadUtils.runOnDownloadReady runs the task for this ad, and sends
     * through the request form RequestBuilder.create(12, Boolean.class) rather than the setAction
     * chain the other methods use.
     */
    private static void postMapEvent( Map<String, Object> loadParamParts, AdModel adContext )
    {
        DownloadUtils.runOnDownloadReady( new Runnable() {
            @Override
            public void run()
            {
                // The handler is read again when the task runs, not when it is queued, so a
                // handler set or cleared in between is what decides whether anything is sent.
                if ( AdSdkManager.getInstance().getEventHandler() != null ) {
                    AdSdkManager.getInstance().getEventHandler()
                                .apply( RequestBuilder.create( 12, Boolean.class ).setParam( 0, loadParamParts ).build() );
                }
            }
        }, adContext );
    }

    /**
     * Public entry for postMapEvent that accepts a raw Map; tryOpenPage's completion callback uses
     * it.
     */
    public static void reportMapEvent( Map adEventPayload, AdModel adContext )
    {
        postMapEvent( adEventPayload, adContext );
    }

    /**
     * extra1 fills dispatchAdEvent's event-name slot, eventName fills its url slot, an empty
     * string its imageUrl slot, and the ad's image URL its last string slot.
     */
    public static void reportAdEvent( String eventName, String extra1, AdModel adContext, JSONObject extra2, int loadStage )
    {
        Function<SparseArray<Object>, Object> eventReporter = AdSdkManager.getInstance().getEventHandler();
        if ( eventReporter == null ) {
            return;
        }
        // Without an ad model, or with an empty eventName, only the short failure request of
        // dispatchAdEvent is sent, carrying loadStage.
        if ( adContext == null ) {
            dispatchAdEvent( true, eventReporter, extra1, adContext, extra2, eventName, "", null, loadStage );
            return;
        }
        if ( TextUtils.isEmpty( eventName ) ) {
            dispatchAdEvent( true, eventReporter, extra1, adContext, extra2, eventName, "", null, loadStage );
            return;
        }
        // Prefers the ad's own image URL and falls back to the one held by the video info holder;
        // for example an empty ad image plus a holder image sends the holder's image.
        String imgUrl = adContext.getImageUrl();
        if ( TextUtils.isEmpty( imgUrl ) && adContext.getAdVideoInfoHolder() != null ) {
            imgUrl = adContext.getAdVideoInfoHolder().getImageUrl();
        }

        dispatchAdEvent( false, eventReporter, extra1, adContext, extra2, eventName, "", imgUrl, loadStage );
    }

    /**
     * The parameter order is reversed in the map: firstValue goes under the first key and
     * secondValue under the second, then both are sent as action 30.
     */
    public static void reportIntPair( int secondValue, int firstValue )
    {
        Function<SparseArray<Object>, Object> eventReporter = AdSdkManager.getInstance().getEventHandler();
        if ( eventReporter == null ) {
            return;
        }

        ParamBuilder paramBuilder = new ParamBuilder<>()
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 235 ), Integer.valueOf( firstValue ) )
                .put( OoO.oOoo0O00( new byte[] { }, 238 ), Integer.valueOf( secondValue ) );
        eventReporter.apply( RequestBuilder.create()
                                           .setAction( 30 )
                                           .setResponseType( Void.class )
                                           .setParam( 0, paramBuilder )
                                           .build() );
    }

    /**
     * Pulls url, name and id from the ad's tracker info into dispatchAdEvent's url, imageUrl and
     * adDesc slots; each stays empty when there is no tracker info.
     */
    public static void reportAdInfo( String eventName, AdModel adContext, JSONObject extra2, int loadStage )
    {
        Function<SparseArray<Object>, Object> eventReporter = AdSdkManager.getInstance().getEventHandler();
        if ( eventReporter == null ) {
            return;
        }
        // A null ad sends only the short failure request, so the tracker fields are never read.
        if ( adContext == null ) {
            dispatchAdEvent( true, eventReporter, eventName, adContext, extra2, null, null, null, loadStage );
            return;
        }
        String label = "";
        String url = "";
        String id = "";

        ReportInfo adTrackerInfo = adContext.getAdTrackerInfo();
        if ( adTrackerInfo != null ) {
            url = adTrackerInfo.getUrl();
            label = adTrackerInfo.getName();
            id = adTrackerInfo.getId();
        }

        dispatchAdEvent( false, eventReporter, eventName, adContext, extra2, url, label, id, loadStage );
    }

    /**
     * When isFailed is true, the request holds only loadStage and the flag. Otherwise adContext
     * must be non-null, because its fields are read without a check. Both paths use action 23, so
     * the receiver tells them apart by the payload.
     */
    private static void dispatchAdEvent( boolean isFailed, Function<SparseArray<Object>, Object> eventReporter, String eventName, AdModel adContext, JSONObject extra2, String url,
            String imageUrl, String adDesc, int loadStage )
    {
        if ( eventReporter == null ) {
            return;
        }
        if ( isFailed ) {
            ParamBuilder paramBuilder = new ParamBuilder<>()
                    .put( OoO.oOoo0O00( new byte[]{ }, 35 ), Integer.valueOf( loadStage ) )
                    .put( OoO.oOoo0O00( new byte[]{ }, 34 ), Boolean.valueOf( isFailed ) );
            eventReporter.apply( RequestBuilder.create()
                                               .setAction( 23 )
                                               .setResponseType( Void.class )
                                               .setParam( 0, paramBuilder )
                                               .build() );
            return;
        }

        // Any exception while building the AdMaterial entry is swallowed, which leaves extra3
        // empty but still sent.
        JSONObject extra3 = new JSONObject();
        try {
            AdMaterial loadParamParts = AdMaterial.create()
                                                  .setEventName( eventName )
                                                  .setExtra( extra2 )
                                                  .setAdContext( adContext );
            extra3.put( OoO.oOoo0O00( new byte[] { }, 30 ), loadParamParts.build() );
        } catch ( Exception ok ) { }

        // Passing the unique key through Double truncates any fractional part toward zero, so 12.9
        // becomes 12.
        long uniqueKeyLong = Double.valueOf( adContext.getUniqueKey() ).longValue();
        String videoKey = adContext.getVideoCache() == null ? null : adContext.getVideoCache().getKey();

        // These two flags are always complements, one true and one false, both taken from the same
        // isMultiProcess value.
        boolean multiProcess = AdSdkManager.getInstance().isMultiProcess();
        boolean singleProcess = !AdSdkManager.getInstance().isMultiProcess();

        String landingUrl = adContext.getLandingPageUrl();

        JSONObject globalSettings = DownloadUtils.getGlobalSettings();
        int useSystemWebView = 0;
        JSONObject adLoadSettings = new JSONObject();
        try {
            // Only a setting of exactly 1 counts; any other value, such as 2 or a missing key, is
            // sent as 0.
            useSystemWebView = globalSettings.optInt( OoO.oOoo0O00( new byte[] { }, 160 ), 0 );
            if ( useSystemWebView != 1 ) {
                useSystemWebView = 0;
            }
            int maxLoadCount = AdConfig2.getMaxLoad( adContext );
            // Outside legacy mode the same maxLoadCount is stored under four more keys; the key at
            // the next put is written in both modes.
            if ( !SdkConfig.isLegacyMode() ) {
                adLoadSettings.put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 214 ), maxLoadCount );
                adLoadSettings.put( OoO.oOoo0O00( new byte[] { }, 191 ), maxLoadCount );
                adLoadSettings.put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 234 ), maxLoadCount );
                adLoadSettings.put( OoO.oOoo0O00( new byte[] { }, 180 ), maxLoadCount );
            }
            adLoadSettings.put( OoO.oOoo0O00( new byte[] { }, 78 ), maxLoadCount );

            // A maxLoadCount of 1 also sends a separate action-31 request through reportBoolInt
            // before this one, and adds a setting string whose default comes from the second
            // OoO.oOoo0O00 call.
            if ( maxLoadCount == 1 ) {
                reportBoolInt( true, loadStage );
                String settingNameForTag = globalSettings.optString( OoO.oOoo0O00( new byte[] { }, 220 ), OoO.oOoo0O00( new byte[] { }, 85 ) );
                adLoadSettings.put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 26 ), settingNameForTag );
            }
            adLoadSettings.put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 150 ), useSystemWebView );
            adLoadSettings.put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 46 ), AdConfig2.getBatchSize( adContext ) );
        } catch ( JSONException jsonException ) {
        }
        String videoUrl = "";
        String vrVideoTempIcon = "";
        String vrVideoTempUrl = "";
        if ( adContext.getVideoInfo() != null ) {
            videoUrl = adContext.getVideoInfo().getUrl();
            vrVideoTempIcon = adContext.getSourceName();
            // Play type 2 outside the splash flow gives an empty string, play type 1 gives the
            // video id, and any other case gives the slot id. For example, play type 2 inside the
            // splash flow fails both tests and falls through to the slot id.
            vrVideoTempUrl = adContext.getVideoInfo().getPlayType() == 2 && !AdModel.isSplashFlow( adContext ) ? "" : adContext.getVideoInfo().getPlayType() == 1 ?
                    adContext.getVideoInfo().getVideoId() : adContext.getAdSlotId();
        } else {
            vrVideoTempUrl = adContext.getAdSlotId();
        }
        // Boolean values and longs are boxed explicitly, and null entries such as a missing
        // videoKey are passed as they are to ParamBuilder.
        ParamBuilder paramBuilder = new ParamBuilder<>()
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 180 ), Boolean.FALSE )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 240 ), Long.valueOf( uniqueKeyLong ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 164 ), videoKey )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 71 ), Boolean.valueOf( multiProcess ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 225 ), Boolean.valueOf( singleProcess ) )
                .put( OoO.oOoo0O00( new byte[] { }, 246 ), landingUrl )
                .put( OoO.oOoo0O00( new byte[] { }, 35 ), extra3 )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 157 ), adLoadSettings )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 105 ), AdSdkManager.getInstance().getSdkInfo() )
                .put( OoO.oOoo0O00( new byte[] { }, 83 ), imageUrl )
                .put( OoO.oOoo0O00( new byte[] { }, 189 ), url )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 178 ), adDesc )
                .put( OoO.oOoo0O00( new byte[] { }, 138 ), Boolean.valueOf( MultiProcessUtils.isMultiProcessEnabled() ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 199 ), videoUrl )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 22 ), vrVideoTempIcon )
                .put( OoO.oOoo0O00( new byte[] { }, 152 ), Integer.valueOf( loadStage ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 45 ), vrVideoTempUrl );
        eventReporter.apply( RequestBuilder.create()
                                           .setAction( 23 )
                                           .setResponseType( Void.class )
                                           .setParam( 0, paramBuilder )
                                           .build() );
    }

    /**
     * Sends retry and bid state as action 25; a null adContext is allowed and still produces a
     * request with the bid flags false.
     */
    public static void reportAdState( AdModel adContext, int loadStageCode, boolean force )
    {
        Function<SparseArray<Object>, Object> eventReporter = AdSdkManager.getInstance().getEventHandler();
        if ( eventReporter == null ) {
            return;
        }
        // The value from getVersion goes under the maxLoadRetryTimes slot, and getRetryCount
        // supplies the default retry count.
        int maxLoadRetryTimes = AdConfig2.getVersion( adContext );
        int adLoadMaxRetryTimes = AdConfig2.getRetryCount( adContext );
        // An ad with a package name, or any call with force set, overrides the retry count to 2
        // whatever the config returns.
        if ( adContext != null && ( !TextUtils.isEmpty( adContext.getAppPackageName() ) || force ) ) {
            adLoadMaxRetryTimes = 2;
        }
        boolean hasBid = false;
        boolean isOrganicBid = false;
        boolean isLockBid = false;
        // All three bid flags stay false unless bid info exists; with bid info, hasBid is true and
        // the other two copy the bid result.
        if ( adContext != null && adContext.getAdBidInfo() != null ) {
            hasBid = true;
            isOrganicBid = adContext.getAdBidInfo().isBidSuccess();
            isLockBid = adContext.getAdBidInfo().isBidLocked();
        }
        ParamBuilder paramBuilder = new ParamBuilder<>()
                .put( OoO.oOoo0O00( new byte[]{ }, 226 ), Integer.valueOf( maxLoadRetryTimes ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 47 ), Integer.valueOf( adLoadMaxRetryTimes ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 6 ), Boolean.valueOf( hasBid ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 226 ), Integer.valueOf( loadStageCode ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 127 ), Boolean.valueOf( isOrganicBid ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 173 ), Boolean.valueOf( isLockBid ) );
        eventReporter.apply( RequestBuilder.create()
                                           .setAction( 25 )
                                           .setResponseType( Void.class )
                                           .setParam( 0, paramBuilder )
                                           .build() );
    }

    /**
     * Sends the two ints as action 26, maxSeekTimes first.
     */
    public static void reportProgress( int intValue, int maxSeekTimes )
    {
        Function<SparseArray<Object>, Object> eventReporter = AdSdkManager.getInstance().getEventHandler();
        if ( eventReporter == null ) {
            return;
        }
        ParamBuilder paramBuilder = new ParamBuilder<>()
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 61 ), Integer.valueOf( maxSeekTimes ) )
                .put( OoO.oOoo0O00( new byte[] { }, 172 ), Integer.valueOf( intValue ) );
        eventReporter.apply( RequestBuilder.create()
                                           .setAction( 26 )
                                           .setResponseType( Void.class )
                                           .setParam( 0, paramBuilder )
                                           .build() );
    }

    /**
     * The boolean parameter named eventReporter is the flag value sent; the real handler is the
     * local eventReporter1. Action 31.
     */
    public static void reportBoolInt( boolean eventReporter, int adExtraDatatCheckStatus )
    {
        Function<SparseArray<Object>, Object> eventReporter1 = AdSdkManager.getInstance().getEventHandler();
        if ( eventReporter1 == null ) {
            return;
        }
        ParamBuilder paramBuilder = new ParamBuilder<>()
                .put( OoO.oOoo0O00( new byte[] { }, 163 ), Integer.valueOf( adExtraDatatCheckStatus ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 37 ), Boolean.valueOf( eventReporter ) );
        eventReporter1.apply( RequestBuilder.create()
                                            .setAction( 31 )
                                            .setResponseType( Void.class )
                                            .setParam( 0, paramBuilder )
                                            .build() );
    }

    /**
     * Uses the handler passed in instead of the global one. A null handler or a null result both
     * give 0, so a caller cannot tell them apart from a real 0. A non-Integer result throws
     * ClassCastException at the cast.
     */
    public static int queryIntValue( Function<SparseArray<Object>, Object> function, int intValue )
    {
        if ( function == null ) {
            return 0;
        }
        ParamBuilder paramBuilder = new ParamBuilder<>()
                .put( OoO.oOoo0O00( new byte[] { }, 132 ), Integer.valueOf( intValue ) );
        Object result = function.apply( RequestBuilder.create()
                                                      .setAction( 27 )
                                                      .setResponseType( Integer.class )
                                                      .setParam( 0, paramBuilder )
                                                      .build() );
        if ( result != null ) {
            return ( Integer ) result;
        }
        return 0;
    }

    /**
     * Sends the flag, the int and the wrapped StatusCallback as action 28.
     */
    public static void reportCallbackStatus( boolean eventReporter, StatusCallback adExtraDatatCheckStatus, int adContext )
    {
        // Any Throwable from building or sending is logged and not rethrown, unlike the other
        // report methods.
        try {
            Function<SparseArray<Object>, Object> eventReporter1 = AdSdkManager.getInstance().getEventHandler();
            if ( eventReporter1 == null ) {
                return;
            }

            ParamBuilder paramBuilder = new ParamBuilder<>()
                    .put( OoO.oOoo0O00( new byte[] { }, 240 ), Boolean.valueOf( eventReporter ) )
                    .put( OoO.oOoo0O00( new byte[] { }, 173 ), Integer.valueOf( adContext ) )
                    .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 51 ), ObjectWrapper.wrap( adExtraDatatCheckStatus ) );
            eventReporter1.apply( RequestBuilder.create()
                                                .setAction( 28 )
                                                .setResponseType( Void.class )
                                                .setParam( 0, paramBuilder )
                                                .build() );

        } catch ( Throwable throwable ) {
            Logger2.e( OoO.oOoo0O00( new byte[] { }, 227 ), OoO.oOoo0O00( new byte[] { }, 57 ), throwable );
        }
    }

    /**
     * Sends the int key and the wrapped StatusCallback as action 154.
     */
    public static void reportCallbackTrigger( StatusCallback adContext, int uniqueKey )
    {

        Function<SparseArray<Object>, Object> eventReporter = AdSdkManager.getInstance().getEventHandler();
        if ( eventReporter == null ) {
            return;
        }

        ParamBuilder paramBuilder = new ParamBuilder<>()
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 52 ), Integer.valueOf( uniqueKey ) )
                .put( OoO.oOoo0O00( new byte[] { }, 147 ), ObjectWrapper.wrap( adContext ) );
        eventReporter.apply( RequestBuilder.create()
                                           .setAction( 154 )
                                           .setResponseType( Void.class )
                                           .setParam( 0, paramBuilder )
                                           .build() );
    }

    /**
     * Only some parameters go into the map: bitmapGrossProfit is not sent, and imageUIStyle2 is
     * the Bitmap while imageUIStyle is the int. Sent as action 160.
     */
    public static void reportBitmapEvent( String eventName, String bitmapGrossProfit, String eventLabel, String eventValue, int bitmapFallbackMode, int imageUIStyle,
            Bitmap imageUIStyle2, String AdSourceName, String AdSId, String bitmapGrossProfit2 )
    {
        Function<SparseArray<Object>, Object> eventReporter = AdSdkManager.getInstance().getEventHandler();
        if ( eventReporter == null ) {
            return;
        }
        // The flag is true only on API level 31 or higher when SdkContext reports a target SDK
        // version above 0.
        boolean equals = Build.VERSION.SDK_INT >= 31 && SdkContext.getInstance().getTargetSdkVersion() > 0;
        ParamBuilder paramBuilder = new ParamBuilder<>()
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 176 ), eventName )
                .put( OoO.oOoo0O00( new byte[] { }, 131 ), imageUIStyle2 )
                .put( OoO.oOoo0O00( new byte[] { }, 231 ), eventValue )
                .put( OoO.oOoo0O00( new byte[] { }, 163 ), Integer.valueOf( imageUIStyle ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 102 ), Boolean.valueOf( equals ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 158 ), AdSourceName )
                .put( OoO.oOoo0O00( new byte[] { }, 10 ), AdSId )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 116 ), bitmapGrossProfit2 )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 47 ), eventLabel )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 87 ), Integer.valueOf( bitmapFallbackMode ) );
        eventReporter.apply( RequestBuilder.create()
                                           .setAction( 160 )
                                           .setResponseType( Void.class )
                                           .setParam( 0, paramBuilder )
                                           .build() );
    }

    /**
     * Returns null unless every gate passes: a non-null ad, a non-empty display title, versionCode
     * of at least 6400, an AdComponent found under that title, a non-empty package name, and a
     * bottom-view tag of type 1.
     */
    public static StatusCallback buildEventListener( AdModel adContext, boolean force )
    {
        if ( adContext == null ) {
            return null;
        }
        String AdSId = adContext.getAdDisplayTitle();

        // The display title is also the lookup key for the component, so an empty title skips the
        // lookup and the warning below.
        if ( !TextUtils.isEmpty( AdSId ) && SdkConfig.versionCode >= 6400 ) {
            String AdSId3 = adContext.getAdFlagText();
            String iconUrl = adContext.getIconUrl();

            AdComponent component = AdDataUtils.lookup( AdSId, AdComponent.class );
            if ( component != null && !TextUtils.isEmpty( adContext.getAppPackageName() ) && adContext.getAdBottomViewTag().getType() == 1 ) {
                return new StatusCallback() {
                    @Override
                    public Map<String, Object> onCallback( Map<String, Object> loadCallback )
                    {
                        if ( loadCallback != null ) {
                            // Without force, a FALSE value is written into the callback map before
                            // the component sees it.
                            if ( !force ) {
                                loadCallback.put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 6 ), Boolean.FALSE );
                            }
                            // This value is read before component.process runs, so sendOpenResult
                            // gets the value from before processing.
                            Object eventReporter = loadCallback.get( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 12 ) );
                            component.process( 100, loadCallback );
                            AdEventReporter.sendOpenResult( loadCallback, eventReporter, AdSId3, iconUrl );
                        } else {
                            // A null map is reported straight to ReportInfo2 with both values
                            // FALSE.
                            ReportInfo2.getInstance()
                                       .reportMixed( Boolean.FALSE, Boolean.FALSE, OoO.oOoo0O00( new byte[] { }, 13 ), AdSId3, iconUrl );

                        }

                        // The same map instance is returned, including any changes the component
                        // made.
                        return loadCallback;
                    }
                };
            }
            // Reached when the title and version checks pass but a later gate fails; the method
            // then returns null.
            Logger2.w( OoO.oOoo0O00( new byte[] { }, 27 ), OoO.oOoo0O00( new byte[] { }, 38 ) );
        }
        return null;

    }

    /**
     * Needs a non-empty string that starts with one of two prefixes; only then does
     * DeviceInfo3.hasPrimaryClass() decide the result.
     */
    public static boolean isValidScheme( String uriForCheck )
    {
        if ( TextUtils.isEmpty( uriForCheck ) ) {
            return false;
        }
        if ( !uriForCheck.startsWith( OoO.oOoo0O00( new byte[] { }, 149 ) ) && !uriForCheck.startsWith( OoO.oOoo0O00( new byte[] { }, 126 ) ) ) {
            return false;
        }
        return DeviceInfo3.hasPrimaryClass();
    }

    /**
     * Returns false only when there is no handler or no ad model; otherwise it returns true
     * whether or not a page opened. The parameter names do not match their types: adContext is the
     * Uri, loadUrl the AdModel, intScene the Context, and i the scene code.
     */
    public static boolean handleUriClick( Uri adContext, AdModel loadUrl, Context intScene, String adLandingUrl, int i )
    {
        Function<SparseArray<Object>, Object> eventReporter = AdSdkManager.getInstance().getEventHandler();
        if ( eventReporter == null ) {
            return false;
        }
        if ( loadUrl == null ) {
            return false;
        }
        // The three reports go out in this order and before any page is opened, so they are sent
        // even if opening fails.
        reportAdInfo( adLandingUrl, loadUrl, null, i );
        reportAdState( loadUrl, i, false );
        reportTaggedEvent( adLandingUrl, i );

        ParamBuilder loadParamParts = new ParamBuilder<>()
                .put( OoO.oOoo0O00( new byte[] { }, 158 ), Integer.valueOf( i ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 67 ), adContext );

        // The handler gets a VideoClickStrategy bridge before tryOpenPage asks it to show
        // anything.
        AdActionHandler actionHandler = new AdActionHandler( intScene, loadUrl );
        actionHandler.setBridge( new VideoClickStrategy() );

        // If a page opens, the map event is sent later by its completion callback, so each click
        // sends it once through one of the two paths.
        if ( tryOpenPage( loadUrl, adLandingUrl, loadParamParts, actionHandler ) ) {
            return true;
        }

        // No page was shown, so the map event is queued at once with the same parameters.
        postMapEvent( loadParamParts, loadUrl );
        return true;

    }

    /**
     * The map event is sent only when handleClick's LoadCallback reports completion; a click that
     * never completes sends none. False means showHandler refused and nothing was started.
     */
    private static boolean tryOpenPage( AdModel loadUrl, String urlHandle, Map<String, Object> i, AdActionHandler actionHandler )
    {
        if ( actionHandler.showHandler( false ) ) {
            actionHandler.handleClick( urlHandle, new LoadCallback() {
                @Override
                public void onComplete()
                {
                    AdEventReporter.reportMapEvent( i, loadUrl );
                }
            } );
            return true;
        }
        return false;
    }

    /**
     * The map must be non-null, since get is called on it without a check. A present value is sent
     * to reportMixed along with appPackageName; a missing value reports FALSE twice with a
     * different label.
     */
    public static void sendOpenResult( Map<String, Object> eventReporter, Object appPackageName, String iconUrl, String vf )
    {
        Object adContext = eventReporter.get( OoO.oOoo0O00( new byte[] { }, 169 ) );
        if ( adContext != null ) {
            ReportInfo2.getInstance()
                       .reportMixed( appPackageName, adContext, OoO.oOoo0O00( new byte[] { }, 30 ), iconUrl, vf );
        } else {
            ReportInfo2.getInstance()
                       .reportMixed( Boolean.FALSE, Boolean.FALSE, OoO.oOoo0O00( new byte[] { }, 90 ), iconUrl, vf );
        }
    }

    /**
     * intScene is written under two keys, and the status int under one. The other entries are
     * fixed values, and the request is sent as action 29.
     */
    public static void reportTaggedEvent( String intScene, int adExtraDatatCheckStatus )
    {
        Function<SparseArray<Object>, Object> eventReporter = AdSdkManager.getInstance().getEventHandler();
        if ( eventReporter == null ) {
            return;
        }

        ParamBuilder paramBuilder = new ParamBuilder<>()
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 41 ), intScene )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 119 ), intScene )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 43 ), Integer.valueOf( adExtraDatatCheckStatus ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 255 ), OoO.oOoo0O00( new byte[] { }, 239 ) )
                .put( OoO.oOoo0O00( new byte[] { }, 76 ), app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 104 ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 143 ), app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 83 ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 97 ), OoO.oOoo0O00( new byte[] { }, 34 ) )
                .put( OoO.oOoo0O00( new byte[] { }, 78 ), OoO.oOoo0O00( new byte[] { }, 255 ) )
                .put( OoO.oOoo0O00( new byte[] { }, 195 ), Boolean.TRUE )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 138 ), Boolean.FALSE );
        eventReporter.apply( RequestBuilder.create()
                                           .setAction( 29 )
                                           .setResponseType( Void.class )
                                           .setParam( 0, paramBuilder )
                                           .build() );
    }

    /**
     * Shares action 29 with reportTaggedEvent but carries different fixed entries. A null JSON
     * object sends nothing.
     */
    public static void reportJsonEvent( String flutterCallbackMethod, String flutterCallbackKey, JSONObject bitmapGrossProfit2, int eventName2 )
    {
        Function<SparseArray<Object>, Object> eventReporter = AdSdkManager.getInstance().getEventHandler();
        if ( eventReporter == null ) {
            return;
        }
        if ( bitmapGrossProfit2 == null ) {
            return;
        }
        ParamBuilder paramBuilder = new ParamBuilder<>()
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 110 ), flutterCallbackMethod )
                .put( OoO.oOoo0O00( new byte[] { }, 81 ), flutterCallbackKey )
                .put( OoO.oOoo0O00( new byte[] { }, 35 ), app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 121 ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 227 ), OoO.oOoo0O00( new byte[] { }, 10 ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 175 ), app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 157 ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 150 ), app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 182 ) )
                .put( OoO.oOoo0O00( new byte[] { }, 105 ), OoO.oOoo0O00( new byte[] { }, 21 ) )
                .put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 221 ), Boolean.TRUE )
                .put( OoO.oOoo0O00( new byte[] { }, 211 ), Integer.valueOf( eventName2 ) )
                .put( OoO.oOoo0O00( new byte[] { }, 79 ), Boolean.FALSE )
                .put( OoO.oOoo0O00( new byte[] { }, 45 ), bitmapGrossProfit2 );
        eventReporter.apply( RequestBuilder.create()
                                           .setAction( 29 )
                                           .setResponseType( Void.class )
                                           .setParam( 0, paramBuilder )
                                           .build() );

    }

    /**
     * Does nothing for versionCode below 4400, for a null map or listener, or when the map already
     * has a value under the checked key, so an existing entry is never replaced.
     */
    public static void putEventInfo( Map<String, Object> key, ActionListener listener )
    {
        if ( SdkConfig.versionCode < 4400 ) {
            return;
        }
        if ( key == null || listener == null ) {
            return;
        }

        Object o = key.get( OoO.oOoo0O00( new byte[] { }, 228 ) );
        if ( o != null ) {
            return;
        }
        // The listener is wrapped with ObjectWrapper before it is stored in the caller's map,
        // which this method changes in place.
        key.put( app.crypto.oOoo0O00.oOoo0O00( new byte[] { }, 239 ), ObjectWrapper.wrap( listener ) );

    }
}
