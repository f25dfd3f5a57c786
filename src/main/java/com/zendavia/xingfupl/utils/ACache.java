package com.zendavia.xingfupl.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small key/value cache kept as files in the app's cache folder. Each file holds the expiry time in
 * milliseconds (0 = never) on its first line and the value after it.
 */
public class ACache {
    private static final Map<String, ACache> instances = new HashMap<>();
    private final File dir;

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private ACache(File dir) {
        this.dir = dir;
    }

    /**
     * Stores value with no expiry.
     */
    public void put(String key, String value) {
        write(key, value, 0);
    }

    public void put(String key, JSONObject value) {
        write(key, value.toString(), 0);
    }

    /**
     * Stores value for saveTime seconds.
     */
    public void put(String key, JSONArray value, int saveTime) {
        write(key, value.toString(), System.currentTimeMillis() + saveTime * 1000L);
    }

    /**
     * The stored text, or null when missing or expired.
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        String text;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            text = new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        int newline = text.indexOf('\n');
        long expiry = Long.parseLong(text.substring(0, newline));
        if (expiry != 0 && System.currentTimeMillis() > expiry) {
            file.delete();
            return null;
        }
        return text.substring(newline + 1);
    }

    /**
     * The stored object, or null when missing, expired or not a JSON object.
     */
    public JSONObject getAsJSONObject(String key) {
        String text = getAsString(key);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The stored array, or null when missing, expired or not a JSON array.
     */
    public JSONArray getAsJSONArray(String key) {
        String text = getAsString(key);
        if (text == null) {
            return null;
        }
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private void write(String key, String value, long expiry) {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write((expiry + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
