// Stand-in for TakePhoto 4.x (com.jph.takephoto), which no registry serves: only the members this
// app calls, written from its callers.
package com.jph.takephoto.model;

/**
 * 裁剪参数
 */
public class CropOptions {

    private int mAspectX;
    private int mAspectY;
    private boolean mWithOwnCrop;

    public static class Builder {

        private final CropOptions mOptions = new CropOptions();

        public Builder() {
        }

        public Builder setAspectX(int aspectX) {
            mOptions.mAspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            mOptions.mAspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            mOptions.mWithOwnCrop = withOwnCrop;
            return this;
        }
    }
}
