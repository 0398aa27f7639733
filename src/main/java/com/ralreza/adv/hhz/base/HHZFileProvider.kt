/*
 * Empty FileProvider subclass, so the app can declare its own provider class.
 */
package com.ralreza.adv.hhz.base

import androidx.core.content.FileProvider

class HHZFileProvider : FileProvider()
