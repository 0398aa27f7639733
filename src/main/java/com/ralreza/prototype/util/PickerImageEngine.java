package com.ralreza.prototype.util;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image engine the profile's album picker is given.
 */
public class PickerImageEngine implements ImageEngine {
}
