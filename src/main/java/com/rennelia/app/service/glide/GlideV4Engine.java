/*
 * Implements Matisse's ImageEngine, the picker's hook for loading images.
 */
package com.rennelia.app.service.glide;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideV4Engine implements ImageEngine {
}
