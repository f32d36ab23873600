/*
 * Background task that fetches one video's image from its path, shrinks it, may trim it, and
 * writes it as a JPEG into the cache under the video's name, where ImageLoader looks for it. Any
 * exception ends the work quietly. onPostExecute then hands back to ImageLoader only if the file
 * exists.
 */
package com.fz.supergenietoys.Device;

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

class downloadFile extends AsyncTask<Void, Void, Void>
    {
        public Context context;
        public ImageView _imageView;
        public TextView textView;
        public Bitmap _bitmap;
        public videoInfo video;
        public String tag;
        public downloadFile(Context _context,videoInfo _videoInfo,ImageView imageView, TextView _textView, String tag){
            context = _context;
            video = _videoInfo;
            _imageView = imageView;
            textView = _textView;
            this.tag = tag;
        }
        @Override
        protected Void doInBackground(Void... params)
        {
            try {
                URL fileUrl = new URL(video.path);

                HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
                conn.setDoInput(true);
                // 30000 ms is 30 s, so a stalled connection or read fails after 30 seconds.
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.connect();
                InputStream pureFileFromServer = conn.getInputStream();

                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 uses 2 bytes per pixel instead of 4, and inSampleSize 2 halves both
                // sides, so a 1280x720 image decodes as 640x360, a quarter of the pixels.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inScaled = true;
                options.inSampleSize = 2;

                Bitmap tmp = BitmapFactory.decodeStream(pureFileFromServer, null, options);
                pureFileFromServer.close();
                conn.disconnect();
                // If decoding fails, tmp is null and this width check throws; the catch absorbs it
                // and no file is written.
                if (tmp.getWidth() < 600){
                    // Images narrower than 600 after sampling lose 30 rows at the top and 30 at
                    // the bottom, so 320x180 becomes 320x120 starting at row 30. Wider images are
                    // copied whole, so 640x360 stays 640x360.
                    int sizeCrop = 30;
                    _bitmap = Bitmap.createBitmap(tmp, 0, sizeCrop,tmp.getWidth(),tmp.getHeight() - (sizeCrop * 2));
                }
                else {
                    _bitmap = Bitmap.createBitmap(tmp);
                }

                Log.v("image tag xxxxx -> ", video.tag);
                Log.v("image width xxxxx -> ", String.valueOf(_bitmap.getWidth()));
                Log.v("image hight xxxxx -> ", String.valueOf(_bitmap.getHeight()));

                // The file name must match the one ImageLoader checks, which is the video's name.
                // Quality 100 keeps JPEG loss as low as possible.
                File cache = context.getCacheDir();
                File file = new File(cache, video.name);
                FileOutputStream fos = new FileOutputStream(file);
                _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                fos.flush();
                fos.close();
            }
            catch (Exception e) {}

            return null;
        }
        @Override
        protected void onPostExecute(Void result)
        {
            // This runs even when the download failed; only a written file for the video that the
            // row still shows is loaded, so a failure starts no other download.
            if (new File(context.getCacheDir(), video.name).exists() && video.name.equals(_imageView.getTag())) {
                ImageLoader.load(context, _imageView, video, textView, tag);
            }
        }

    }
