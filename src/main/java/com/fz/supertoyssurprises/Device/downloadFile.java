/*
 * Background task that fetches one video's thumbnail from video.path and decodes it at reduced
 * size. Small images are cropped, and the result is saved as a JPEG in the cache directory under
 * video.name, the same file ImageLoader checks for. Any failure is swallowed, leaving no file.
 * Back on the UI thread, onPostExecute calls ImageLoader.load again only if the file now exists
 * and the ImageView's tag still names this video.
 */
package com.fz.supertoyssurprises.Device;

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

class downloadFile extends AsyncTask<Void,Void,Void>
{
    public Context context;
    public  videoInfo video;
    public ImageView _imageView;
    public TextView textView;
    public String tag;

    public downloadFile(Context _context, videoInfo _videoInfo,ImageView imageView,TextView textView,String tag)
    {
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
            // 30000 ms is 30 seconds for both connecting and reading.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.connect();
            InputStream pureFileFromServer = conn.getInputStream();

            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores 2 bytes per pixel instead of 4, with no alpha channel.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScaled = true;
            // Each dimension is halved. For example, a 1280x720 image decodes to 640x360, which is
            // not under 600 wide, so it is kept whole below.
            options.inSampleSize = 2;
            // If the data cannot be decoded, tmp is null. The getWidth call then throws into the
            // catch, and no file is written.
            Bitmap tmp = BitmapFactory.decodeStream(pureFileFromServer,null,options);
            pureFileFromServer.close();
            conn.disconnect();

            // small thumbnails: crop 30px bars from top and bottom
            if(tmp.getWidth()<600)
            _bitmap = Bitmap.createBitmap(tmp, 0, 30, tmp.getWidth(), tmp.getHeight()-60);
            else
            _bitmap = Bitmap.createBitmap(tmp);

            // Log calls run only when the crop succeeded.
            Log.v("image tag xxxxx -> ",video.tag);
            Log.v("image width xxxxx -> ",String.valueOf(_bitmap.getWidth()));
            Log.v("image hight xxxxx -> ",String.valueOf(_bitmap.getHeight()));


            File cacheDir = context.getCacheDir();
            File file = new File(cacheDir, video.name);
            // The file appears under the name that onPostExecute and ImageLoader check for.
            FileOutputStream fos = new FileOutputStream(file);
            _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        }
        catch(Exception ex){
        }
        // The result carries nothing; onPostExecute judges success by whether the file exists.
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the UI thread. load shows the file if one was written and the row still shows
        // this video; a failure starts no other download.
        if (new File(context.getCacheDir(), video.name).exists() && video.name.equals(_imageView.getTag())) {
            ImageLoader.load(context, _imageView, video,textView,tag);
        }
    }

    /**
     * Set in doInBackground and used only there.
     */
    public Bitmap _bitmap;
}
