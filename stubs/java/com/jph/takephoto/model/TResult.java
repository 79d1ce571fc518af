// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this
// app calls, written from its callers.
package com.jph.takephoto.model;

public class TResult {

    private final TImage mImage;

    private TResult(TImage image) {
        mImage = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return mImage;
    }
}
