/*
 * Makes skip(n) keep going until n bytes are passed or the stream ends, because an underlying skip
 * may return less.
 */
package com.rd.tbjf.image;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class ReliableSkipInputStream extends FilterInputStream {
	public ReliableSkipInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long totalSkipped = 0;
        while (totalSkipped < n) {
            long skipped = in.skip(n - totalSkipped);
            // When skip makes no progress, reading one byte tells a stall apart from the end of
            // the stream.
            if (skipped == 0) {
                if (read() < 0) {
                    break;
                }
                skipped = 1;
            }
            totalSkipped += skipped;
        }
        return totalSkipped;
    }
}
