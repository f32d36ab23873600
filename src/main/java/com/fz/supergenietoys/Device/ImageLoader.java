package com.fz.supergenietoys.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
    /**
     * The cached file is named after the video's name. Without that file, each call starts another
     * download task, and that task calls load again once it has written the file.
     */
    public static void load(Context _context, ImageView _imageView, videoInfo _videoInfo, TextView _textView, String tag){
        try
        {
            // A download that ends after the row has moved on to another video leaves it alone.
            _imageView.setTag(_videoInfo.name);
            File cache = _context.getCacheDir();
            File file = new File(cache, _videoInfo.name);

            if ( ! file.exists()){
                // Until its own picture is cached, a recycled row shows none of the video before.
                _imageView.setImageDrawable(null);
                _textView.setText("");
                new downloadFile(_context, _videoInfo, _imageView, _textView, tag).execute();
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
