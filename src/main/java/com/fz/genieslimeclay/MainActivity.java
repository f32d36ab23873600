package com.fz.genieslimeclay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.fz.genieslimeclay.Device.GeneralVariable;
import com.fz.genieslimeclay.Device.ListViewAdapter;

/**
 * The app's start: initialises the app, then lists its videos.
 */
public class MainActivity extends AppCompatActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.fz.genieslimeclay.Device.System.initialization(this);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        GeneralVariable.listViewAdapter = new ListViewAdapter(this);
        listView.setAdapter(GeneralVariable.listViewAdapter);
    }

    /**
     * Each time the list comes back on screen, after a video for one, it returns to the last
     * tapped row.
     */
    @Override
    public void onResume() {
        super.onResume();
        listView.setSelection(GeneralVariable.videoPosition);
    }
}
