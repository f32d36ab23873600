package com.fz.supergenietoys.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
    /**
     * The cached file is named after the video's name. Without that file, each call starts another
     * download task, and that task calls load again when it finishes.
     */
    public static void load(Context _context, ImageView _imageView, videoInfo _videoInfo, TextView _textView, String tag){
        try
        {
            File cache = _context.getCacheDir();
            File file = new File(cache, _videoInfo.name);

            if ( ! file.exists()){
                downloadFile downloadFileX = new downloadFile(_context, _videoInfo, _imageView, _textView, tag);
                downloadFileX.execute();
            }
            else {
                String imageAdress = cache.getAbsolutePath() + "/" + _videoInfo.name;
                _imageView.setImageURI(Uri.parse(imageAdress));
                _textView.setText(tag);
            }
        }
        catch ( Exception x ){}
    }
}
