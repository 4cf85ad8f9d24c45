package com.cytebex.flagonface;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Description :Asks whether to leave. Yes closes the app, no opens the splash screen again.
 */
public class Ms_ExitActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.fc_bt_yes).setOnClickListener(this);
        findViewById(R.id.fc_bt_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This screen is the only one in its task, so finishing it closes the app.
        if (v.getId() == R.id.fc_bt_no) {
            startActivity(new Intent(this, Ms_SplashhActivity.class));
        }
        finish();
    }
}
