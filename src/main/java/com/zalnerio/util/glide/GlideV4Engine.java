package com.zalnerio.util.glide;

/**
 * The picker's image engine: thumbnails drawn with Glide 4. The gallery picker here is the
 * system's, which draws its own thumbnails.
 */
public class GlideV4Engine {
}
