/*
 * Closes the copy-confirmation dialog it was given when that dialog's OK button is tapped.
 * ItemMenuListener's Copy branch sets this up.
 */
package com.example.newuser.stylishfont;

import android.app.AlertDialog;
import android.view.View;

class DismissCopyDialogListener implements View.OnClickListener {
    final ItemMenuListener menu;
    final AlertDialog copyDialog;

    DismissCopyDialogListener(ItemMenuListener menu, AlertDialog copyDialog) {
        this.menu = menu;
        this.copyDialog = copyDialog;
    }

    @Override
    public void onClick(View view) {
        copyDialog.dismiss();
    }
}
