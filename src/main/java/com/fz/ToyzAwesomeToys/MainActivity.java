package com.fz.ToyzAwesomeToys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.fz.ToyzAwesomeToys.Advertisement.Admob;
import com.fz.ToyzAwesomeToys.Device.GeneralVariable;
import com.fz.ToyzAwesomeToys.Device.ListViewAdapter;

/**
 * The list of videos, opened by LoginActivity once the app is initialised.
 */
public class MainActivity extends AppCompatActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);
        GeneralVariable.listViewAdapter = new ListViewAdapter(this);
        listView.setAdapter(GeneralVariable.listViewAdapter);
    }

    /**
     * Each time the list comes back on screen, after a video for one, it returns to the last
     * tapped row and counts towards the next interstitial.
     */
    @Override
    public void onResume() {
        super.onResume();
        listView.setSelection(GeneralVariable.videoPosition);
        Admob.Show();
    }
}
