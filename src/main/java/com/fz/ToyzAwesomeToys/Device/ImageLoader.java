package com.fz.ToyzAwesomeToys.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

public class ImageLoader {
    /**
     * Images are cached in the cache directory under _videoInfo.name. If the file is missing, a
     * background download is started. If it exists, it is shown immediately. Any exception leaves
     * the views unchanged.
     */
    public static void load(Context _context, ImageView imageView, videoInfo _videoInfo, TextView textView,String tag){
        try {
            // A download that ends after the row has moved on to another video leaves it alone.
            imageView.setTag(_videoInfo.name);
            File directoryForCache = _context.getCacheDir();
            File request=new File(directoryForCache,_videoInfo.name);
            // Rejects names such as "../x" whose canonical path leaves the cache directory.
            if(!isInsideDirectory(directoryForCache,request)) {
                return;
            }
            if(!request.exists()) {
                // Until its own picture is cached, a recycled row shows none of the video before.
                imageView.setImageDrawable(null);
                textView.setText("");
                new downloadFile(_context, _videoInfo,imageView,textView,tag).execute();
            }
            else {
                String finalPath=directoryForCache.getAbsolutePath()+"/"+_videoInfo.name;
                imageView.setImageURI(Uri.parse(finalPath));
                textView.setText(tag);
            }
        }
        catch (Exception e){
        }
    }
    static boolean isInsideDirectory(File base, File file) throws IOException {
        // The trailing separator stops a sibling such as "cache2" from matching the prefix
        // "cache".
        String basePath = base.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }
}
