/*
 * Feeds a list with video rows straight from the database. The count and each row are read through
 * DataBaseSystem on every call, and no list is held in memory. getView reuses row views through
 * the cellView holder and binds a tap that opens the video through YouTubeIntents and records the
 * position in GeneralVariable.videoPosition. It then passes the thumbnail and caption to
 * ImageLoader, which shows the cached file or starts a download.
 */
package com.fz.toyzbubbletoys.Device;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.toyzbubbletoys.R;
import com.google.android.youtube.player.YouTubeIntents;

public class ListViewAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater layoutInflater;
    public View x;
    public TextView cellText;



    public ListViewAdapter(Context _context) {
        context = _context;
        layoutInflater = LayoutInflater.from(context);
    }

    private void colorAnimation(View view){
        int colorFrom = view.getSolidColor();
        int colorTo   = Color.RED;
        Log.v("COLOR" ,   String.valueOf(((TextView)view).getText()));

        ValueAnimator colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor", colorFrom, colorTo);
        colorAnimation.setDuration(500);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.setRepeatCount(100);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.start();
    }


    @Override
    public int getCount() {
        // Because nothing is cached, rows inserted by an update show up after the list is
        // notified, without any list to refresh.
        return DataBaseSystem.videoCount(context);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        cellView myCell;
        // A new row inflates the layout once and stores its two views in the holder tag. A
        // recycled row reads them back instead of searching again.
        if (convertView == null) {
            myCell = new cellView();
            convertView = layoutInflater.inflate(R.layout.cell, null);
            myCell._cellView = convertView.findViewById(R.id.cellView);
            myCell.tv = convertView.findViewById(R.id.cellText);

            convertView.setTag(myCell);
        } else {
            myCell = (cellView) convertView.getTag();
        }

        // Reads the row for this position on every bind, opening and closing the database each
        // time.
        final videoInfo video = DataBaseSystem.video(context , position);

        // The listener is replaced on each bind, so a recycled row opens the video it currently
        // shows, not one it held before.
        myCell._cellView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                context.startActivity(
                        YouTubeIntents.createPlayVideoIntentWithOptions(context, video.name, true, true));

                // The tapped position is saved after the player intent is sent.
                GeneralVariable.videoPosition = position;
            }
        });
        // The caption comes from video.tag and is shown by ImageLoader only once the thumbnail is
        // cached.
        ImageLoader.load(context , myCell._cellView , video , myCell.tv , video.tag);
        return convertView;
    }



    // View Holder
    static class cellView {
        public ImageView _cellView;
        public TextView tv;
    }

}
