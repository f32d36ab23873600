/*
 * Backs the on-screen list of stored videos. The row count and each row's video come from
 * DataBaseSystem, and ImageLoader fills in each row's thumbnail and caption. Tapping a row opens
 * that video through YouTubeIntents and records its position in GeneralVariable.videoPosition. Row
 * views are reused through a cellView holder kept in each view's tag.
 */
package com.fz.supertoyssurprises.Device;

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

import com.fz.supertoyssurprises.R;
import com.google.android.youtube.player.YouTubeIntents;

public class ListViewAdapter extends BaseAdapter {
    public Context context;
    public View x;
    public TextView cellText;
    public LayoutInflater layoutInflater;

    public ListViewAdapter(Context _context) {
        context = _context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count is re-read from the database on every call, so videos added later appear once
        // the list refreshes.
        return DataBaseSystem.videoCount(this.context);
    }

    @Override
    public Object getItem(int item) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override

    public View getView(final int position, View view, ViewGroup parent) {
        cellView myCell;
        // A new row is inflated only when there is no view to reuse. A reused view already carries
        // its holder in its tag.
        if (view == null) {
            myCell = new cellView();
            view = layoutInflater.inflate(R.layout.cell, null);
            myCell._cellView = view.findViewById(R.id.cellView);
            myCell.tv = view.findViewById(R.id.cellText);
            view.setTag(myCell);
        } else {
            myCell = (cellView) view.getTag();
        }
        // Each row opens the database for its own video, once per bind.
        final videoInfo _videoInfo = DataBaseSystem.video(this.context,position);


        // The listener is set again on every bind, so a reused row opens its current video and not
        // the one it showed before.
        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The video's name is passed as the YouTube video id.
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, _videoInfo.name, true, true));
                GeneralVariable.videoPosition = position;

            }
        });

        // _cellView is the row's ImageView. Loading clears it first if the thumbnail is not yet
        // cached.
        ImageLoader.load(this.context, myCell._cellView, _videoInfo, myCell.tv, _videoInfo.tag);

        return view;
    }

    private void colorAnimation(View view) {
        int startColor = view.getSolidColor();
        int endColor = Color.RED;
        Log.v("COLOR", String.valueOf(((TextView) view).getText()));
        ValueAnimator colorAnim = ObjectAnimator.ofInt(view, "backgroundColor", startColor, endColor);
        colorAnim.setDuration(500L);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatCount(100);
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim.start();

    }

    static class cellView {
        public TextView tv;
        public ImageView _cellView;
    }
}
