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
            // A download that ends after the row has moved on to another video leaves it alone.
            imageView.setTag(_videoInfo.name);
            File cacheDir =  _context.getCacheDir();
            File f = new File(cacheDir, _videoInfo.name);

            if(!f.exists()){
                // Until its own picture is cached, a recycled row shows none of the video before.
                imageView.setImageDrawable(null);
                textView.setText("");
                new downloadFile(_context, _videoInfo, imageView, textView, tag).execute();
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
