/*
 * Downloads an update's URL through the manager's service into the manager's temp APK path, as a
 * lazy sequence. apply only starts the request and opens the output file. Each step of the
 * returned iterator reads one chunk of up to 8192 bytes, writes it to the file and yields the
 * running byte count with the total. Reaching the end of the body closes both the file and the
 * response.
 */
package com.telvovia.stbemu.update;

import com.telvovia.stbemu.database.DBUpdate;

import io.reactivex.functions.Function;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import okhttp3.Response;

/**
 * Downloads the update's APK to the temp path. The result yields {downloaded, total} bytes once per
 * chunk, and each chunk is copied only as the result is iterated, so progress follows the download.
 */
final class UpdateDownloadFunction implements Function {

    private final UpdateManager manager;

    UpdateDownloadFunction(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object update) throws IOException {
        Response response = manager.service.download(((DBUpdate) update).url);
        // OkHttp gives -1 when the length is unknown, and that value is passed on as the total.
        long total = response.body().contentLength();
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(manager.getTempApkPath());
        // No bytes move until this iterator is driven.
        Iterator<long[]> chunks = new Iterator<long[]>() {
            private final byte[] buffer = new byte[8192];
            private long downloaded;
            private int count = -2; // -2: next chunk not read yet, -1: end of the body

            @Override
            public boolean hasNext() {
                // Reads only when no chunk is pending, so repeated hasNext calls neither skip nor
                // write extra chunks.
                if (count == -2) {
                    try {
                        count = in.read(buffer);
                        if (count < 0) {
                            // At the end of the body the file and the response are closed here.
                            // count stays -1, so later hasNext calls return false without reading.
                            out.close();
                            response.close();
                        } else {
                            out.write(buffer, 0, count);
                        }
                    } catch (IOException e) {
                        // Iterator methods cannot throw checked exceptions, so read and write
                        // failures surface as RuntimeException.
                        throw new RuntimeException(e);
                    }
                }
                return count >= 0;
            }

            @Override
            public long[] next() {
                // Makes sure a chunk was read and written before it is counted. Example: a first
                // chunk of 8192 bytes yields {8192, total}, and a next chunk of 3000 yields
                // {11192, total}.
                hasNext();
                downloaded += count;
                count = -2;
                return new long[]{downloaded, total};
            }
        };
        // iterator() returns the same chunks object on every call, so the result can be walked
        // only once.
        return (Iterable<long[]>) () -> chunks;
    }
}
