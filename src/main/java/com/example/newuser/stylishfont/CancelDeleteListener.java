/*
 * Does nothing for the No button of the single-item delete confirmation, and the dialog closes on
 * its own.
 */
package com.example.newuser.stylishfont;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final ItemMenuListener menu;

    CancelDeleteListener(ItemMenuListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {

    }
}
