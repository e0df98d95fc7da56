package com.example.newuser.stylishfont.Notifications.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.newuser.stylishfont.AppDataBackup.BackupWorker.BackupWorker;

import java.util.Collections;

import u0.l_2;
import u0.t_2;

public class FirstRunReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("FirstRunReceiver", "onReceive: ");
        // Every broadcast builds a new BackupWorker request and enqueues it, so repeated
        // broadcasts enqueue repeated work.
        l_2 periodicWorkRequest = new l_2.a_2(BackupWorker.class).b();
        t_2.e().a(Collections.singletonList(periodicWorkRequest)).a();
    }
}
