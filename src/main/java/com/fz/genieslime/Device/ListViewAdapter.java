/*
 * BaseAdapter for the video list that keeps no list of its own. The row count and each row's data
 * are read from the database through DataBaseSystem whenever the list asks. Rows are recycled
 * through a holder stored in the view's tag. Each bind passes the picture and label to ImageLoader
 * and sets a click handler that opens the YouTube player for that row and records its position in
 * GeneralVariable.
 */
package com.fz.genieslime.Device;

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

import com.fz.genieslime.R;
import com.google.android.youtube.player.YouTubeIntents;

public class ListViewAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater layoutInflater;
    public TextView cellText;
    public View x;

    public ListViewAdapter(Context _context) {
        context = _context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Read live from the database, so rows added later appear after notifyDataSetChanged with
        // no adapter state to refresh.
        return DataBaseSystem.videoCount(context);
    }

    @Override
    public Object getItem(int position) {
        // Row data is fetched by position inside getView instead of through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        cellView myCell = null;
        // findViewById runs only when a row is first inflated; a recycled row gets its views back
        // from the holder in its tag.
        if(convertView == null){
            myCell = new cellView();
            convertView = layoutInflater.inflate(R.layout.cell, null);
            myCell._cellView = convertView.findViewById(R.id.cellView);
            myCell.tv = convertView.findViewById(R.id.cellText);
            convertView.setTag(myCell);
        }
        else{
            myCell = (cellView)convertView.getTag();
        }
        // Declared final so the click listener captures this row's video; the listener is replaced
        // on each bind, so a recycled row opens its current video.
        final videoInfo _videoInfo = DataBaseSystem.video(context, position);
        myCell._cellView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's name is passed as the video ID, with fullscreen and finish-on-end both
                // true; the position is recorded after the activity is started.
                context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, _videoInfo.name, true, true));
                GeneralVariable.videoPosition = position;
            }
        });

        // The row's tag becomes the caption, which ImageLoader shows only once the picture is
        // cached.
        ImageLoader.load(context, myCell._cellView, _videoInfo, myCell.tv, _videoInfo.tag);
        return convertView;
    }

    static class cellView{
        public ImageView _cellView;
        public TextView tv;
    }

    /**
     * Cycles the view's background between its solid color and red, 500 ms each way, repeating 100
     * times in reverse mode; the log line casts the view to TextView.
     */
    private void colorAnimation(View view){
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

}
