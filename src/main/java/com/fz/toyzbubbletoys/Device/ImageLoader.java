package com.fz.toyzbubbletoys.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader {

    /**
     * The cached thumbnail file is named after video.name. On a cache miss the text is set only
     * after downloadFile finishes and calls this again.
     */
    public static void load(Context context , ImageView imageView, videoInfo _videoInfo , TextView textView , String tag){
        try {
            // A download that ends after the row has moved on to another video leaves it alone.
            imageView.setTag(_videoInfo.name);
            // path of directory
            File f = context.getCacheDir();

            // get photo from dir
            File file = new File(f, _videoInfo.name);
            if(!file.exists()){

                // Until its own picture is cached, a recycled row shows none of the video before.
                imageView.setImageDrawable(null);
                textView.setText("");
                new downloadFile(context, _videoInfo , imageView , textView , tag).execute();

            }else {

                // This builds the same path as new File(f, _videoInfo.name).
                String path = f.getAbsolutePath()+"/"+_videoInfo.name;

                imageView.setImageURI(Uri.parse(path));

                // set tag
                textView.setText(tag);
            }


        } catch (Exception e) {

        }
    }
}
