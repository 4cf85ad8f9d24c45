/*
 * A StickerView whose image shows a drawable resource, set through setImageResource after
 * construction.
 */
package com.cytebex.flagonface.stickerview;

import android.content.Context;

/**
 * A sticker that shows a drawable resource.
 */
public class StickerImageView extends StickerView {

    public StickerImageView(Context context, OnTouchSticker onTouchSticker) {
        super(context, onTouchSticker);
    }

    public void setImageResource(int resId) {
        image.setImageResource(resId);
    }
}
