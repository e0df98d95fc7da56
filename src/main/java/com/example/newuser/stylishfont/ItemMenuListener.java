/*
 * Handles a choice from the Copy/Share/Delete menu for the favourite at position, reaching the
 * activity and its list through the FavouriteItemListener that built it. Delete opens a yes/no
 * confirmation handled by ConfirmDeleteListener and CancelDeleteListener. Share sends the item
 * plus a fixed footer as plain text, with the app name as subject. Copy puts the same text on the
 * clipboard and shows a custom dialog that DismissCopyDialogListener closes.
 */
package com.example.newuser.stylishfont;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Window;
import android.widget.Button;

import com.prodatadoctor.CoolTextStyles.R;

class ItemMenuListener implements DialogInterface.OnClickListener {
    final FavouriteItemListener listener;
    final CharSequence[] items;
    final int position;

    ItemMenuListener(FavouriteItemListener listener, CharSequence[] items, int position) {
        this.listener = listener;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        // These == tests match because items holds the same string literals, which Java interns.
        // Renaming a label in FavouriteItemListener must be matched here, or that branch never
        // runs.
        if (items[i]== "Delete"){

            androidx.appcompat.app.AlertDialog.Builder builder= new androidx.appcompat.app.AlertDialog.Builder(listener.activity);
            builder.setMessage("Do you really want to delete?");
            builder.setPositiveButton("yes", new ConfirmDeleteListener(this));
            builder.setNegativeButton("No", new CancelDeleteListener(this));

            androidx.appcompat.app.AlertDialog alert=builder.create();

            alert.show();



        }
        if (items[i]=="Share"){

            Intent intent= new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, listener.activity.appName);
            intent.putExtra(Intent.EXTRA_TEXT, listener.activity.favourites.get(position).toString()+"\n"+"----------------"+"\n"+"http://www.fontapp.example"+"\n"+"----------------"+"\n" +" ");
            listener.activity.startActivity(intent);

        }
        if (items[i]=="Copy"){

            ClipboardManager clipboard = (ClipboardManager) listener.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Fonts",listener.activity.favourites.get(position).toString()+"\n"+"----------------"+"\n"+"http://www.fontapp.example"+"\n"+"----------------"+"\n" +" ");
            clipboard.setPrimaryClip(clip);
            // requestWindowFeature must come before show(). setContentView comes after it so the
            // custom layout replaces the content AlertDialog installs when first shown, and
            // OkButton can only be found once that layout is set.
            final AlertDialog copyDialog = new AlertDialog.Builder(listener.activity).create();
            copyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            copyDialog.show();
            copyDialog.setContentView(R.layout.copydailogbox);
            copyDialog.setCancelable(true);
            copyDialog.setTitle("");

            Button OkButton = copyDialog.findViewById(R.id.OkButton);
            OkButton.setOnClickListener(new DismissCopyDialogListener(this, copyDialog));

        }

    }


}
