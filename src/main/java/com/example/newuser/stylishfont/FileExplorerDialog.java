/*
 * Full-screen dialog for browsing external storage and picking a .json file. onCreateView inflates
 * the layout, wires the buttons and sets both rootDir and currentDir to the storage root.
 * onActivityCreated then lists that folder and registers the click handler. loadDirectory rebuilds
 * paths, which the list adapter and onItemClick share by position. The host must implement
 * FileSelectListener: onAttach casts it, and onItemClick hands it the chosen path before
 * dismissing.
 */
package com.example.newuser.stylishfont;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prodatadoctor.CoolTextStyles.R;

import app.fonts.FileExplorerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileExplorerDialog extends DialogFragment implements AdapterView.OnItemClickListener {
    /**
     * Folder now on screen; the up button moves to its parent.
     */
    File currentDir;
    /**
     * Top of browsing; the up button is disabled while this folder is shown.
     */
    File rootDir;
    private FileSelectListener listener;
    Button homeButton, upButton;
    Button doneButton, cancelButton;
    TextView pathText;
    ListView fileList;
    /**
     * Full paths of the listed entries, in the same order as the list rows.
     */
    private List<String> paths = new ArrayList<>();

    public interface FileSelectListener {
        void onFileSelected(String path);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_file_explorer, null, false);
        // Both fields start at the same folder, so the first load sees the root and disables up.
        currentDir = rootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        pathText = view.findViewById(R.id.folder);
        homeButton = view.findViewById(R.id.home);
        upButton = view.findViewById(R.id.up);
        doneButton = view.findViewById(R.id.done);
        cancelButton = view.findViewById(R.id.cancel);
        fileList = view.findViewById(R.id.dialoglist);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDirectory(rootDir);
            }
        });
        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDirectory(currentDir.getParentFile());
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Removes the title bar; window features have to be requested before the dialog's content
        // is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the resize is skipped
        // then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            //noinspection ConstantConditions
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        }
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes paths directly, because the adapter was built from that same
        // list.
        File file = new File(paths.get(position));
        if (file.isDirectory()) {
            loadDirectory(file);
        } else if (file.getName().endsWith(".json")) {
            listener.onFileSelected(file.getPath());
            dismiss();
        }
    }

    void loadDirectory(File currentDir) {
        // File.equals compares paths, so the up button is off only at the exact root path.
        if (currentDir.equals(rootDir)) {
            upButton.setEnabled(false);
        } else {
            upButton.setEnabled(true);
        }
        this.currentDir = currentDir;
        pathText.setText(currentDir.getPath());
        // listFiles returns null when the path is not a readable folder; the list then shows as
        // empty.
        File[] contents = currentDir.listFiles();
        paths.clear();
        // Only folders and JSON files are listed
        if (contents != null) {
            for (File each : contents) {
                if (each.isDirectory() || each.getName().endsWith(".json")) {
                    paths.add(each.getPath());
                    Log.e("Path", each.getName());
                }
            }
        }
        // A fresh adapter is set on each load, so the rows always match the rebuilt paths.
        fileList.setAdapter(new FileExplorerAdapter(getActivity(), paths));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first listing happens here, after onCreateView has set currentDir and found the
        // views.
        loadDirectory(currentDir);
        fileList.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // The cast fails unless the host context implements FileSelectListener, and the error
            // is rethrown naming that context.
            listener = (FileSelectListener) activity;
        } catch (ClassCastException cce) {
            throw new ClassCastException(activity.toString() + " must implement OnCompleteListener");
        }
    }
}
