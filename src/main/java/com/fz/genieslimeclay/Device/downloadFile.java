/*
 * Downloads one video's thumbnail from its path off the UI thread, decodes it at half size, crops
 * small images and saves the result as a JPEG in the cache directory, named by the video's name.
 * Any exception is caught and leaves no new file. On the UI thread, onPostExecute asks
 * ImageLoader.load to show the row again only if that file exists and the image view's tag still
 * equals the video's name, so a view recycled for another video is left alone.
 */
package com.fz.genieslimeclay.Device;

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
    public Bitmap _bitmap;
    public ImageView _imageView;
    public videoInfo video;
    public Context context;
    public TextView textView;
    public String tag;

    public downloadFile(Context _context, videoInfo _videoInfo,ImageView imageView,TextView _textView,String _tag) {
        context = _context;
        video = _videoInfo;
        _imageView = imageView;
        textView = _textView;
        tag = _tag;
    }
    @Override
    protected Void doInBackground(Void... params) {
        try {
            URL fileUrl = new URL(video.path);
            HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setDoInput(true);
            // 30000 ms is 30 seconds, for both the connect and the read timeouts.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.connect();
            final InputStream pureFileFromServer = conn.getInputStream();
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inScaled = true;
            // Each dimension is halved on decode: 1280x720 comes out 640x360, and 480x360 comes
            // out 240x180.
            options.inSampleSize = 2;
            Bitmap tmp = BitmapFactory.decodeStream(pureFileFromServer, null, options);
            pureFileFromServer.close();
            conn.disconnect();
            // small thumbnails get 30 px cut from top and bottom
            if(tmp.getWidth() < 600){
                // The width tested is the decoded one, so 240x180 becomes 240x120, starting 30
                // rows down. A decoded height of 60 or less makes createBitmap throw, which the
                // catch absorbs.
                _bitmap = Bitmap.createBitmap(tmp,0,30,tmp.getWidth(),tmp.getHeight()-60);
            }else {
                _bitmap = Bitmap.createBitmap(tmp);
            }
            ////////////////debug
            Log.v("image tag xxxxx -> ",video.tag);
            Log.v("image width xxxxx -> ",String.valueOf(_bitmap.getWidth()));
            Log.v("image hight xxxxx -> ",String.valueOf(_bitmap.getHeight()));

            File _path = context.getCacheDir();
            // A file already cached under this name is overwritten, since the stream truncates it.
            File _file = new File(_path,video.name);
            FileOutputStream _fileOutputStream = new FileOutputStream(_file);
            _bitmap.compress(Bitmap.CompressFormat.JPEG,100,_fileOutputStream);
            _fileOutputStream.flush();
            _fileOutputStream.close();

        }catch (Exception ex){}
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread. If no file was written, nothing is retried until the row is bound again.
        if (new File(context.getCacheDir(), video.name).exists() && video.name.equals(_imageView.getTag())) {
            ImageLoader.load(context,_imageView,video,textView,tag);
        }
    }
}
