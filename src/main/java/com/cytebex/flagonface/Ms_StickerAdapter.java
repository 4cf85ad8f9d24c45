package com.cytebex.flagonface;

import android.content.Context;

import java.util.ArrayList;

/**
 * Adapter of the beard strip: drawable resource ids, shown as the hair strip shows them.
 */
public class Ms_StickerAdapter extends Ms_HairAdapter {
    public Ms_StickerAdapter(Context context, ArrayList<Integer> stikerls) {
        super(context, stikerls);
    }
}
