/*
 * Keeps the full generic type ApiResponse<TrackingEvent> at runtime for JSON parsing.
 */
package app.data.remote.repository

import app.model.message.ApiResponse
import com.google.gson.reflect.TypeToken

class LoadRawEntryTypeToken : TypeToken<ApiResponse<app.config2.TrackingEvent>>()
