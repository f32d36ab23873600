/*
 * Background thumbnail fetch, started by ImageLoader when the cache has no file named after the
 * video. It downloads video.path, decodes it at half size in RGB_565, trims narrow images, and
 * saves a JPEG under video.name in the cache directory. Back on the UI thread it calls
 * ImageLoader.load again, so the saved file is shown. Every failure is swallowed and leaves no
 * file, so the next bind of that row simply tries again.
 */
package com.fz.toyzbubbletoys.Device;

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

class downloadFile extends AsyncTask<Void , Void ,Void> {

    public Context context;
    public videoInfo video;
    public ImageView _imageView;
    public Bitmap _bitmap ;
    public TextView textView;
    public String tag;

    public downloadFile(Context _context, videoInfo _video , ImageView imageView, TextView textView , String tag) {

        this.context = _context;
        this.video = _video;
        this._imageView = imageView;
        this.textView = textView;
        this.tag = tag;
    }


    @Override
    protected Void doInBackground(Void... params) {
        // Any exception from the network, decode, crop or write ends the work here. onPostExecute
        // then finds no file and leaves the row blank.
        try {
            // link to thumbnail image
            URL fileUrl = new URL(video.path);

            // get photo from server
            HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setDoInput(true);
            // 30000 ms is 30 seconds for both connect and read.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.connect();

            InputStream pureFileFromServer = conn.getInputStream();

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            opt.inScaled = true;

            // Each side is halved. For example, a 1280x720 image decodes to 640x360, which is at
            // least 600 wide, so it is copied whole.
            opt.inSampleSize = 2;

            Bitmap bit =   BitmapFactory.decodeStream(pureFileFromServer , null , opt );
            pureFileFromServer.close();
            conn.disconnect();

            // small images are cropped by sizeCrop pixels at top and bottom
            if(bit.getWidth() < 600){
                // For example, a 480x360 source decodes to 240x180 and is cropped to 240x120 from
                // row 30. A decoded height of 60 or less gives createBitmap a non-positive height,
                // and the resulting exception is swallowed.
                int sizeCrop =30;

                    _bitmap = Bitmap.createBitmap(bit , 0 , sizeCrop ,bit.getWidth(),
                            bit.getHeight()-(sizeCrop*2));

            }
            else
                _bitmap  = Bitmap.createBitmap(bit);

            Log.v("image tag xxxxx -> " , video.tag);
            Log.v("image width xxxxx -> " , String.valueOf(_bitmap.getWidth()));
            Log.v("image hight xxxxx -> " , String.valueOf(_bitmap.getHeight()));


            // Save to cache directory
            File f = context.getCacheDir();
            // The name must match the file ImageLoader looks for, or the image is downloaded again
            // on every bind.
            File file = new File(f, video.name);
            FileOutputStream fos = new FileOutputStream(file);
            // A quality of 100 keeps the most detail the JPEG encoder allows, at the cost of a
            // larger cache file.
            _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();



        } catch (Exception e) {

        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {


        // This runs on the UI thread; load shows the cached file if the save succeeded and the
        // row still shows this video.
        if (new File(context.getCacheDir(), video.name).exists() && video.name.equals(_imageView.getTag())) {
            // With the file now present, load takes its cached branch, setting the image and the
            // caption.
            ImageLoader.load(context,  _imageView, video , textView , tag);
        }
    }
}
