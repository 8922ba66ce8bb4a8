/*
 * Groups two reward steps, an initial step and an open-ns step, and reports them as an ordered
 * list. The group counts as complete only when the open-ns step is; the initial step changes the
 * incomplete count, not completion. Each mark method completes one step and then re-syncs the
 * inherited state through updateCompletion. JSON state is two nested objects, one per step.
 */
package com.kwad.components.ad.reward.step.task2;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.step.CompletableBase;
import com.kwad.components.ad.reward.step.Completable2;
import com.kwad.components.ad.reward.step.CompletableState;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class RewardTaskGroup extends CompletableBase {
   private InitialStep mInitialStep = new InitialStep();
   /**
    * The configured count is read once, when the group is constructed, and used only to build the
    * step's texts.
    */
   private final OpenNsStep mOpenNsStep = new OpenNsStep(SdkConfigs.getOpenNsCount());

   // The group's state follows the open-ns step only.
   private void updateCompletion() {
      if (this.mOpenNsStep.isCompleted()) {
         this.markCompleted();
      } else {
         this.markIncomplete();
      }

   }

   @Override
   public final boolean isCompleted() {
      // With only the initial step done, this returns false even though one step is complete.
      return this.mOpenNsStep.isCompleted();
   }

   @Override
   public final List<Completable2> getSteps() {
      // A new list is built on each call, always in the order initial step, then open-ns step.
      ArrayList steps = new ArrayList();
      steps.add(this.mInitialStep);
      steps.add(this.mOpenNsStep);
      return steps;
   }

   @Override
   public final int getIncompleteCount() {
      Iterator iterator = this.getSteps().iterator();

      int count;
      Completable2 step;
      // Example: initial done and open-ns not done gives a count of 1; neither done gives 2.
      for(count = 0; iterator.hasNext(); count += !step.isCompleted() ? 1 : 0) {
         step = (Completable2)iterator.next();
      }

      return count;
   }

   public final void markInitialCompleted() {
      Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 130), Base64Decryptor.decodeString(new byte[]{}, 215));
      this.mInitialStep.markCompleted();
      this.updateCompletion();
   }

   public final boolean isInitialCompleted() {
      return this.mInitialStep.isCompleted();
   }

   public final void markOpenNsCompleted() {
      Logger2.d(StringDecoder.decryptString(new byte[]{}, 212), StringDecoder.decryptString(new byte[]{}, 57));
      this.mOpenNsStep.markCompleted();
      this.updateCompletion();
   }

   @Override
   public final void parseJson(@Nullable JSONObject object) {
      try {
         // A missing nested object yields null, which the step's own parseJson catches, leaving
         // that step unchanged; updateCompletion is not called here.
         JSONObject stepJson = object.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 221));
         this.mInitialStep.parseJson(stepJson);
         stepJson = object.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 140));
         this.mOpenNsStep.parseJson(stepJson);
      } catch (Throwable e) {
      }

   }

   @Override
   public final JSONObject toJson() {
      JSONObject object = new JSONObject();
      JsonUtils.putJsonModel(object, Base64Decryptor.decodeString(new byte[]{}, 251), this.mInitialStep);
      JsonUtils.putJsonModel(object, Base64Decryptor.decodeString(new byte[]{}, 133), this.mOpenNsStep);
      return object;
   }

   public static final class OpenNsStep extends CompletableState {
      public OpenNsStep(int count) {
         // The count is made into a String before it is formatted into both texts.
         this.titleText = String.format(Base64Decryptor.decodeString(new byte[]{}, 81), "" + count);
         this.subtitleText = String.format(StringDecoder.decryptString(new byte[]{}, 36), "" + count);
      }
   }

   public static final class InitialStep extends CompletableState {
      public InitialStep() {
         this.titleText = StringDecoder.decryptString(new byte[]{}, 208);
         this.subtitleText = StringDecoder.decryptString(new byte[]{}, 203);
      }
   }
}
