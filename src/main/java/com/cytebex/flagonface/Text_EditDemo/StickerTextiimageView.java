package com.cytebex.flagonface.Text_EditDemo;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A text sticker: it shows the bitmap that the text screen drew.
 */
public class StickerTextiimageView extends DemoStickerView {

    public StickerTextiimageView(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
    }
}
