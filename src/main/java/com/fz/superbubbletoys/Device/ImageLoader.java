package com.fz.superbubbletoys.Device;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class ImageLoader
{
    /**
     * The thumbnail is cached in the cache dir under the video's name. A cached file is shown at
     * once, together with the text.
     */
    public static void load(Context _context,ImageView target,videoInfo _videoInfo,TextView tv,String textViewText)
    {
        try {
            // A download that ends after the row has moved on to another video leaves it alone.
            target.setTag(_videoInfo.name);
            File storage=_context.getCacheDir();
            File targetFile=new File(storage, _videoInfo.name);


            if(!targetFile.exists())
            {
                // With no cached file, the image and the text are both handed to downloadFile. Any
                // exception in this method is swallowed.
                // Until its own picture is cached, a recycled row shows none of the video before.
                target.setImageDrawable(null);
                tv.setText("");
                new downloadFile( _context,_videoInfo, target,tv,textViewText).execute();
            }
            else
            {
                String address=storage.getAbsolutePath()+"/"+_videoInfo.name;
                target.setImageURI(Uri.parse(address));
                tv.setText(textViewText);
            }



        } catch (Exception ex) {
        }

    }
}
