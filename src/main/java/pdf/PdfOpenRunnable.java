package pdf;

import android.app.Dialog;

import java.io.File;

/**
 * Runs on the UI thread once the print job is handed to the system: closes the progress dialog.
 */
public final class PdfOpenRunnable implements Runnable {
    public final int kind;
    public final PdfPrintThread thread;
    public final File file;

    public PdfOpenRunnable(int kind, PdfPrintThread thread, File file) {
        this.kind = kind;
        this.thread = thread;
        this.file = file;
    }

    @Override
    public final void run() {
        switch (kind) {
            default -> {
                Dialog dialog = thread.activityRef.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
