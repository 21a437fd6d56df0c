package com.support.android.designlibdemo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetcher {
    /**
     * Blocking request that must run off the UI thread. The body is parsed whatever the HTTP
     * status is. The system property youtube.api.origin, when set, replaces the API's origin.
     */
    public static JSONObject fetchJson(String queryUrl) throws IOException, JSONException {
        HttpGet httpGet = new HttpGet(queryUrl.replace("https://www.googleapis.com", System.getProperty("youtube.api.origin", "https://www.googleapis.com")));
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpResponse response = httpClient.execute(httpGet);
            HttpEntity entity = response.getEntity();
            InputStream content = entity.getContent();
            InputStreamReader inputStreamReader = new InputStreamReader(content);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String jsonData;
            StringBuilder stringBuilder = new StringBuilder();
            // readLine drops line breaks, which is harmless because JSON whitespace between tokens
            // is optional.
            while ((jsonData = bufferedReader.readLine()) != null) {
                stringBuilder.append(jsonData);
            }
            String json = stringBuilder.toString();
            return new JSONObject(json);
        } finally {
            // Closes the connection and its socket, whether the request succeeded or not.
            httpClient.getConnectionManager().shutdown();
        }
    }
}
