// Stand-in for Matisse's image loader interface (com.zhihu.matisse.engine.ImageEngine); the system picker draws its own thumbnails.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
