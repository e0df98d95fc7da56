/*
 * Deletes one favourite once the user confirms. The text is read at the saved position for the
 * database delete before that list entry is removed, so the index still points at the right item.
 * The adapter is then notified, and the activity restarts so it reloads from the database.
 */
package com.example.newuser.stylishfont;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final ItemMenuListener menu;

    ConfirmDeleteListener(ItemMenuListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        menu.listener.activity.dataHelper.deleteQuote(menu.listener.activity.favourites.get(menu.position).toString());
        menu.listener.activity.favourites.remove(menu.position);
        menu.listener.adapter.notifyItemRemoved(menu.position);
        menu.listener.activity.finish();
        menu.listener.activity.startActivity(menu.listener.activity.getIntent());
    }
}
