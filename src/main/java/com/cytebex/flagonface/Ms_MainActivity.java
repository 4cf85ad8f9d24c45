package com.cytebex.flagonface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Description :This is Main Activity Class. picks a photo to crop, or opens My Creation
 */
public class Ms_MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int REQ_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.fc_iv_gallery).setOnClickListener(this);
        findViewById(R.id.fc_iv_mycreation).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fc_iv_gallery) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQ_PICK);
        } else {
            startActivity(new Intent(this, Ms_MyCreationActivity.class));
        }
    }

    /**
     * A cancelled pick does nothing; a chosen photo's Uri goes on to the crop screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            startActivity(new Intent(this, Ms_CropActivity.class).setData(data.getData()));
        }
    }
}
