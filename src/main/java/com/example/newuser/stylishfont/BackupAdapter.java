/*
 * Binds a list of backup files to backup_files_row rows. Each row shows the file name, and its
 * Restore and Share buttons call the listener with the file's path and the option's label.
 */
package com.example.newuser.stylishfont;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prodatadoctor.CoolTextStyles.R;

import java.io.File;
import java.util.List;

/**
 * One row per backup file, with Restore and Share handed to the listener with the file's path.
 */
public class BackupAdapter extends RecyclerView.Adapter<BackupAdapter.ViewHolder> {

    public interface BackupAdapterListener {
        void onBackupOptionSelected(String backupFilePath, String option);
    }

    private final Context context;
    /**
     * The list is held as given, so changes to the caller's list show only after the adapter is
     * notified.
     */
    private final List<File> files;
    private final BackupAdapterListener listener;

    public BackupAdapter(Context context, List<File> files, BackupAdapterListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView fileName;
        final Button restore, share;

        ViewHolder(View view) {
            super(view);
            fileName = view.findViewById(R.id.fileName);
            restore = view.findViewById(R.id.restore);
            share = view.findViewById(R.id.share);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.backup_files_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The path is read at bind time and captured, so a recycled row's buttons act on the file
        // that row now shows.
        final String path = files.get(position).getPath();
        holder.fileName.setText(files.get(position).getName());
        // The option is a literal label, so the listener must compare against exactly "Restore"
        // and "Share".
        holder.restore.setOnClickListener(v -> listener.onBackupOptionSelected(path, "Restore"));
        holder.share.setOnClickListener(v -> listener.onBackupOptionSelected(path, "Share"));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
