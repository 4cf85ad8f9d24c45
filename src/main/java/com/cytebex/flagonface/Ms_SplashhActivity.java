/*
 * Shows a start screen whose only control, fc_iv_start, opens Ms_MainActivity on each tap without
 * finishing this activity, so back from the main screen returns here. Pressing back on this screen
 * instead opens Ms_ExitActivity in a cleared task, and every resume posts the runnable on the
 * handler to run later.
 */
package com.cytebex.flagonface;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Description :This is Activity Class contain App Custom Splash Image.
 */
public class Ms_SplashhActivity extends AppCompatActivity {

    private static final String TAG = "SplaceActivity";
    public static ArrayList<String> listName = new ArrayList<>();
    public static ArrayList<String> listIcon = new ArrayList<>();
    public static ArrayList<String> listUrl = new ArrayList<>();
    private GridView app_list;

    private RelativeLayout
            iv_start;

    private BroadcastReceiver mRegistrationBroadcastReceiver;

    private long diffMills=0;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splaec);


        iv_start = findViewById(R.id.fc_iv_start);

        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Ms_SplashhActivity.this, Ms_MainActivity.class));


            }
        });


    }


    private int totalHours = 0;

    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, Ms_ExitActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task so the exit screen is the only
        // one left, and finish ends this activity as well.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The runnable is posted 4000 ms later on every resume, so each return to this screen
        // schedules one more run.
        handler.postDelayed(runnable,4000);
    }
}
