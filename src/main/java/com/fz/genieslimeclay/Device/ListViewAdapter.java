/*
 * Feeds a list view straight from the video table: the row count and each row's video are read
 * from the database every time the list asks, with no in-memory copy. Each row's image is filled
 * through ImageLoader, and tapping it opens the video through YouTubeIntents and records the
 * tapped position in GeneralVariable.
 */
package com.fz.genieslimeclay.Device;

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

import com.fz.genieslimeclay.R;
import com.google.android.youtube.player.YouTubeIntents;

public class ListViewAdapter extends BaseAdapter {

    public LayoutInflater layoutInflater;
    public Context context;
    public TextView cellText;
    public View x;


    public ListViewAdapter(Context _context) {
        this.context = _context;
        this.layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Reads the count from the database on every call, so rows added to the table show up once
        // the list asks again.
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
        // Recycled views keep their holder in the tag, so findViewById runs only when a row view
        // is first inflated.
        if (convertView == null) {
            myCell = new cellView();
            convertView = layoutInflater.inflate(R.layout.cell, null);
            myCell._cellView = convertView.findViewById(R.id.cellView);
            myCell.tv = convertView.findViewById(R.id.cellText);
            convertView.setTag(myCell);

        } else {
            myCell = (cellView) convertView.getTag();
        }
        // Position maps to the ID-descending order used by DataBase.getValueFromVideoTable, so
        // position 0 is the highest ID.
        final videoInfo _videoInfo = DataBaseSystem.video(this.context, position);
        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored name is passed as the video ID; the two flags ask for full screen and
                // for the player to finish when the video ends.
                context.startActivity(
                        YouTubeIntents.createPlayVideoIntentWithOptions(context, _videoInfo.name, true, true));
                GeneralVariable.videoPosition = position;
            }

        });

        ImageLoader.load(context, myCell._cellView, _videoInfo, myCell.tv, _videoInfo.tag);
        return convertView;
    }


    /**
     * Fades the view's background to red and back every 500 ms for 100 repeats; the log line casts
     * to TextView, so the view must be one.
     */
    private void colorAnimation(View x) {
        int colorFrom = x.getSolidColor();
        int colorTo = Color.RED;
        Log.v("COLOR", String.valueOf(((TextView) x).getText()));
        ValueAnimator colorAnimation = ObjectAnimator.ofInt(x, "backgroundColor", colorFrom, colorTo);
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.setRepeatCount(100);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.start();
    }

    static class cellView {
        public TextView tv;
        public ImageView _cellView;
    }

}
