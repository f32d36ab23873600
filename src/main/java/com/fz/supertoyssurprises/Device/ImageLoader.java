package com.fz.supertoyssurprises.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {
    /**
     * Shows the cached thumbnail if present. Otherwise it starts a download that calls load again
     * once the file is written. Any exception is swallowed.
     */
    public static void load(Context _context, ImageView imageView, videoInfo _videoInfo, TextView textView, String tag) {
        try {
            // A download that ends after the row has moved on to another video leaves it alone.
            imageView.setTag(_videoInfo.name);
            File cacheDir = _context.getCacheDir();
            File file = new File(cacheDir, _videoInfo.name);

            if (file.exists() != true) {
                // Until its own picture is cached, a recycled row shows none of the video before.
                imageView.setImageDrawable(null);
                textView.setText("");
                new downloadFile(_context, _videoInfo, imageView, textView, tag).execute();
            } else {
                // Builds the same path as file above.
                String path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(path));
                textView.setText(tag);
            }
        } catch (Exception ex) {

        }

    }
}
