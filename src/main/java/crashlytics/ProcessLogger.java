/*
 * Writes Crashlytics log messages under one tag and builds ProcessInfo records for session
 * reports. isLoggable gates the three log methods. createSessionInfo builds a record from explicit
 * values, with optional zeroing. getSameUidProcesses reads running processes from ActivityManager,
 * keeps those sharing the app's uid and marks the one whose name matches the application's process
 * name.
 */
package crashlytics;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import checks.Checks;

import builders.ChannelHolder;

import java.util.ArrayList;
import java.util.List;

import iterables.EmptyListHolder;
import iterables.ListConversions;
import iterables.SizeUtils;

import report.ProcessInfo;

public final class ProcessLogger {
    public static final ProcessLogger INSTANCE = new ProcessLogger();

    /**
     * Levels 4 (INFO) and above always pass, while lower levels need the tag enabled. So DEBUG (3)
     * logs only if Log.isLoggable allows it, while WARN (5) always logs.
     */
    public boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logVerbose(String message) {
        if (this.isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message,  null);
        }

    }

    public void logDebug(String message) {
        if (this.isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message,  null);
        }

    }

    public void logWarning(String message, Exception exception) {
        if (this.isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }

    }

    // Bits 2 and 4 of the mask make pid and importance fall back to 0
    public static ProcessInfo createSessionInfo(
            String processName, int pid, int importance, int defaultsMask) {
        // With mask 6 both pid and importance become 0, and with mask 2 only pid does, so
        // importance keeps its argument.
        int pid2 = (defaultsMask & 2) != 0 ? 0 : pid;
        int importance2 = (defaultsMask & 4) != 0 ? 0 : importance;
        ChannelHolder builder = new ChannelHolder(16);
        builder.processName = processName;
        builder.pid = pid2;
        builder.importance = importance2;
        // Records built here are never marked as the default process.
        builder.defaultProcess = false;
        return builder.build();
    }


    public static ArrayList<ProcessInfo> getSameUidProcesses(Context context) {
        Checks.checkNotNull(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        // A service that is not an ActivityManager, or a null process list, yields an empty result
        // instead of an error.
        Object systemService = context.getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> processes = null;
        ActivityManager activityManager =
                systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        if (activityManager != null) {
            processes = activityManager.getRunningAppProcesses();
        }
        ArrayList allProcesses =
                ListConversions.toArrayList((Iterable) (processes == null ? EmptyListHolder.EMPTY : processes));
        ArrayList<ActivityManager.RunningAppProcessInfo> sameUidProcesses = new ArrayList<>();
        for (Object element : allProcesses) {
            ActivityManager.RunningAppProcessInfo it = (ActivityManager.RunningAppProcessInfo) element;
            if (it.uid == uid) {
                sameUidProcesses.add(it);
            }
        }

        ArrayList<ProcessInfo> result = new ArrayList<>(SizeUtils.sizeOrDefault(sameUidProcesses, 10));
        for (ActivityManager.RunningAppProcessInfo it : sameUidProcesses) {
            ChannelHolder builder = new ChannelHolder(16);
            String itProcessName = it.processName;
            // A running process with no name aborts the whole call with NullPointerException.
            if (itProcessName == null) {
                throw new NullPointerException("Null processName");
            }
            builder.processName = itProcessName;
            builder.pid = it.pid;
            builder.importance = it.importance;
            // True for the process whose name equals the application info's processName.
            builder.defaultProcess = Checks.areEqual(it.processName, processName);
            result.add(builder.build());
        }
        return result;

    }
}
