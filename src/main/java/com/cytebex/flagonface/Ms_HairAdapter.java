/*
 * Feeds an adapter view one hair image per entry, each entry being a drawable resource id. The
 * list passed in is kept by reference, so later changes to it change what getCount and getView
 * report.
 */
package com.cytebex.flagonface;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class Ms_HairAdapter extends BaseAdapter {


    private Context context;
    private ArrayList<Integer> hairls;
    public Ms_HairAdapter( Context context, ArrayList<Integer> hairls) {
        this.context=context;
        this.hairls=hairls;
    }


    @Override
    public int getCount() {
        return hairls.size();
    }

    @Override
    public Object getItem(int position) {
        return hairls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes if the list is reordered or shortened.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView ==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_hair, parent, false);
        }
        ImageView ivHair=convertView.findViewById(R.id.fc_iv_hair_list);
        // Set on every call, since a recycled row still holds the image of the position it showed
        // before.
        ivHair.setImageResource(hairls.get(position));
        return convertView;
    }
}
