/*
 * Builds one CodecCapabilities record for each codec that MediaCodecList reports with ALL_CODECS.
 * Each record gets the codec name, all its supported types joined by commas, and audio details
 * read from the capabilities of the first listed type. Numeric ranges are turned into strings, for
 * example "8000~48000,96000~96000". Flags added in API 29 and the minimum channel count added in
 * API 31 are set only on those versions. An exception stops the whole loop and is logged as a
 * warning, and the records gathered before it are still returned.
 */
package app.ui.text

import android.media.MediaCodecList
import android.os.Build
import app.camera.characteristics.CodecCapabilities
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder

object CodecInfoLister {
    @JvmStatic
    fun listCodecs(): List<CodecCapabilities> {
        val codecCapabilities = mutableListOf<CodecCapabilities>()
        try {
            val allCodecsInfo = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
            Logger2.logNoticeLegacy(
                StringDecoder.decode(byteArrayOf(125, 24, 126, 26, 115, 14, 115, -68, -7, -64, -122, 118, 82), 214),
                StringDecoder.decode(byteArrayOf(), 2) + allCodecsInfo.size
            )
            // Each record is added only after all its setters run, so a codec that throws partway
            // is not in the result.
            for (codecInfo in allCodecsInfo) {
                val codecCapability = CodecCapabilities()
                codecCapability.setName(codecInfo.name)
                codecCapability.setBaseName(codecInfo.name)
                val types = codecInfo.supportedTypes

                var mediaType = ""
                var support = ""

                // The first type becomes mediaType, and support joins all types with a comma only
                // between items, so ["a","b"] gives "a,b".
                types.forEachIndexed { index, type ->
                    if (mediaType.isEmpty()) {
                        mediaType = type
                    }
                    support += if (index == types.size - 1) {
                        type
                    } else {
                        "$type,"
                    }
                }
                codecCapability.setSupport(support)
                codecCapability.setMediaType(mediaType)

                val stream = codecInfo.getCapabilitiesForType(mediaType)

                // When there are no capabilities, the safe call gives null and toString() stores
                // the text "null".
                codecCapability.setMaxInstance(stream?.maxSupportedInstances.toString())
                stream?.defaultFormat
                // This is null for codecs that are not audio codecs, so each audio field below
                // falls back to its default.
                val audioCapabilities = stream?.audioCapabilities
                val bitrateRange = audioCapabilities?.bitrateRange
                // The lower bitrate is stored, or -1 when unknown, then a decoded separator, then
                // the upper bitrate, or 1 when unknown.
                codecCapability.setByteRange(buildString {
                    append(bitrateRange?.lower ?: -1)
                    append(StringDecoder.decode(byteArrayOf(18, 123, 13, 47, 84, 74, 38, -83), 110))
                    append(bitrateRange?.upper ?: 1)
                    append(Base64Decryptor.decode(byteArrayOf(), 237))
                })
                val sampleRateRanges = audioCapabilities?.supportedSampleRateRanges
                var rateRanges = ""
                if (sampleRateRanges != null) {
                    // Each range becomes lower~upper, and a comma is added after every range
                    // except the last.
                    sampleRateRanges.forEachIndexed { index, range ->
                        rateRanges += if (index == sampleRateRanges.size - 1) {
                            val lower = range.lower
                            val upper = range.upper
                            "$lower~$upper"
                        } else {
                            val lower = range.lower
                            val upper = range.upper
                            "$lower~$upper,"
                        }
                    }
                }
                codecCapability.setSamplingRange(rateRanges)
                val sampleRates = audioCapabilities?.supportedSampleRates
                // The discrete rate list is optional, so the setter is skipped when it is null and
                // the record keeps its own default.
                if (sampleRates != null) {
                    var supportSampling = ""
                    sampleRates.forEachIndexed { index, i ->
                        supportSampling += if (index == sampleRates.size - 1) {
                            "$i"
                        } else {
                            "$i,"
                        }
                    }
                    codecCapability.setSupportSampling(supportSampling)
                }
                // This falls back to one channel when the codec has no audio capabilities.
                codecCapability.setMaxInputNum((audioCapabilities?.maxInputChannelCount ?: 1).toString())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    codecCapability.setMinInputNum((audioCapabilities?.minInputChannelCount ?: 1).toString())
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    codecCapability.setHardware(codecInfo.isHardwareAccelerated)
                    codecCapability.setSoftware(codecInfo.isSoftwareOnly)
                    codecCapability.setAlias(codecInfo.isAlias)
                    // Android support is recorded as the inverse of isVendor.
                    codecCapability.setAndroidSupport(!codecInfo.isVendor)
                }
                codecCapabilities.add(codecCapability)
            }
        } catch (e: Exception) {
            Logger2.logWarning(
                StringDecoder.decode(byteArrayOf(), 223),
                Base64Decryptor.decode(byteArrayOf(), 19) + e
            )
        }
        // Outside the try, so a partial list is returned after a logged failure.
        return codecCapabilities
    }

}
