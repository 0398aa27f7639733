// Stand-in for Matisse's ImageEngine (not served): the system picker draws its own thumbnails, so nothing is called on it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
