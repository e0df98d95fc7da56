/*
 * Shows an AlertDialog with the given title and message and a single OK button.
 */
package app.fonts;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {
    public static void showMessageDialog(Context context, String title, String message, String detail) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            // An empty handler is enough, because AlertDialog buttons close the dialog after their
            // listener runs.
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }
}
