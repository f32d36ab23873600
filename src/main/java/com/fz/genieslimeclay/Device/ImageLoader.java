package com.fz.genieslimeclay.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
    /**
     * The cache file is named after the video's name field. If the file exists, the image and text
     * are shown at once; otherwise an async download gets the views to fill. Exceptions are caught
     * here, so one failing cell does not abort getView.
     */
    public static void load(Context _context, ImageView imageView, videoInfo _videoInfo, TextView textView, String tag) {
        try {
            // A download that ends after the row has moved on to another video leaves it alone.
            imageView.setTag(_videoInfo.name);
            File cacheDir = _context.getCacheDir();
            File f = new File(cacheDir, _videoInfo.name);
            if (!f.exists()) {
                // Until its own picture is cached, a recycled row shows none of the video before.
                imageView.setImageDrawable(null);
                textView.setText("");
                new downloadFile(_context, _videoInfo, imageView, textView, tag).execute();
            } else {
                String file_path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(file_path));
                textView.setText(tag);
            }
        } catch (Exception ex) {

        }
    }

}
