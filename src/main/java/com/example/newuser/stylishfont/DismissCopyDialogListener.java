package com.example.newuser.stylishfont;

import android.app.AlertDialog;
import android.view.View;

class DismissCopyDialogListener implements View.OnClickListener {
    final ItemMenuListener menu;
    final AlertDialog dialogBuilder;

    DismissCopyDialogListener(ItemMenuListener menu, AlertDialog dialogBuilder) {
        this.menu = menu;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onClick(View view) {
        dialogBuilder.dismiss();
    }
}
