/*
 * Counts bytes read from a wrapped stream and reports to an OSS progress callback about once per
 * percent of the stated total, and again at the final byte.
 */
package com.zj.model.mlib;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

public class MProgressInputStream extends InputStream {
    private InputStream stream;
    private OSSProgressCallback progressCallback;
    private long totalSize;
    private long currentSize=0;
    private long step=1;

    public MProgressInputStream(InputStream stream, OSSProgressCallback progressCallback, long totalSize) {
        this.stream = stream;
        this.progressCallback = progressCallback;
        this.totalSize = totalSize;
        // For totals above 100 bytes, the step is one percent truncated, e.g. 25,000 gives 250.
        // Smaller totals report every byte.
        if (totalSize>100){
            step = totalSize / 100;
        }
    }

    @Override
    public int read() throws IOException {
        int data = stream.read();
        currentSize++;
        if (currentSize % step ==0||currentSize==totalSize) {
            progressCallback.onProgress(null, currentSize, totalSize);
        }
        return data;
    }
}
