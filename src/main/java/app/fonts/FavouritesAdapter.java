/*
 * Binds a list of saved text strings to card rows in a RecyclerView, each row with copy, share,
 * delete and edit icons. The adapter keeps the caller's list itself, so a delete here removes the
 * entry from that same list. Each ViewHolder routes all four icon clicks through one onClick that
 * branches on the clicked view's id and reads the row's text by its current adapter position.
 * Delete also removes matching rows from FavouritesDatabase and updates static views on Fav_list,
 * so that screen must be set up first.
 */
package app.fonts;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newuser.stylishfont.EditActivity;
import com.example.newuser.stylishfont.Fav_list;
import com.prodatadoctor.CoolTextStyles.R;

import java.util.ArrayList;

public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.ViewHolder> {
    /**
     * Replaced with a new helper on each confirmed delete.
     */
    FavouritesDatabase database;
    /**
     * Holds the latest delete confirmation so that its No button can dismiss it.
     */
    androidx.appcompat.app.AlertDialog dialog;
    Context context;
    private ArrayList<String> items;
    String shareSubject = "Cool Text Styles and Stylish Fonts characters maker";

    /**
     * Non-static, so its handlers can reach the adapter's context, items and dialog.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView copyButton;
        public CardView cardView;
        ImageView deleteButton;
        ImageView editButton;
        ImageView shareButton;
        public TextView titleView;

        public ViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_fav);
            this.cardView = (CardView) view.findViewById(R.id.card_view);
            this.copyButton = (ImageView) view.findViewById(R.id.CopyButton1);
            this.shareButton = (ImageView) view.findViewById(R.id.ShareButton1);
            this.deleteButton = (ImageView) view.findViewById(R.id.DeleteButton1);
            this.editButton = (ImageView) view.findViewById(R.id.EditButton1);
            // All four icons share this holder as listener, and onClick tells them apart by view
            // id.
            this.copyButton.setOnClickListener(this);
            this.shareButton.setOnClickListener(this);
            this.deleteButton.setOnClickListener(this);
            this.editButton.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            int id = view.getId();
            String logPrefix = "J.doe ";
            // Copy puts the row's text on the clipboard as a plain-text clip, then shows a
            // title-less custom dialog.
            if (id == R.id.CopyButton1) {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Jokes", items.get(getAdapterPosition())));
                final AlertDialog copyDialog = new AlertDialog.Builder(context).create();
                // Requested before the dialog is shown.
                copyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                copyDialog.show();
                // The layout is set after show(), and the OkButton lookup below finds its view
                // only once this layout is in place.
                copyDialog.setContentView(R.layout.copydailogbox);
                copyDialog.setCancelable(true);
                copyDialog.setTitle("");
                ((Button) copyDialog.findViewById(R.id.OkButton)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View button) {
                        copyDialog.dismiss();
                    }
                });
                Log.e("Sam", logPrefix + "copy");
            } else {
                if (id == R.id.DeleteButton1) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                    builder.setMessage("Are you sure, You want to delete?");
                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // deleteQuote matches by text, so every database row with this text is
                            // removed, while only this one list entry is removed.
                            database = new FavouritesDatabase(context);
                            database.deleteQuote(items.get(getAdapterPosition()));
                            // No notify has run yet, so getAdapterPosition still returns this
                            // row's index here and in the notifyItemRemoved call below.
                            items.remove(getAdapterPosition());
                            // An empty list shows the placeholder layout and the grey delete icon.
                            if (items.size() == 0) {
                                Fav_list.deleteButton.setBackgroundResource(R.drawable.delete_gray);
                                Fav_list.noJokesLayout.setVisibility(View.VISIBLE);
                            } else {
                                Fav_list.deleteButton.setBackgroundResource(R.drawable.delete);
                                Fav_list.noJokesLayout.setVisibility(View.GONE);
                            }
                            FavouritesAdapter.this.notifyItemRemoved(getAdapterPosition());
                            FavouritesAdapter.this.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog = builder.create();
                    dialog.show();
                    Log.e("Sam", logPrefix + "Delete");
                    // The delete branch ends here; edit and share below run only for their own
                    // ids, and any other id does nothing.
                    return;
                }
                if (id == R.id.EditButton1) {
                    // EditActivity receives the row's text under the extra key textViewText.
                    String text = items.get(getAdapterPosition());
                    Intent intent = new Intent(context, EditActivity.class);
                    intent.putExtra("textViewText", text);
                    context.startActivity(intent);
                } else if (id == R.id.ShareButton1) {
                    // Sends the text as plain text with shareSubject as the subject; startActivity
                    // is called directly, without a chooser.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareText = items.get(getAdapterPosition());
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    context.startActivity(shareIntent);
                    Log.e("Sam", logPrefix + "share");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Sized from the shared list, so the count changes as soon as an entry is removed.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.titleView.setText(this.items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing false leaves attaching the inflated row to RecyclerView itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_row, viewGroup, false));
    }

    public FavouritesAdapter(ArrayList<String> items, Context context) {
        this.context = context;
        this.items = items;
    }
}
