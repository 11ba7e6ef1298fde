/*
 * Fetches the platform's update list as JSON with one shared OkHttpClient, parses it with Gson,
 * and makes every APK link absolute; download() opens any file URL. Both go through get(), which
 * turns a non-success status into an IOException.
 */
package com.telvovia.stbemu.services;

import com.google.gson.Gson;
import com.telvovia.stbemu.database.DBUpdate;
import com.telvovia.stbemu.database.DBUpdateNews;
import com.telvovia.stbemu.settings.SettingsManager;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The HTTP client of the update server, whose URL is held in the update settings. The server is a
 * folder with one update list per platform ("armeabi-v7a.json") and the APKs (README).
 */
public class AppUpdateService {

    private final OkHttpClient client = new OkHttpClient();

    public AppUpdateService() {}

    /**
     * Reads the update list of the platform; a server may use the version to shorten it. APK URLs
     * are resolved against the list's URL.
     */
    public UpdateList getUpdates(String platform, int versionCode) throws IOException {
        // The server URL is read on each call, so a changed setting applies to the next check; a
        // malformed URL makes HttpUrl.get throw IllegalArgumentException.
        HttpUrl url = HttpUrl.get(SettingsManager.getUpdateSettings().update_server_url).newBuilder()
                .addPathSegment(platform + ".json")
                .addQueryParameter("version", String.valueOf(versionCode))
                .build();
        // The response is closed once the list is parsed.
        try (Response response = get(url)) {
            UpdateList list = new Gson().fromJson(response.body().charStream(), UpdateList.class);
            for (DBUpdate update : list.updates) {
                // A relative link such as app.apk, in a list at .../updates/armeabi-v7a.json,
                // becomes .../updates/app.apk; absolute links stay as they are.
                update.url = url.resolve(update.url).toString();
            }
            return list;
        }
    }

    /** Starts downloading a file; the caller reads and closes the response. */
    public Response download(String url) throws IOException {
        return get(HttpUrl.get(url));
    }

    private Response get(HttpUrl url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            // The failed response is closed here because the caller never receives it; its code is
            // still readable for the message.
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }

    /** The update list as the server sends it: rows of the update and news tables. */
    public static final class UpdateList {
        public List<DBUpdate> updates;
        public List<DBUpdateNews> news;
    }
}
