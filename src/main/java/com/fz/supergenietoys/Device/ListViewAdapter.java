/*
 * Supplies list rows straight from the database: the row count and each row's video are read
 * through DataBaseSystem on every call, with no copy kept in memory. Each row's holder keeps its
 * image and text views, and ImageLoader fills them. A tap opens the video in the player and
 * records its position.
 */
package com.fz.supergenietoys.Device;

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

import com.fz.supergenietoys.R;
import com.google.android.youtube.player.YouTubeIntents;

public class ListViewAdapter extends BaseAdapter {

    public LayoutInflater layoutInflater;
    public Context context;
    public View x;
    public TextView cellText;

    public ListViewAdapter(Context _context){
        context = _context;
        layoutInflater = LayoutInflater.from(context);
    }

    private void colorAnimation(View view) {
        int colorFrom = view.getSolidColor();
        int colorTo = Color.RED;
        Log.v("COLOR", String.valueOf(((TextView)view).getText()));
        ValueAnimator colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor", colorFrom, colorTo);
        colorAnimation.setDuration(500);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.setRepeatCount(100);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.start();
    }

    @Override
    public int getCount() {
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
        // The holder is stored on the row's tag, while ImageLoader puts the video name on the
        // ImageView's own tag, so the two tags never collide.
        final cellView myCell;
        if (convertView == null){
            myCell = new cellView();

            convertView = layoutInflater.inflate(R.layout.cell, null);
            myCell._cellView = convertView.findViewById(R.id.cellView);
            myCell.tv = convertView.findViewById(R.id.cellText);

            convertView.setTag(myCell);
        }
        else {
            myCell = (cellView) convertView.getTag();
        }
        // The video is read again on every bind, so a recycled row gets this position's data.
        final videoInfo _videoInfo = DataBaseSystem.video(context,position);

        // A new listener is set on every bind, so a recycled row opens its current video and not
        // the one it showed before. The name goes to the player as the video id, shown full screen
        // and closed when playback ends.
        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, _videoInfo.name, true, true));
                GeneralVariable.videoPosition = position;
            }
        });

        ImageLoader.load(context, myCell._cellView, _videoInfo, myCell.tv, _videoInfo.tag);

        return convertView;
    }

    static class cellView{
        public ImageView _cellView;
        public TextView tv;
    }
}
