/*
 * Reads the typed text on Done, trims it and refuses an empty one with a toast. Otherwise it draws
 * the text in red at 48dp on a transparent bitmap sized to the text's measured width and the
 * font's ascent-to-descent height, stores that bitmap in the static finalBitmapText and finishes
 * with RESULT_OK. Back finishes without setting a result.
 */
package com.cytebex.flagonface.Text_EditDemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cytebex.flagonface.R;

/**
 * Description :Turns the typed text into a bitmap just large enough to hold it, kept in
 * finalBitmapText for the editor, which adds it as a sticker when this finishes with RESULT_OK.
 */
public class Ms_TextActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so it outlives this screen; it keeps the last drawn text until the next Done replaces
     * it.
     */
    public static Bitmap finalBitmapText;
    private EditText et_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        et_text = findViewById(R.id.fc_et_text);
        findViewById(R.id.fc_iv_back_text).setOnClickListener(this);
        findViewById(R.id.fc_iv_done_text).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fc_iv_back_text) {
            // No setResult here, so the caller sees RESULT_CANCELED.
            finish();
            return;
        }
        // Trimmed, so text made only of spaces counts as empty.
        String text = et_text.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Please type a text", Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        // 48dp in pixels, e.g. 96px at density 2.
        paint.setTextSize(48 * getResources().getDisplayMetrics().density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Width is the text's advance rounded up; height spans the font's full ascent to descent,
        // since ascent is negative.
        finalBitmapText = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)),
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        // The baseline sits at -ascent, so the tallest glyphs start at the top edge and descenders
        // end at the bottom.
        new Canvas(finalBitmapText).drawText(text, 0, -metrics.ascent, paint);
        setResult(RESULT_OK);
        finish();
    }
}
