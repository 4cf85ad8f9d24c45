/*
 * Shows one saved image full screen, reading the URI string at index Ms_MyCreationActivity.pos
 * from that class's shared IMAGEALLARY list, so that index must be set before this screen opens.
 */
package com.cytebex.flagonface;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class Ms_FullImageDisply extends AppCompatActivity {

    private ImageView Iv_full_img;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_disply);

        Iv_full_img = findViewById(R.id.fc_Iv_full_img);
        back = findViewById(R.id.fc_Iv_back_imglist);
        // Uri.parse accepts the stored string as is; an index outside the list throws here, before
        // anything is shown.
        Iv_full_img.setImageURI(Uri.parse(Ms_MyCreationActivity.IMAGEALLARY.get(Ms_MyCreationActivity.pos)));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
