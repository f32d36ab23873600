package com.fz.genieslime.Server;

import android.content.Context;
import android.os.AsyncTask;

import com.fz.genieslime.Device.DataBaseSystem;
import com.fz.genieslime.Device.GeneralVariable;
import com.fz.genieslime.Device.HardWare;
import com.fz.genieslime.Device.videoInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Client of the apps' web service. Each call fetches its address plus GeneralVariable.appID off
 * the UI thread, then stores the answer on the UI thread. A call that fails (no connection, an
 * error status, an empty body, a body that does not parse) stores nothing.
 */
public class getInfoFromServer {
    public static void getUserIDFromServer(final Context context) {
        new serverCall(GeneralVariable.UserIDWebService) {
            @Override
            void store(String answer) {
                DataBaseSystem.updateAppInfo(context, "USER_ID", answer);
                GeneralVariable.userID = answer;
            }
        }.execute();
    }

    /**
     * "X" is a valid answer: the service holds no ad unit for this app. The date is stored either
     * way, so the next try waits for another day.
     */
    public static void getAdmobIDFromServer(final Context context) {
        new serverCall(GeneralVariable.AdmobIDWebService) {
            @Override
            void store(String answer) {
                DataBaseSystem.updateAppInfo(context, "ADMOB_ID", answer);
                GeneralVariable.admobID = answer;
                DataBaseSystem.setLastUpdateOfAdmob(context, HardWare.getCurrentDateFromDevice(context));
            }
        }.execute();
    }

    /**
     * Adds the videos whose id is above the stored count, as the bundled ids run from 1 up. The rows
     * are added on the UI thread and the list on screen is told at once, so it never meets a count
     * that it was not told of.
     */
    public static void getUpdateFromServer(final Context context) {
        new serverCall(GeneralVariable.updateWebService) {
            @Override
            void store(String answer) throws JSONException {
                JSONArray videos = new JSONArray(answer);
                int count = DataBaseSystem.videoCount(context);
                ArrayList<videoInfo> newVideos = new ArrayList<>();
                for (int i = 0; i < videos.length(); i++) {
                    JSONObject video = videos.getJSONObject(i);
                    if (Integer.parseInt(video.getString("id")) > count) {
                        newVideos.add(new videoInfo(video.getString("id"), video.getString("name"), video.getString("tag"), video.getString("path")));
                    }
                }
                for (videoInfo _videoInfo : newVideos) {
                    DataBaseSystem.AddVideo(context, _videoInfo);
                }
                DataBaseSystem.setLastUpdateOfVideos(context, HardWare.getCurrentDateFromDevice(context));
                if (GeneralVariable.listViewAdapter != null) {
                    GeneralVariable.listViewAdapter.notifyDataSetChanged();
                }
            }
        }.execute();
    }

    abstract static class serverCall extends AsyncTask<Void, Void, String> {
        public String address;

        serverCall(String webService) {
            address = webService + GeneralVariable.appID;
        }

        /**
         * Runs on the UI thread with a non-empty answer. Whatever it throws stores nothing more.
         */
        abstract void store(String answer) throws Exception;

        @Override
        protected String doInBackground(Void... voids) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream body = conn.getInputStream();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n = body.read(buffer); n != -1; n = body.read(buffer)) {
                    answer.write(buffer, 0, n);
                }
                body.close();
                String text = answer.toString("UTF-8").trim();
                return text.isEmpty() ? null : text;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String answer) {
            if (answer == null) {
                return;
            }
            try {
                store(answer);
            } catch (Exception e) {
            }
        }
    }
}
