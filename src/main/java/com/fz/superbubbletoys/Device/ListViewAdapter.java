/*
 * Binds the stored video list to a ListView: the row count and each row's video are read from the
 * database on every call, with no in-memory copy, so the list reflects the tables as they are when
 * it asks. Rows reuse inflated views through a holder kept in the view tag; each bind loads the
 * thumbnail and caption and sets a click that opens the video in the YouTube player.
 */
package com.fz.superbubbletoys.Device;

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

import com.fz.superbubbletoys.R;
import com.google.android.youtube.player.YouTubeIntents;

public class ListViewAdapter extends BaseAdapter
{

	@SuppressWarnings("unused")
	public View x;
	public Context context;
	public LayoutInflater layoutInflater;
	public TextView cellText;
	
	public ListViewAdapter(Context _context) {
		this.context=_context;
		layoutInflater=LayoutInflater.from(context);
	}
	static class cellView {
		public ImageView _cellView;
		public TextView tv;
	}

	/**
	 * The view must be a TextView or the log line throws; the color swings to red and back every
	 * 500 ms, with 100 repeats after the first run, about 50.5 seconds in total.
	 */
	private void colorAnimation(View view)
	{
		int colorFrom = view.getSolidColor();
		int colorTo = Color.RED;
		Log.v("COLOR",String.valueOf(((TextView) view).getText()));
		ValueAnimator colorAnimation = ObjectAnimator.ofInt(view, "backgroundColor", colorFrom, colorTo);
		colorAnimation.setDuration(500); // milliseconds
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
		cellView myCell;
		if(convertView==null)
		{
			myCell=new cellView();
			convertView = layoutInflater.inflate(R.layout.cell, null);
			myCell._cellView=convertView.findViewById(R.id.cellView);
			myCell.tv = convertView.findViewById(R.id.cellText);
			
			convertView.setTag(myCell);
		}
		else
		{
			myCell = (cellView) convertView.getTag();
		}

		final videoInfo _videoInfo=DataBaseSystem.video(context,position);
		// A new listener is set on each bind, so a recycled row opens the video it now shows.
		myCell._cellView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
				context.startActivity(YouTubeIntents.createPlayVideoIntentWithOptions(context, _videoInfo.name, true, true));
				GeneralVariable.videoPosition=position;
			}
		});

		ImageLoader.load(context,myCell._cellView, _videoInfo, myCell.tv, _videoInfo.tag);
		return convertView;
	}

}
