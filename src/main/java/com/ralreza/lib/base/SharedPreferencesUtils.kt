/*
 * Defines an empty class with an empty companion object.
 */
package com.ralreza.lib.base

class SharedPreferencesUtils {

    companion object
}
