/*
 * Tracks a reward made of three steps: playing, installing the app, and an app step sized in
 * seconds from RewardConfig. Each step is a CompletableState. The on…Finished methods and
 * onNotInstalled mark one step and then call refreshCompletion, which sets the group's own
 * completed mark from all three steps. checkInstalled asks the system whether the ad's package is
 * installed and routes the answer to the install events. toJson writes all three steps, while
 * parseJson restores only the play and app steps.
 */
package com.kwad.components.ad.reward.step.task;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.step.CompletableBase;
import com.kwad.components.ad.reward.step.Completable2;
import com.kwad.components.ad.reward.step.CompletableState;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppInstallUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardStepGroup extends CompletableBase {
    private PlayStep playStep = new PlayStep();
    private InstallStep installStep = new InstallStep();
    /**
     * The duration is read once, when the group is constructed.
     */
    private final CountedStep appStep = new CountedStep(RewardConfig.getRewardSeconds());

    public static final class CountedStep extends CompletableState {
        public CountedStep(int seconds) {
            // The seconds are turned into a String, so both format strings take them as a string
            // argument.
            this.titleText = String.format(Base64Decryptor.decodeString(new byte[]{}, 4), seconds + "");
            this.subtitleText = String.format(StringDecoder.decryptString(new byte[]{}, 84), seconds + "");
        }
    }

    public static final class PlayStep extends CompletableState {
        public PlayStep() {
            this.titleText = StringDecoder.decryptString(new byte[]{}, 228);
            this.subtitleText = StringDecoder.decryptString(new byte[]{}, 162);
        }
    }

    public static final class InstallStep extends CompletableState {
        public InstallStep() {
            this.titleText = Base64Decryptor.decodeString(new byte[]{}, 221);
        }
    }



    /**
     * The group's stored mark needs all three steps; onNotInstalled can take it back to incomplete
     * after it was complete.
     */
    private void refreshCompletion() {
        if (playStep.isCompleted()
                && installStep.isCompleted()
                && appStep.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    private void onNotInstalled() {
        Logger.d(StringDecoder.decryptString(new byte[]{}, 55), Base64Decryptor.decodeString(new byte[]{}, 81));
        installStep.markIncomplete();
        refreshCompletion();
    }

    /**
     * This result is computed from the install and app steps on each call, not from the mark that
     * refreshCompletion stores.
     */
    @Override
    public final boolean isCompleted() {
        return installStep.isCompleted() && appStep.isCompleted();
    }

    /**
     * Builds a new list on each call holding the play and app steps, so getIncompleteCount returns
     * 0 to 2; for example, play done and app not done gives 1.
     */
    @Override
    public final List<Completable2> getSteps() {
        List<Completable2> steps = new ArrayList<>();
        steps.add(playStep);
        steps.add(appStep);
        return steps;
    }

    @Override
    public final int getIncompleteCount() {
        int count = 0;
        for (Completable2 step : getSteps()) {
            if (!step.isCompleted()) {
                count++;
            }
        }
        return count;
    }

    public final void onPlayFinished() {
        Logger.d(Base64Decryptor.decodeString(new byte[]{}, 251), Base64Decryptor.decodeString(new byte[]{}, 90));
        playStep.markCompleted();
        refreshCompletion();
    }

    public final boolean isPlayCompleted() {
        return playStep.isCompleted();
    }

    public final void onInstallFinished() {
        Logger.d(Base64Decryptor.decodeString(new byte[]{}, 48), Base64Decryptor.decodeString(new byte[]{}, 209));
        installStep.markCompleted();
        refreshCompletion();
    }

    public final void onAppStepFinished() {
        Logger.d(StringDecoder.decryptString(new byte[]{}, 200), StringDecoder.decryptString(new byte[]{}, 225));
        appStep.markCompleted();
        refreshCompletion();
    }

    /**
     * Writes a log line on every call before returning the install step's state.
     */
    public final boolean isInstallCompleted() {
        Logger.d(StringDecoder.decryptString(new byte[]{}, 81), Base64Decryptor.decodeString(new byte[]{}, 164));
        return installStep.isCompleted();
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        // A null json throws inside the try and is swallowed, leaving both steps unchanged; a
        // failure while parsing the play step also skips the app step.
        try {
            JSONObject playStepJson = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 84));
            playStep.parseJson(playStepJson);
            JSONObject appStepJson = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 250));
            appStep.parseJson(appStepJson);
        } catch (Throwable th) {
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{}, 70), playStep);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 186), installStep);
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 179), appStep);
        return json;
    }

    /**
     * The package name is taken from the template's ad info. Calling this again simply marks the
     * install step complete or incomplete again and refreshes the group.
     */
    public static void checkInstalled(RewardStepGroup stepGroup, Context context, AdTemplate adTemplate) {
        if (AppInstallUtils.isAppInstalled(context, AdInfoHelper.getAppPackageName(AdTemplateHelper.getAdInfo(adTemplate)))) {
            stepGroup.onInstallFinished();
        } else {
            stepGroup.onNotInstalled();
        }
    }
}
