/*
 * An error body read from JSON; missing keys fall back to code 0 and null texts, and the
 * "Exception" key fills debugger.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorDTO(
    @Expose @SerializedName("Code") val code: Int = 0,
    @Expose @SerializedName("Message") val message: String? = null,
    @Expose @SerializedName("Exception") val debugger: String? = null)
