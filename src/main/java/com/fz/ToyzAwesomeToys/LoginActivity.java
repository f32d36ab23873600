/*
 * Full-screen splash screen that, 2.5 seconds after each resume, goes to MainActivity (starting
 * the ad first) when online, or to WifiActivity when offline. Tapping the privacy policy link
 * cancels that forward and opens the policy in a browser, or WifiActivity when offline. The
 * forwardAfterDelay flag ties the steps together: onResume sets it, the tap clears it, and onStop
 * removes the pending forward and finishes the screen only if the flag is still set.
 */
package com.fz.ToyzAwesomeToys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fz.ToyzAwesomeToys.Advertisement.Admob;
import com.fz.ToyzAwesomeToys.Device.HardWare;

public class LoginActivity extends AppCompatActivity {
    public Context context;
    public TextView PrivacyPolicyTextView;
    public boolean forwardAfterDelay;
    /** Holds the pending forward, which onStop removes; onResume posts a new one. */
    public Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs start-up initialisation on every resume, including returns from the policy page.
        com.fz.ToyzAwesomeToys.Device.System.initialization(this);
        forwardAfterDelay=true;
        PrivacyPolicyTextView=findViewById(R.id.loginPrivacyPolicyTextView);
        PrivacyPolicyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {forwardAfterDelay=false;
                if (HardWare.isDeviceConnectedToInternet(context)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://toyapp.example/privacypolicy.html"));
                    startActivity(browserIntent);
                }
                else{
                    Intent i = new Intent(context, WifiActivity.class);
                    startActivity(i);
                }
            }
        });
        // Set before any tap or the delayed forward can run, since both read it.
        context=this;
        // A fresh handler on each resume; onStop clears the pending forward posted to this one.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(forwardAfterDelay) {
                    if (HardWare.isDeviceConnectedToInternet(context)) {
                        Admob.init(context);
                        Intent i = new Intent(context, MainActivity.class);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(context, WifiActivity.class);
                        startActivity(i);
                    }
                }
            }
        }, 2500);
    }
    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
        // After a normal forward the screen finishes, so Back does not return to it. After a
        // policy tap it stays, and the next onResume sets up the forward again.
        if(forwardAfterDelay) {
            finish();
        }
    }
}
