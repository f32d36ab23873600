package com.fz.supertoyscollector.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
    /**
     * The cache file is named after _video.name in the app cache directory. When the file is
     * missing, downloadFile fetches it and then calls this method again to show it.
     */
    public static void load(Context _context, ImageView _imageView, videoInfo _video, TextView textView, String tag){

        try {
            // A download that ends after the row has moved on to another video leaves it alone.
            _imageView.setTag(_video.name);
            File _path = _context.getCacheDir();

            File _file = new File(_path,_video.name);

            if(!_file.exists())
            {
                // Until its own picture is cached, a recycled row shows none of the video before.
                _imageView.setImageDrawable(null);
                textView.setText("");
                new downloadFile(_context,_video,_imageView,textView,tag).execute();
            }else
            {
                String _all_path = _path.getAbsolutePath() + "/" + _video.name;
                _imageView.setImageURI(Uri.parse(_all_path));
                // The text is set only once an image is shown, never while a download is pending.
                textView.setText(tag);
            }
        }
        catch (Exception ex){ }

    }
}
