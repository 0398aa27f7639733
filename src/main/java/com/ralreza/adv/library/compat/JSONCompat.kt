/*
 * Keeps one Gson instance registered in GsonUtils under a private key, and sends all JSON reading
 * and writing through it. The nested converter uses that same instance to turn objects into
 * Base64-encoded JSON strings for bundles, and to turn such strings back into objects of a given
 * type.
 */
package com.ralreza.adv.library.compat

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.garrotra.compiler.parceler.annotation.BundleConverter
import java.lang.reflect.Type

object JSONCompat {

    private const val KEY = "_tky_gson_"

    init {
        // Runs on first access to the object, so the instance exists before get() first looks it
        // up by key.
        GsonUtils.setGson(KEY, GsonBuilder().create())
    }

    fun <T> fromJson(json: String, type: Type): T = get().fromJson<T>(json, type)

    fun toJson(obj: Any): String = get().toJson(obj)

    private fun get(): Gson = GsonUtils.getGson(KEY)

    class TkyGsonConvertor : BundleConverter {
        override fun convertToBundle(data: Any): String {
            // The object becomes JSON, then Base64 with DEFAULT flags, which adds line breaks to
            // the encoded text.
            return String(Base64.encode(toJson(data).toByteArray(), Base64.DEFAULT))
        }

        override fun convertToEntity(data: Any, type: Type): Any {
            // Only String input is Base64-decoded; StringBuilder and StringBuffer are taken as
            // plain JSON text, and any other type throws.
            val json = when (data) {
                is String -> String(Base64.decode(data, Base64.DEFAULT))
                is StringBuilder -> data.toString()
                is StringBuffer -> data.toString()
                else -> throw RuntimeException(String.format("Unsupported type %s to parse with fastjson", data.javaClass))
            }
            return get().fromJson(json, type)
        }
    }
}
