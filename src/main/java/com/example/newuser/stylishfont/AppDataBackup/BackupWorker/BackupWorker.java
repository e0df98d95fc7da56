/*
 * Background job that reads every note from the app's Room database, turns the list into a JSON
 * array and writes it to a file named after the current day. The constructor fetches the shared
 * database once, and WorkManager later calls doWork on a background thread.
 */
package com.example.newuser.stylishfont.AppDataBackup.BackupWorker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import backup.BackupHelper;

import com.example.newuser.stylishfont.database.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;

public class BackupWorker extends Worker {
    private AppDatabase database;

    public BackupWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        database = AppDatabase.getInstance(context);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // The pattern ddMMMyyyy gives the day, the short month name in the default locale and the
        // four-digit year, with no separators.
        String dateformat = new SimpleDateFormat("ddMMMyyyy").format(Calendar.getInstance().getTime());
        String fileName = "Weekly_backup" + "_(" + dateformat + ")";
        try {
            JSONArray jsonArray = BackupHelper.notesToJson(database.noteDao().getAll());
            BackupHelper.saveToFile(jsonArray, fileName, getApplicationContext());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success is reported even after a JSONException, so WorkManager does not retry this run.
        return ListenableWorker.Result.success();
    }
}
