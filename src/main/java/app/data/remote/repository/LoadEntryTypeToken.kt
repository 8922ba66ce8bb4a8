/*
 * Keeps the full generic type ApiResponse<DelayConfig> at runtime for JSON parsing.
 */
package app.data.remote.repository

import app.model.message.ApiResponse
import com.google.gson.reflect.TypeToken

class LoadEntryTypeToken : TypeToken<ApiResponse<app.config2.DelayConfig>>()
