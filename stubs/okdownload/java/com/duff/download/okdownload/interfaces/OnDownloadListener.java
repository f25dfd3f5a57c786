// Stand-in for OkDownload (com.duff.download.okdownload), which the package registry does not serve.
// Only the members the app calls or implements are present.
package com.duff.download.okdownload.interfaces;

import java.io.File;

/** Download events, all on the main thread. */
public interface OnDownloadListener {
    void onStart(String url);

    /** total is -1 when the server sends no length. */
    void onProgress(String url, long loaded, long total, File file);

    void onSuccess(String url, File file);

    void onError(String url, Exception e);
}
