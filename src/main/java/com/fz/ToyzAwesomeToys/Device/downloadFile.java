/*
 * Downloads one video's thumbnail from its path off the UI thread, decodes it at half size, crops
 * small images and writes the result as a JPEG into the cache directory under the video's name.
 * Any failure is caught, so the task then writes no file. On the UI thread, onPostExecute hands
 * the row back to ImageLoader.load only when that file exists and the image view still carries
 * this video's name as its tag.
 */
package com.fz.ToyzAwesomeToys.Device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class downloadFile extends AsyncTask<Void, Void, Void> {
    public Context context;
    public videoInfo video;
    public Bitmap _bitmap;
    public ImageView _imageView;
    public TextView textView;
    public String tag;


    public downloadFile(Context _context, videoInfo _videoInfo, ImageView imageView, TextView textView, String tag) {
        this.context = _context;
        this.video = _videoInfo;
        this._imageView = imageView;
        this.textView = textView;
        this.tag = tag;

    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {

            URL fileUrl = new URL(video.path);
            HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setDoInput(true);
            // Both timeouts are in milliseconds: 30000 ms is 30 seconds each.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.connect();
            InputStream pureFileFromServer = conn.getInputStream();

            // Read the image
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScaled = true;
            // Each dimension is halved on decode: a 1280x720 image comes out 640x360, and a
            // 480x360 one comes out 240x180.
            options.inSampleSize = 2;
            Bitmap tmp = BitmapFactory.decodeStream(pureFileFromServer, null, options);
            pureFileFromServer.close();
            conn.disconnect();

            // Smaller thumbnails are cropped by 30 pixels at top and bottom
            if (tmp.getWidth() < 600) {
                // The width tested is the decoded one, so the 240x180 example becomes 240x120,
                // starting 30 rows down. A decoded height of 60 or less makes createBitmap throw,
                // which the catch absorbs.
                _bitmap = Bitmap.createBitmap(tmp, 0, 30, tmp.getWidth(), tmp.getHeight() - 60);
            } else {
                _bitmap = Bitmap.createBitmap(tmp);
            }

            Log.v("image tag xxxxx -> ", video.tag);
            Log.v("image width xxxxx -> ", String.valueOf(_bitmap.getWidth()));
            Log.v("image hight xxxxx -> ", String.valueOf(_bitmap.getHeight()));

            // Find the dir to save cached images
            File cacheDir = context.getCacheDir();
            File file = new File(cacheDir, video.name);
            // If this reports false, nothing is written and onPostExecute finds no file, so the
            // row is left as it was.
            if (!ImageLoader.isInsideDirectory(cacheDir, file)) {
                return null;
            }
            FileOutputStream fos = new FileOutputStream(file);
            _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();


        } catch (Exception ex) {
        }


        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the UI thread. If the write succeeded and the row still shows this video, load
        // now finds the cached file and shows it.
        if (new File(context.getCacheDir(), video.name).exists() && video.name.equals(_imageView.getTag())) {
            ImageLoader.load(context, _imageView, video, textView, tag);
        }
    }
}
