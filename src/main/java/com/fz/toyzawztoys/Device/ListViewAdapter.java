/*
 * Feeds a list of videos straight from the database: each count and each row is fetched afresh
 * through DataBaseSystem rather than kept in memory. getView reuses row views through a holder
 * stored in the view's tag, hands the thumbnail and caption to ImageLoader, and opens the video in
 * the YouTube app on a tap.
 */
package com.fz.toyzawztoys.Device;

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

import com.fz.toyzawztoys.R;
import com.google.android.youtube.player.YouTubeIntents;

/**
 * ListViewAdapter builds the listView cell content
 */

public class ListViewAdapter extends BaseAdapter {

    public LayoutInflater layoutInflater;
    public Context context;
    public View x;
    public TextView cellText;

    public ListViewAdapter(Context _context) {
        context = _context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list's length is the current row count in the database, so rows added by an update
        // show up when the list is refreshed.
        return DataBaseSystem.videoCount(context);
    }

    @Override
    public Object getItem(int position) {
        // No item objects are kept; getView reads each row by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        cellView myCell;
        // A new row is inflated only when there is no recycled view; otherwise the holder saved in
        // its tag gives the two child views without another lookup.
        if (convertView == null) {
            myCell = new cellView();
            convertView = layoutInflater.inflate(R.layout.cell, null);
            myCell._cellView = convertView.findViewById(R.id.cellView);
            myCell.tv = convertView.findViewById(R.id.cellText);

            convertView.setTag(myCell);

        } else {
            myCell = (cellView) convertView.getTag();
        }
        // Read once per bind; final so the click handler plays the video this row showed when it
        // was bound.
        final videoInfo _videoInfo = DataBaseSystem.video(context, position);
        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the name as the video id, with full screen on and finish-on-end on.
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, _videoInfo.name, true, true));
                GeneralVariable.videoPosition = position;

            }
        });


        // ImageLoader tags the image view with this video's name, so a download for an earlier
        // video is not shown in a recycled row.
        ImageLoader.load(context, myCell._cellView, _videoInfo, myCell.tv, _videoInfo.tag);


        return convertView;
    }


    // view holder pattern
    static class cellView {
        public ImageView _cellView;
        public TextView tv;

    }

    private void colorAnimation(View view) {
        int color_from = view.getSolidColor();
        int color_to = Color.RED;

        Log.v("COLOR", String.valueOf(((TextView) view).getText()));
        ValueAnimator backgroundColorAnimator = ObjectAnimator.ofInt(view, "backgroundColor", color_from, color_to);
        backgroundColorAnimator.setDuration(500);
        backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
        backgroundColorAnimator.setRepeatCount(100);
        backgroundColorAnimator.setRepeatMode(ValueAnimator.REVERSE);
        backgroundColorAnimator.start();

    }


}
