/*
 * Shows a list of file paths as rows, each with the path's last name segment and an icon chosen by
 * its extension.
 */
package app.fonts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prodatadoctor.CoolTextStyles.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileExplorerAdapter extends ArrayAdapter<String> {
    private Activity activity;
    private List<String> fileList;

    public FileExplorerAdapter(Activity activity, List<String> fileList) {
        super(activity, R.layout.backup_files_row, fileList);
        this.activity = activity;
        this.fileList = fileList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        View row = this.activity.getLayoutInflater().inflate(R.layout.file_explorer_row, null, true);
        TextView nameView = (TextView) row.findViewById(R.id.nameFol);
        ImageView imageView = (ImageView) row.findViewById(R.id.imgFol);
        ArrayList<String> names = new ArrayList<>();
        for (String path : this.fileList) {
            // getName keeps only the last path segment; for example, /backup/styles.json gives
            // styles.json.
            names.add(new File(path).getName());
        }
        nameView.setText(names.get(position));
        // The suffix check is case-sensitive: only names ending in lowercase .json get the file
        // icon, and everything else gets the folder icon.
        imageView.setImageResource(names.get(position).endsWith(".json") ? R.drawable.ic_file : R.drawable.folder);
        return row;
    }
}
