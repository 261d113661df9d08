/*
 * Shows a splash screen with the app name and a progress bar, then after a fixed pause opens
 * MainActivity and closes itself.
 */
package com.lanvadex.tina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityCheckConnect extends AppCompatActivity {
    public Intent nextIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_connect);
        TextView txt = findViewById(R.id.appName);
        ProgressBar progressBar = findViewById(R.id.progress);
        nextIntent = new Intent(ActivityCheckConnect.this, MainActivity.class);
        progressBar.setVisibility(View.VISIBLE);
        txt.setVisibility(View.VISIBLE);
        // A background thread does the waiting so the main thread stays free to draw the splash;
        // 1500 ms is the delay before moving on.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1500);
                    startActivity(nextIntent);
                    finish();
                } catch (final InterruptedException e) {
                    // On interruption the stack trace is printed and neither startActivity nor
                    // finish runs.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
