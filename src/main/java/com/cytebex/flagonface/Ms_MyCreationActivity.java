/*
 * Lists the files in the app's save folder on external storage into the static IMAGEALLARY, sorted
 * by path in reverse order, and shows them as a grid of thumbnails. A tap stores its position in
 * the static pos and opens the full-screen viewer. The list is rebuilt from disk in every
 * onCreate, so a photo saved later appears only when this screen is created again.
 */
package com.cytebex.flagonface;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Description :Shows the photos saved in the Utility.Edit_Folder_name folder as a grid, newest
 * first. A tap sets pos and shows that photo full screen.
 */
public class Ms_MyCreationActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this screen and other classes can read it; it is cleared and refilled
     * in each onCreate, so positions refer to the latest listing.
     */
    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();
    /**
     * Index into IMAGEALLARY of the last thumbnail tapped.
     */
    public static int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        IMAGEALLARY.clear();
        // listFiles returns null when the folder doesn't exist or can't be read, hence the check
        // below; every entry found is listed, whatever its type.
        File[] files = new File(Environment.getExternalStorageDirectory(), Utility.Edit_Folder_name).listFiles();
        if (files != null) {
            for (File file : files) {
                IMAGEALLARY.add(file.getAbsolutePath());
            }
        }
        // The file names are the save times, so reverse name order is newest first.
        Collections.sort(IMAGEALLARY, Collections.<String>reverseOrder());
        // The empty notice shows only when no file was found.
        findViewById(R.id.fc_tv_empty).setVisibility(IMAGEALLARY.isEmpty() ? View.VISIBLE : View.GONE);

        GridView gv_creation = findViewById(R.id.fc_gv_creation);
        // Height of each thumbnail row: 100dp in pixels, e.g. 300px at density 3.
        final int size = (int) (100 * getResources().getDisplayMetrics().density);
        gv_creation.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return IMAGEALLARY.size();
            }

            @Override
            public Object getItem(int position) {
                return IMAGEALLARY.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is reused; only a new one gets its layout and scale type.
                ImageView thumb = (ImageView) convertView;
                if (thumb == null) {
                    thumb = new ImageView(Ms_MyCreationActivity.this);
                    thumb.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at a quarter of the width and height, a sixteenth of the pixels, e.g.
                // 4000x3000 as 1000x750; the file is decoded again each time its cell is shown,
                // and a file that can't be decoded gives null, leaving the cell blank.
                options.inSampleSize = 4;
                thumb.setImageBitmap(BitmapFactory.decodeFile(IMAGEALLARY.get(position), options));
                return thumb;
            }
        });
        gv_creation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter position is also the index into IMAGEALLARY, since getItem reads the
                // list directly.
                pos = position;
                startActivity(new Intent(Ms_MyCreationActivity.this, Ms_FullImageDisply.class));
            }
        });
    }
}
