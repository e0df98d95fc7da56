/*
 * Receiver that, for every broadcast it gets, logs the call and queues a single one-off run of
 * BackupWorker through WorkManager, so each delivered broadcast leads to one backup.
 */
package com.example.newuser.stylishfont.Notifications.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.newuser.stylishfont.AppDataBackup.BackupWorker.BackupWorker;

import java.util.Collections;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class FirstRunReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("FirstRunReceiver", "onReceive: ");
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(BackupWorker.class).build();
        WorkManager.getInstance().beginWith(Collections.singletonList(workRequest)).enqueue();
    }
}
