/*
 * A lifecycle observer that runs its callback on every onResume. LifecycleBinder uses it to start
 * playback each time the bound screen resumes.
 */
package app.service.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Objects

class LifecycleResumeObserver(holder: ObserverHolder, onResume: () -> Unit) :
   DefaultLifecycleObserver {
   
   private val holder: ObserverHolder = holder
   private val onResume: () -> Unit = onResume
   
   override fun onResume(owner: LifecycleOwner) {
      super.onResume(owner)
      Objects.requireNonNull(holder)
      onResume()
   }
}
