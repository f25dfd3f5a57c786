package com.zendavia.xingfupl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zendavia.xingfupl.ui.login.bean.BeanUserInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Talks to the server. onStart runs on the calling thread before the request; onSuccess and onError
 * run on the main thread. Every post and upload carries the logged-in user's auth as the form field
 * "auth". When the system property xingfupl.server is set (e.g. http://127.0.0.1:8080), it replaces
 * the scheme, host and port of every URL; the path and query stay.
 */
public class HttpUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is not needed for the requests themselves.
     */
    public HttpUtils(Context context) {
    }

    /**
     * Posts params as a form. A List value is sent as repeated "name[]" fields.
     */
    public void post(String url, Map<String, Object> params, HttpCallback callback) {
        callback.onStart();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof List) {
                for (Object item : (List<?>) entry.getValue()) {
                    form.add(entry.getKey() + "[]", String.valueOf(item));
                }
            } else {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        String auth = BeanUserInfo.getInstance().getAuth();
        if (!TextUtils.isEmpty(auth)) {
            form.add("auth", auth);
        }
        send(url, form.build(), callback);
    }

    /**
     * Uploads the file at filePath as the multipart field "file".
     */
    public void uploadImage(String url, String filePath, HttpCallback callback) {
        callback.onStart();
        File file = new File(filePath);
        MultipartBody.Builder body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
        String auth = BeanUserInfo.getInstance().getAuth();
        if (!TextUtils.isEmpty(auth)) {
            body.addFormDataPart("auth", auth);
        }
        send(url, body.build(), callback);
    }

    /**
     * Gets the image at url and decodes it into a Bitmap.
     */
    public void downloadImage(String url, HttpCallbackDownloadImage callback) {
        callback.onStart();
        HttpUrl httpUrl = serverUrl(url);
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(String.valueOf(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        handler.post(() -> callback.onError("HTTP " + r.code()));
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(r.body().byteStream());
                    if (bitmap == null) {
                        handler.post(() -> callback.onError("not an image: " + url));
                    } else {
                        handler.post(() -> callback.onSuccess(bitmap));
                    }
                }
            }
        });
    }

    private void send(String url, RequestBody body, HttpCallback callback) {
        HttpUrl httpUrl = serverUrl(url);
        client.newCall(new Request.Builder().url(httpUrl).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(String.valueOf(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        handler.post(() -> callback.onError("HTTP " + r.code()));
                        return;
                    }
                    String text = r.body().string();
                    handler.post(() -> callback.onSuccess(text));
                } catch (IOException e) {
                    handler.post(() -> callback.onError(String.valueOf(e)));
                }
            }
        });
    }

    /**
     * url with its scheme, host and port taken from the xingfupl.server property when that is set.
     */
    private static HttpUrl serverUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        String server = System.getProperty("xingfupl.server");
        HttpUrl base = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (base == null) {
            return httpUrl;
        }
        return httpUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /**
     * Answer of post and uploadImage: the response body as text, or the reason it failed.
     */
    public static abstract class HttpCallback {
        public void onStart() {
        }

        public abstract void onSuccess(String result);

        public void onError(String message) {
        }
    }

    /**
     * Answer of downloadImage: the decoded image, or the reason it failed.
     */
    public static abstract class HttpCallbackDownloadImage {
        public void onStart() {
        }

        public abstract void onSuccess(Bitmap bitmap);

        public void onError(String message) {
        }
    }
}
