package com.fz.toyzawztoys.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

public class ImageLoader {
    /**
     * Shows the cached thumbnail if present. Otherwise it starts a downloadFile, which calls load
     * again once the file is written. Any exception leaves the views unchanged.
     */
    public static void load(Context _context, ImageView imageView, videoInfo
            _videoInfo, TextView textView, String tag) {
        try {
            // A download that ends after the row has moved on to another video leaves it alone.
            imageView.setTag(_videoInfo.name);

            // Find the dir to save cached images
            File cacheDir = _context.getCacheDir();
            File file = new File(cacheDir, _videoInfo.name);
            // Rejects names that resolve outside the cache directory, such as ones containing
            // "../".
            if (!isInDir(cacheDir, file)) {
                return;
            }
            if (!file.exists()) {
                // Until its own picture is cached, a recycled row shows none of the video before.
                imageView.setImageDrawable(null);
                textView.setText("");
                new downloadFile(_context, _videoInfo, imageView, textView, tag).execute();
            } else {
                String path = cacheDir.getAbsolutePath() + "/" + _videoInfo.name;
                imageView.setImageURI(Uri.parse(path));
                // The tag text is set only together with the image.
                textView.setText(tag);
            }
        } catch (Exception ex) {

        }
    }

    private static boolean isInDir(File dir, File file) throws IOException {
        // The trailing separator stops a sibling such as ".../cache2/a" from matching ".../cache".
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }
}
