/*
 * Holds one camera's properties as a flat record that Gson can read from and write to JSON, using
 * SerializedName under the alias FieldKey to give each property its JSON key. Most values are kept
 * as ready-made text rather than numbers or enums, so any numeric range or count is stored as a
 * string. Multi-valued properties are string lists. Only flash and awbLockAvailable are booleans.
 * Nothing here validates or parses the values, so whatever fills the record decides their format.
 */
package app.camera.characteristics

import com.google.gson.annotations.SerializedName as FieldKey

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also generates a no-argument
 * constructor. Gson can call it, and any key absent from the JSON then keeps its default: an empty
 * string, an empty list, or true for flash and awbLockAvailable. A missing flag therefore reads as
 * supported. List properties are val, so the reference cannot be replaced after construction, but
 * the contents can grow or shrink through add or clear. Because this is a data class, equals,
 * hashCode and toString cover all properties, and copy() is shallow, so a copy shares the same
 * list instances as the original. Most JSON keys match their property names.
 * sensorInfoFrameDuration is the exception: it is written and read under the key
 * sensorInfoaxFrameDuration. Changing either name alone stops existing JSON from mapping onto that
 * property.
 */
data class CameraCharacteristics2(
    @FieldKey("camera")
    var camera: String = "",
    @FieldKey("pixelNum")
    var pixelNum: String = "",
    @FieldKey("pixelSize")
    var pixelSize: String = "",
    @FieldKey("aperture")
    var aperture: String = "",
    @FieldKey("focalLength")
    var focalLength: String = "",
    @FieldKey("afModes")
    var afModes: String = "",
    @FieldKey("sensorSize")
    var sensorSize: String = "",
    @FieldKey("sensorPixelSize")
    var sensorPixelSize: String = "",
    @FieldKey("viewAngle")
    var viewAngle: String = "",
    @FieldKey("formats")
    var formats: String = "",
    @FieldKey("iso")
    var iso: String = "",
    @FieldKey("colorFilter")
    var colorFilter: String = "",
    @FieldKey("orientation")
    var orientation: String = "",
    @FieldKey("flash")
    var flash: Boolean = true,
    @FieldKey("supportedHardwareLevel")
    var supportedHardwareLevel: String = "",
    @FieldKey("aberrationModes")
    val aberrationModes: MutableList<String> = mutableListOf(),
    @FieldKey("antiBandingModes")
    val antiBandingModes: MutableList<String> = mutableListOf(),
    @FieldKey("aeAvailableModes")
    val aeAvailableModes: MutableList<String> = mutableListOf(),
    @FieldKey("compensationRange")
    var compensationRange: String = "",
    @FieldKey("compensationStep")
    var compensationStep: String = "",
    @FieldKey("lockAvailable")
    var lockAvailable: String = "",
    @FieldKey("availableEffects")
    val availableEffects: MutableList<String> = mutableListOf(),
    @FieldKey("availableModes")
    val availableModes: MutableList<String> = mutableListOf(),
    @FieldKey("availableSceneModes")
    val availableSceneModes: MutableList<String> = mutableListOf(),
    @FieldKey("videoStabilizationModes")
    val videoStabilizationModes: MutableList<String> = mutableListOf(),
    @FieldKey("awbAvailableModes")
    val awbAvailableModes: MutableList<String> = mutableListOf(),
    @FieldKey("awbLockAvailable")
    var awbLockAvailable: Boolean = true,
    @FieldKey("maxRegionsAe")
    var maxRegionsAe: String = "",
    @FieldKey("maxRegionsAf")
    var maxRegionsAf: String = "",
    @FieldKey("maxRegionsAwb")
    var maxRegionsAwb: String = "",
    @FieldKey("rawSensitivityBoostRange")
    var rawSensitivityBoostRange: String = "",
    @FieldKey("depthIsExclusive")
    var depthIsExclusive: String = "",
    @FieldKey("fpsRanges")
    val fpsRanges: MutableList<String> = mutableListOf(),
    @FieldKey("correctionAvailableModes")
    val correctionAvailableModes: MutableList<String> = mutableListOf(),
    @FieldKey("availableEdgeModes")
    val availableEdgeModes: MutableList<String> = mutableListOf(),
    @FieldKey("availableHotPixelModes")
    val availableHotPixelModes: MutableList<String> = mutableListOf(),
    @FieldKey("infoVersion")
    var infoVersion: String = "",
    @FieldKey("jpegAvailableThumbnailSizes")
    val jpegAvailableThumbnailSizes: MutableList<String> = mutableListOf(),
    @FieldKey("lensDistortion")
    var lensDistortion: String = "",
    @FieldKey("lensInfoAvailableFilterDensities")
    var lensInfoAvailableFilterDensities: String = "",
    @FieldKey("availableOpticalStabilization")
    val availableOpticalStabilization: MutableList<String> = mutableListOf(),
    @FieldKey("focusDistanceCalibration")
    var focusDistanceCalibration: String = "",
    @FieldKey("hyperFocalDistance")
    var hyperFocalDistance: String = "",
    @FieldKey("minimumFocusDistance")
    var minimumFocusDistance: String = "",
    @FieldKey("lensIntrinsicCalibration")
    var lensIntrinsicCalibration: String = "",
    @FieldKey("lensPoseReference")
    var lensPoseReference: String = "",
    @FieldKey("lensPoseRotation")
    var lensPoseRotation: String = "",
    @FieldKey("lensPoseTranslation")
    var lensPoseTranslation: String = "",
    @FieldKey("cameraSensorSyncType")
    var cameraSensorSyncType: String = "",
    @FieldKey("availableNoiseReductionModes")
    val availableNoiseReductionModes: MutableList<String> = mutableListOf(),
    @FieldKey("maxCaptureStall")
    var maxCaptureStall: String = "",
    @FieldKey("requestAvailableCapabilities")
    val requestAvailableCapabilities: MutableList<String> = mutableListOf(),
    @FieldKey("requestMaxNumInputStreams")
    var requestMaxNumInputStreams: String = "",
    @FieldKey("requestMaxNumOutputProc")
    var requestMaxNumOutputProc: String = "",
    @FieldKey("requestMaxNumOutputProcStalling")
    var requestMaxNumOutputProcStalling: String = "",
    @FieldKey("requestMaxNumOutputRaw")
    var requestMaxNumOutputRaw: String = "",
    @FieldKey("scalerCroppingType")
    var scalerCroppingType: String = "",
    @FieldKey("sensorAvailableTestPatternModes")
    val sensorAvailableTestPatternModes: MutableList<String> = mutableListOf(),
    @FieldKey("sensorInfoExposureTimeRange")
    var sensorInfoExposureTimeRange: String = "",
    @FieldKey("sensorInfoaxFrameDuration")
    var sensorInfoFrameDuration: String = "",
    @FieldKey("availableFaceDetectModes")
    val availableFaceDetectModes: MutableList<String> = mutableListOf(),
    @FieldKey("statisticsInfoMaxFaceCount")
    var statisticsInfoMaxFaceCount: String = ""
)
