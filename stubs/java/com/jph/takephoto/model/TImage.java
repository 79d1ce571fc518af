// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this
// app calls, written from its callers.
package com.jph.takephoto.model;

/**
 * 取到的一张图片
 */
public class TImage {

    private final String mOriginalPath;

    private TImage(String originalPath) {
        mOriginalPath = originalPath;
    }

    public static TImage of(String originalPath) {
        return new TImage(originalPath);
    }

    public String getOriginalPath() {
        return mOriginalPath;
    }
}
