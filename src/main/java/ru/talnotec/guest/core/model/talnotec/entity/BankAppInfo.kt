/*
 * Describes a bank app entry read from a bundled JSON asset. getFromFile parses the whole asset
 * into a BankAppsJSON wrapper and returns its dictionary as a list.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import android.content.Context
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import ru.talnotec.guest.core.utils.FileUtils

data class BankAppInfo(
    @JsonProperty("bankName")
    val name: String,
    @JsonProperty("logoURL")
    val logoUrl: String,
    @JsonProperty("schema")
    val schema: String,
    @JsonProperty("package_name")
    val packageName: String?,
) {

    companion object {

        /**
         * Each call builds a new mapper and rereads the asset, and any exception or a null
         * dictionary gives an empty list.
         */
        fun getFromFile(context: Context): List<BankAppInfo> {
            return try {
                val mapper = ObjectMapper()
                    .registerModule(KotlinModule.Builder().build())
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                mapper.readValue(
                    FileUtils.readString(context.assets, "json/c2bmembers.json"),
                    BankAppsJSON::class.java,
                )?.dictionary?.toList()
                    ?: emptyList<BankAppInfo>()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList<BankAppInfo>()
            }
        }
    }
}
