package com.fz.genieslime.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
    /**
     * Uses the video name as the cache file name. A cached file is shown directly; otherwise
     * downloadFile fetches it. Any exception is swallowed, leaving the views unchanged.
     */
    public static void load(Context _context, ImageView imageView, videoInfo _videoInfo, TextView textView, String tag) {
        try{
            File cacheDir =  _context.getCacheDir();
            File f = new File(cacheDir, _videoInfo.name);

            if(!f.exists()){
                downloadFile downloadFileX = new downloadFile(_context, _videoInfo, imageView, textView, tag);
                downloadFileX.execute();
            }
            else{
                String absolutePath = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(absolutePath));
                textView.setText(tag);
            }
        }
        catch(Exception ex){

        }
    }
}
