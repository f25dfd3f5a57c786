// Stand-in for OkDownload (com.duff.download.okdownload), which the package registry does not serve.
// Only the members the app calls or implements are present.
package com.duff.download.okdownload;

import android.os.Handler;
import android.os.Looper;

import com.duff.download.okdownload.interfaces.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL to one file with OkHttp on a background thread:
 * new OkDownload.Builder().url(url).path(path).build().download(listener).
 * The file is overwritten; progress is reported at most every 100 ms and once at the end.
 */
public class OkDownload {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final String path;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkDownload(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public static class Builder {
        private String url;
        private String path;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** Where the file is saved. */
        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public OkDownload build() {
            return new OkDownload(url, path);
        }
    }

    public void download(OnDownloadListener listener) {
        mainHandler.post(() -> listener.onStart(url));
        new Thread(() -> {
            try {
                File file = new File(path);
                Request request = new Request.Builder().url(url).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    long loaded = 0;
                    long reported = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            loaded += read;
                            long now = System.currentTimeMillis();
                            if (now - reported >= 100) {
                                reported = now;
                                long soFar = loaded;
                                mainHandler.post(() -> listener.onProgress(url, soFar, total, file));
                            }
                        }
                    }
                    long done = loaded;
                    mainHandler.post(() -> {
                        listener.onProgress(url, done, total, file);
                        listener.onSuccess(url, file);
                    });
                }
            } catch (Exception e) {
                mainHandler.post(() -> listener.onError(url, e));
            }
        }, "OkDownload").start();
    }
}
