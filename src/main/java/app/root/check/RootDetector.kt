/*
 * Gathers the app's device-integrity gates in one singleton. Most boolean checks read
 * DeviceIntegrityChecker, AppLauncher, the cached account from SessionRepository, a boolean
 * resource or KvPrefs, and return false on the first condition that holds, logging a line before
 * each refusal. checkBuildTags instead scans Build properties in a fixed order, and on the first
 * hit it calls reportViolation and then storeResult with a key for that hit, so later properties
 * are not examined. storeResult keeps a per-key boolean in KeyValueFacade, which stops
 * EventReporter from being called again for that key. The two message builders join a level, tag
 * and detail, put an AppLauncher config value in front, log the result and return it.
 */
package app.root.check

import android.os.Build
import app.cache2.KvPrefs
import app.logging2.Logger2
import app.core.base.lib.startup.context.AppContextHolder
import FormatPackage.ParamBuilder.StringBuilderHelper
import app.crypto.Base64Decryptor
import app.sys.ResourceReader
import app.binding3.AppLauncher
import app.binding3.EventReporter
import app.config.api.response.SessionRepository
import app.security.check.DeviceIntegrityChecker
import app.util.reflect.ReflectHelper
import app.prefs2.KeyValueFacade
import com.strings.codec.runtime.StringDecoder
import java.util.Locale

object RootDetector {

  /**
   * Substrings searched for in the lowercased Build.FINGERPRINT, in list order; the first one
   * found ends that scan in checkBuildTags.
   */
  private val fingerprintMarkers = listOf<String>()
  /**
   * Substrings matched against the lowercased Build.HOST in list order.
   */
  private val hostMarkers = listOf(StringDecoder.decryptString(byteArrayOf(), 0xbf))
  private val logTag = Base64Decryptor.decodeString(byteArrayOf(), 0x2a)
  private val logPrefix = Base64Decryptor.decodeString(byteArrayOf(), 0xf0)

