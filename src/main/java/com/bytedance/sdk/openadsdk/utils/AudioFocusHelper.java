/*
 * Requests and releases transient audio focus for media playback, and does so only when the SDK
 * settings enable it at construction time. The constructor caches that flag, a listener and the
 * system AudioManager. requestFocus builds the attributes and then uses either an
 * AudioFocusRequest on API 26+ or the older stream-based call, and abandonFocus releases focus
 * through the matching API branch. Call requestFocus before abandonFocus so the API 26+ branch has
 * a stored request to release.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.crypto.Base64Decryptor;

public class AudioFocusHelper {
    private AudioFocusRequest focusRequest;
    private AudioManager audioManager;
    private AudioAttributes audioAttributes;
    private AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * Read once in the constructor; when false, the listener and manager stay null and both public
     * methods return at once.
     */
    private boolean focusSupported = false;

    public AudioFocusHelper() {
        this.focusSupported = SdkContext.getSettings().isAudioFocusEnabled();
        if (this.focusSupported) {
            // Ignores focus changes, but the same instance must be passed when requesting and
            // abandoning, because the pre-26 abandon call matches the request by its listener.
            this.focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            };
            this.audioManager = (AudioManager) SdkContext.getContext().getSystemService(Base64Decryptor.decodeString(new byte[]{}, 105));
        }
    }

    public void abandonFocus() {
        if (!this.focusSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            AudioManager audioManager2 = this.audioManager;
            if (audioManager2 != null) {
                audioManager2.abandonAudioFocusRequest(this.focusRequest);
            }
        } else {
            AudioManager audioManager3 = this.audioManager;
            if (audioManager3 != null) {
                audioManager3.abandonAudioFocus(this.focusListener);
            }
        }
    }

    /**
     * Returns the AudioManager result code, or -1 when focus is disabled or no manager was
     * obtained; -1 matches none of the failed, granted or delayed codes.
     */
    public int requestFocus() {
        if (!this.focusSupported) {
            return -1;
        }
        this.audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        if (Build.VERSION.SDK_INT >= 26) {
            // Delayed gain is accepted, so the result can be the delayed code. The request is kept
            // in a field so abandonFocus can pass the same object.
            this.focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setWillPauseWhenDucked(true).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(this.focusListener).setAudioAttributes(this.audioAttributes).build();
            AudioManager audioManager2 = this.audioManager;
            if (audioManager2 != null) {
                return audioManager2.requestAudioFocus(this.focusRequest);
            }
        } else {
            AudioManager audioManager3 = this.audioManager;
            if (audioManager3 != null) {
                return audioManager3.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
        }
        return -1;
    }
}
