/*
 * Opens a Copy/Share/Delete menu when a favourite row is tapped, handing the labels and the tapped
 * position to ItemMenuListener; long presses do nothing. The activity and adapter stored here are
 * how the menu actions reach the list and refresh the view.
 */
package com.example.newuser.stylishfont;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listeners.RecyclerItemClickListener;

class FavouriteItemListener implements RecyclerItemClickListener.OnItemClickListener {
    final Fav_list activity;
    final RecyclerView.Adapter adapter;

    FavouriteItemListener(Fav_list activity, RecyclerView.Adapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        CharSequence[] items = {"Copy", "Share", "Delete"};
        androidx.appcompat.app.AlertDialog.Builder mBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        mBuilder.setItems(items, new ItemMenuListener(this, items, position));
        mBuilder.show();
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }
}