  /**
   * Returns false when DeviceIntegrityChecker reports compromise or AppLauncher is enabled, and
   * true only when neither holds. Compromise is tested first, so when both hold only its log line
   * is written. The conditions and their order are the same as in isNotDebuggable; only the log
   * text differs.
   */
  fun isSafeDevice(): Boolean {
    val checker = DeviceIntegrityChecker
    if (checker.isCompromised()) {
      Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 0x11))
        .log(Base64Decryptor.decodeString(byteArrayOf(), 0xda))
      return false
    }
    if (AppLauncher.isEnabled()) {
      Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 0x74))
        .log(Base64Decryptor.decodeString(byteArrayOf(), 0x77))
      return false
    }
    return true
  }

  /**
   * Appends level, tag and detail into one text, then joins that text after a builder seeded with
   * the AppLauncher config value. The enabled flag only chooses between the plain and the encoded
   * join. The output is logged before it is returned, so the caller receives exactly the text that
   * was logged.
   */
  fun buildAlertMessage(level: Int, tag: String, detail: String): String {
    val msg = StringBuilder()
    StringBuilderHelper.appendInt(byteArrayOf(), 0x33, msg, level)
    StringBuilderHelper.appendText(byteArrayOf(), 0x4b, msg, tag)
    val text = StringBuilderHelper.appendAndBuild(byteArrayOf(), 0xfc, msg, detail)
    val launcher = AppLauncher
    val encoded = launcher.getConfigValue(Base64Decryptor.decodeString(byteArrayOf(), 0x16))
    val output = if (launcher.isEnabled()) {
      StringBuilderHelper.appendAndBuild(byteArrayOf(), 0x3c,
        StringBuilderHelper.newBuilder(encoded), text)
    } else {
      StringBuilderHelper.appendEncodedAndBuild(byteArrayOf(), 0xbe,
        StringBuilderHelper.newBuilder(encoded), text)
    }
    Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 0x5c))
      .log(StringDecoder.decryptString(byteArrayOf(), 0x51) + output)
    return output
  }

  /**
   * Follows the shape of buildAlertMessage, but here the detail is appended in encoded form. The
   * branch also depends on whether the cached account is restricted, not on AppLauncher, and both
   * branches use the encoded join with different arguments.
   */
  fun buildWarningMessage(level: Int, tag: String, detail: String): String {
    val msg = StringBuilder()
    StringBuilderHelper.appendInt(byteArrayOf(), 0xc7, msg, level)
    StringBuilderHelper.appendText(byteArrayOf(), 0x32, msg, tag)
    val text = StringBuilderHelper.appendEncodedAndBuild(byteArrayOf(), 0x91, msg, detail)
    val launcher = AppLauncher
    val encoded = launcher.getConfigValue(StringDecoder.decryptString(byteArrayOf(), 8))
    val sRepo = SessionRepository.getInstance()
    val session = sRepo.getCachedAccount()
    // A null cached account takes the second branch, the same branch as an unrestricted account.
    val output = if (session != null && session.isRestricted()) {
      StringBuilderHelper.appendEncodedAndBuild(byteArrayOf(), 0xa4,
        StringBuilderHelper.newBuilder(encoded), text)
    } else {
      StringBuilderHelper.appendEncodedAndBuild(byteArrayOf(), 0x59,
        StringBuilderHelper.newBuilder(encoded), text)
    }
    Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 0xb3))
      .log(Base64Decryptor.decodeString(byteArrayOf(), 0xf6) + output)
    return output
  }

  fun isNotDebuggable(): Boolean {
    val checker = DeviceIntegrityChecker
    if (checker.isCompromised()) {
      Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 0x3b))
        .log(StringDecoder.decryptString(byteArrayOf(), 0x4f))
      return false
    }
    if (AppLauncher.isEnabled()) {
      Logger2.getLogger(Base64Decryptor.decodeString(byteArrayOf(), 0x16))
        .log(Base64Decryptor.decodeString(byteArrayOf(), 0x8f))
      return false
    }
    return true
  }

  // Inspects build properties in turn; the first match is reported and returns true.
  fun checkBuildTags(): Boolean {
    // Build.TYPE is lowercased so the match ignores case; it uses the default locale, while the
    // FINGERPRINT, HOST and TAGS checks below use Locale.ROOT.
    val buildType = Build.TYPE
    val lowered = buildType.lowercase(Locale.getDefault())
    if (lowered.contains(Base64Decryptor.decodeString(byteArrayOf(), 0xfe)) ||
        lowered.contains(StringDecoder.decryptString(byteArrayOf(), 0xbf))) {
      reportViolation(StringDecoder.decryptString(byteArrayOf(), 0x67),
        StringDecoder.decryptString(byteArrayOf(), 0x76))
      storeResult(StringDecoder.decryptString(byteArrayOf(), 0xae))
      return true
    }
    // Reads a static field of Build by reflection; only a result equal to true counts, so a null
    // or non-Boolean value falls through to the next check.
    if (ReflectHelper.setTargetClass(Build::class.java)
        .getFieldValue(fieldName = StringDecoder.decryptString(byteArrayOf(), 0xd)) == true) {
      reportViolation(StringDecoder.decryptString(byteArrayOf(), 0x72),
        Base64Decryptor.decodeString(byteArrayOf(), 0xa6))
      storeResult(StringDecoder.decryptString(byteArrayOf(), 0x71))
      return true
    }
    // Keeps the first marker found. For example, with markers [a, b] and a fingerprint containing
    // both, a is reported.
    var matchedFingerprint: String? = null
    for (marker in fingerprintMarkers) {
      if (Build.FINGERPRINT.lowercase(Locale.ROOT).contains(marker)) {
        matchedFingerprint = marker
        break
      }
    }
    if (matchedFingerprint != null) {
      reportViolation(Base64Decryptor.decodeString(byteArrayOf(), 0x27),
        Base64Decryptor.decodeString(byteArrayOf(), 0xcf) + Build.FINGERPRINT)
      storeResult(StringDecoder.decryptString(byteArrayOf(), 0x0f))
      return true
    }
    var matchedHost: String? = null
    for (h in hostMarkers) {
      if (Build.HOST.lowercase(Locale.ROOT).contains(h)) {
        matchedHost = h
        break
      }
    }
    if (matchedHost != null) {
      reportViolation(Base64Decryptor.decodeString(byteArrayOf(), 0x30),
        StringDecoder.decryptString(byteArrayOf(), 0xb7) + Build.HOST)
      storeResult(Base64Decryptor.decodeString(byteArrayOf(), 0x31))
      return true
    }
    // TAGS is lowercased once and then searched for a single substring.
    val tags = Build.TAGS.lowercase(Locale.ROOT)
    if (tags.contains(Base64Decryptor.decodeString(byteArrayOf(), 0xed))) {
      reportViolation(StringDecoder.decryptString(byteArrayOf(), 0x57),
        StringDecoder.decryptString(byteArrayOf(), 0x49) + Build.TAGS)
      storeResult(Base64Decryptor.decodeString(byteArrayOf(), 0x03))
      return true
    }
    // Same reflective test as above, here called with an explicit null first argument; only a
    // result exactly equal to true triggers it.
    if (ReflectHelper.setTargetClass(Build::class.java)
        .getFieldValue(null, Base64Decryptor.decodeString(byteArrayOf(), 0x17)) == true) {
      reportViolation(StringDecoder.decryptString(byteArrayOf(), 0xf4),
        Base64Decryptor.decodeString(byteArrayOf(), 0x52))
      storeResult(StringDecoder.decryptString(byteArrayOf(), 0xbc))
      return true
    }
    // Reached only when none of the five checks matched; in that case nothing is reported or
    // stored.
    return false
  }

  fun reportViolation(key: String, value: String) {
    Logger2.logWarning(StringDecoder.decryptString(byteArrayOf(), 0x8f),
      Base64Decryptor.decodeString(byteArrayOf(), 0xc3))
  }

  // Returns false as soon as one of the blocking conditions holds.
  fun checkSuAccess(): Boolean {
    val checker = DeviceIntegrityChecker
    if (checker.isCompromised()) {
      Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 0x2f))
        .log(StringDecoder.decryptString(byteArrayOf(), 0x6b))
      return false
    }
    val sRepo = SessionRepository.getInstance()
    val session1 = sRepo.getCachedAccount()
    if (session1 != null && session1.isRestricted()) {
      Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 0x82))
        .log(StringDecoder.decryptString(byteArrayOf(), 0xfe))
      return false
    }
    // Reads a boolean resource through the application context; a true value blocks the check.
    val ctx = ResourceReader.getBoolean(
      AppContextHolder.getAppContext(),
      Base64Decryptor.decodeString(byteArrayOf(), 0xd9))
    if (ctx) {
      Logger2.getLogger(Base64Decryptor.decodeString(byteArrayOf(), 0xe2))
        .log(Base64Decryptor.decodeString(byteArrayOf(), 0x13))
      return false
    }
    // The stored preference matters only while AppLauncher is enabled. It defaults to false, so a
    // missing entry does not block.
    if (AppLauncher.isEnabled()) {
      val prefs = KvPrefs
      val skipSu = prefs.getBoolean(StringDecoder.decryptString(byteArrayOf(), 0xc6), false)
      if (skipSu) {
        Logger2.getLogger(StringDecoder.decryptString(byteArrayOf(), 0x87))
          .log(StringDecoder.decryptString(byteArrayOf(), 0x3e))
        return false
      }
    }
    return true
  }

  /**
   * Returns false only when an account is cached and isPermitted returns false; with no cached
   * account it returns true.
   */
  fun hasNoRootFlag(): Boolean {
    val sRepo = SessionRepository.getInstance()
    val session = sRepo.getCachedAccount()
    if (session != null && !session.isPermitted()) {
      Logger2.getLogger(Base64Decryptor.decodeString(byteArrayOf(), 0x65))
        .log(StringDecoder.decryptString(byteArrayOf(), 0x7a))
      return false
    }
    return true
  }

  /**
   * Returns true when no account is cached or when the cached account is not restricted.
   */
  fun isNotUnlocked(): Boolean {
    val sRepo = SessionRepository.getInstance()
    val session = sRepo.getCachedAccount()
    return session == null || !SessionRepository.getInstance()
      .getCachedAccount()!!.isRestricted()
  }

  // Tracks the event only once per key; the stored flag marks it as sent.
  fun storeResult(key: String, measurements: HashMap<String, String>? = null) {
    // Defaults to false, so a key that was never stored counts as not yet sent.
    val kv = KeyValueFacade.getBoolean2(key, false)
    if (!kv) {
      // Null measurements become an empty map, so the event is still tracked, just with no
      // parameters.
      val params = measurements?.toMap() ?: emptyMap<String, String>()
      EventReporter.trackEvent(key, params)
      // The flag is written after trackEvent, so a repeat call with the same key sends nothing.
      // reportViolation in checkBuildTags still runs on every hit.
      KeyValueFacade.putBoolean(key, true)
    }
  }
}
