/*
 * Wraps each bin opened through a file storage so that, on close, a still-open file is first moved
 * back to offset zero before the real close runs.
 */
package com.db4o.io;

import java.io.IOException;

public class AndroidFileStorage extends StorageDecorator{

    public AndroidFileStorage(FileStorage storage) {
        super(storage);
    }

    protected Bin decorate(BinConfiguration config, Bin bin) {
        // The cast expects the wrapped storage to hand out FileStorage.FileBin instances; any
        // other bin type fails here.
        return new AndroidBin((FileStorage.FileBin)bin);
    }


    static class AndroidBin extends BinDecorator{

        public AndroidBin(FileStorage.FileBin bin) {
            super(bin);
        }

        public void close() {
            try {
                FileStorage.FileBin bin = (FileStorage.FileBin)_bin;
                if (!bin.isClosed()) {
                    bin.seek(0);
                }
            } catch (IOException e) {}
            // Reached even when the seek throws, since that IOException is caught.
            super.close();
        }
    }

}
