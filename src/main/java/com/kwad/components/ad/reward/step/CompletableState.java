/*
 * Base for a task step that carries a title, a subtitle and a completed flag, and tells Observable
 * listeners when that flag changes. Observers get the new Boolean value as the notify argument.
 * The flag is saved to JSON as one boolean and read back the same way.
 */
package com.kwad.components.ad.reward.step;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import java.util.Observable;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public abstract class CompletableState extends Observable implements Completable2, JsonModel {
   public String subtitleText;
   public String titleText;
   /**
    * Starts false, so a new step is incomplete until marked or parsed.
    */
   private boolean completed = false;

   private boolean readCompleted() {
      return this.completed;
   }

   private void notifyCompletedChanged() {
      this.setChanged();
      this.notifyObservers(this.completed);
   }

   @Override
   public boolean isCompleted() {
      return this.readCompleted();
   }

   public final void markCompleted() {
      // The guard means repeated calls send no second notification; for example, calling
      // markCompleted twice notifies observers once.
      if (!this.completed) {
         this.completed = true;
         this.notifyCompletedChanged();
      }

   }

   public final void markIncomplete() {
      if (this.completed) {
         this.completed = false;
         this.notifyCompletedChanged();
      }

   }

   @Override
   public final String getTitle() {
      return this.titleText;
   }

   @Override
   public final String getSubtitle() {
      return this.subtitleText;
   }

   @Override
   public void parseJson(@Nullable JSONObject object) {
      try {
         // A null object throws and leaves the flag unchanged, while a missing key reads as false;
         // in both cases the field is set directly, so no observers are notified.
         this.completed = object.optBoolean(StringDecoder.decryptString(new byte[]{}, 170));
      } catch (Throwable e) {
      }

   }

   @Override
   public JSONObject toJson() {
      JSONObject object = new JSONObject();
      JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 25), this.completed);
      return object;
   }
}
