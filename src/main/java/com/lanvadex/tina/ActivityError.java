/*
 * Error screen with a retry button. Retry swaps the error layout for a loading layout, waits 1.5
 * seconds on a background thread, then opens MainActivity and closes itself. Back asks for
 * confirmation in a yes/no dialog before finishing.
 */
package com.lanvadex.tina;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityError extends AppCompatActivity {

    public ConstraintLayout errorParent;
    public ConstraintLayout loadingLayout;

    public Button retryButton;

    public Thread retryThread;

    public Intent mainIntent;

    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityError.this);
        builder.setView(R.layout.alert_dialog);
        final AlertDialog dialog = builder.create();
        dialog.show();

        // The buttons are looked up after show(), once the dialog's content view from alert_dialog
        // exists. 'No' only dismisses the dialog.
        Button yesButton = dialog.findViewById(R.id.btnYes);
        Button noButton = dialog.findViewById(R.id.btnNo);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                finish();

            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        errorParent     = findViewById(R.id.parentError);
        loadingLayout   = findViewById(R.id.activityError);

        retryButton     = findViewById(R.id.btnConnectError);


        mainIntent = new Intent(ActivityError.this,MainActivity.class);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                errorParent.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);

                // The wait runs off the main thread so the loading layout keeps drawing;
                // startActivity and finish are then called from that thread. An interrupt during
                // the sleep skips both and leaves the loading layout up.
                retryThread = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            Thread.sleep(1500);

                            startActivity(mainIntent);
                            finish();

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                retryThread.start();

            }
        });
    }
}
