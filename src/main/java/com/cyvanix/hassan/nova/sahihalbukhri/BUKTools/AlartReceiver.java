package com.cyvanix.hassan.nova.sahihalbukhri.BUKTools;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

public class AlartReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //get the intent extras
        String strTitle = intent.getStringExtra("ttitle");
        String strSubject =intent.getStringExtra("tsub");
        String strBab =intent.getStringExtra("thole");
        String strPatNum =intent.getStringExtra("tpage");
        //build the notification through NotificationHelper
        NotificationHelper nhelper=new NotificationHelper(context);
        Notification notification=nhelper.getChannelNotification(strTitle,strSubject,strBab,strPatNum);
        //show the notification, id taken from the current time in seconds
        int notification_id = (int) (new Date().getTime() / 1000L % 2147483647L);
        nhelper.getManager().notify(notification_id,notification);
    }
}
