/*
 * Registers a named Gson instance with utilcode's GsonUtils and exposes it for plain JSON
 * conversion and for a bundle converter. In that Gson, AdType values are written as their type
 * field. The converter writes objects as single-line Base64 of their JSON and reads a String back
 * the reverse way. A StringBuilder or StringBuffer is parsed as raw JSON, without Base64. The init
 * block runs on first access to the object, so the gson getter finds the key already registered.
 */
package com.ralreza.adv.hhz.compat

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ralreza.adv.hhz.ad.AdModel
import com.garrotra.compiler.parceler.annotation.BundleConverter
import java.lang.reflect.Type

object JSONCompat {
    val instance get() = this

    init {
        GsonUtils.setGson("_tky_gson_", GsonBuilder()
                .registerTypeAdapter(AdModel.AdType::class.java, AdTypeAdapter())
                .create())
    }

    /**
     * The instance is looked up in GsonUtils on every access rather than cached here; it depends
     * on the init block having stored it under the same key.
     */
    val gson: Gson get() = GsonUtils.getGson("_tky_gson_")

    class TkyGsonConvertor : BundleConverter {
        override fun convertToEntity(data: Any, type: Type): Any {
            return when (data) {
                is String -> {
                    // Strings arrive as Base64 of JSON (the form openWeb builds; the router has already
                    // URL-decoded the query), so they are Base64-decoded, then parsed.
                    JSONCompat.gson.fromJson<Any>(String(Base64.decode(data, Base64.DEFAULT)), type)
                }
                is StringBuilder, is StringBuffer -> {
                    JSONCompat.gson.fromJson<Any>(data.toString(), type)
                }
                else -> throw RuntimeException(String.format("Unsupported type %s to parse with fastjson", data.javaClass))
            }
        }

        override fun convertToBundle(data: Any): String {
            // NO_WRAP keeps the encoded text on one line, and convertToEntity decodes it with
            // DEFAULT, which accepts it.
            return Base64.encodeToString(gson.toJson(data).toByteArray(), Base64.NO_WRAP)
        }
    }

    fun <T> fromJson(json: String, type: Type): T {
        return gson.fromJson(json, type)
    }
    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }

    /**
     * Only a serializer is registered, so reading an AdType from JSON falls back to Gson's default
     * adapter for that type.
     */
    class AdTypeAdapter : JsonSerializer<AdModel.AdType> {
        override fun serialize(src: AdModel.AdType, type: Type?, context: JsonSerializationContext?): JsonElement {
            return JsonPrimitive(src.type)
        }
    }
}
