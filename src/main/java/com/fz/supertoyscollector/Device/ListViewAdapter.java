/*
 * Supplies the rows of the video list straight from the database. The count and each row's video
 * are read through DataBaseSystem on every call, so rows added to the table appear once the list
 * is redrawn. Each row keeps its child views in a cached holder, shows its thumbnail and label
 * through ImageLoader, and opens the video in the YouTube player when tapped.
 */
package com.fz.supertoyscollector.Device;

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

import com.fz.supertoyscollector.R;
import com.google.android.youtube.player.YouTubeIntents;

public class ListViewAdapter extends BaseAdapter {

    public TextView cellText;
    public LayoutInflater layoutInflater;
    public Context context;
    public View x;

    public ListViewAdapter(Context _context) {
        context = _context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Animates the view's background from its solid color to red over 500 ms, then reverses and
     * repeats 100 times. The cast to TextView means the view passed in must be a TextView.
     */
    private void colorAnimation(View _view){
        int colorFrom =_view.getSolidColor();
        int colorTo = Color.RED;
        Log.v("COLOR",String.valueOf(((TextView) _view).getText()));
        ValueAnimator colorAnimation = ObjectAnimator.ofInt(_view, "backgroundColor", colorFrom, colorTo);
        colorAnimation.setDuration(500); // milliseconds
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.setRepeatCount(100);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.start();
    }

    @Override
    public int getCount() {
        return DataBaseSystem.videoCount(context) ;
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
    public View getView(final int position, View convertView, ViewGroup parent){
        cellView myCell;
        // Inflates the cell layout only when no recycled view is offered. The two child views are
        // stored in the tag, so reused rows skip findViewById.
        if (convertView == null){
            myCell = new cellView();
            convertView = layoutInflater.inflate(R.layout.cell,null);
            myCell._cellView = convertView.findViewById(R.id.cellView);
            myCell.tv = convertView.findViewById(R.id.cellText);
            convertView.setTag(myCell);
        } else{
            myCell = (cellView) convertView.getTag();
        }
        final videoInfo _videoInfo = DataBaseSystem.video(context,position);
        // The listener is set again on every bind so that a recycled row opens the video now
        // shown, not the one it showed before.
        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two true arguments ask for fullscreen playback and for the player to finish
                // when the video ends.
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, _videoInfo.name, true,true ));
                GeneralVariable.videoPosition = position ;
            }
        });
        ImageLoader.load(context,myCell._cellView,_videoInfo,myCell.tv,_videoInfo.tag);
        return convertView;
    }

    static class cellView {
        public ImageView _cellView;
        public TextView tv;
    }
}
