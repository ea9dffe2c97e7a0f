/*
 * Background thread that prepares an app-named folder under the app's external Documents directory
 * and builds a timestamped PDF file name. It then starts an Android print job for the given
 * adapter with A4 paper, 600 dpi resolution and no margins. Finally it posts PdfOpenRunnable with
 * that file to the UI thread. The print job itself is not given pdfFile.
 */
package pdf;

import android.app.Activity;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PdfPrintThread extends Thread {
    public final PrintContext activityRef;
    public final String fileBaseName;
    public final PrintDocumentAdapter printAdapter;

    public PdfPrintThread(PrintContext activityRef, String fileBaseName, PrintDocumentAdapter printAdapter) {
        super();
        this.activityRef = activityRef;
        this.fileBaseName = fileBaseName;
        this.printAdapter = printAdapter;
    }

    @Override
    public final void run() {
        Log.d("WebViewToPDFConverter", "Thread run ");
        PrintContext printContext = this.activityRef;
        File directory = new File(printContext.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), printContext.context.getString(R.string.app_name));

        // Ensure the directory exists
        if (!directory.exists()) {
            // The result of mkdirs is not checked, so a failed creation still continues to the
            // print step.
            directory.mkdirs();
        }

        try {
            // Example: base name "Hadith" at 14:05:09 gives "Hadith140509.pdf". Two calls in the
            // same second, or at the same time on different days, give the same name.
            String fileName = fileBaseName + new SimpleDateFormat("HHmmss", Locale.getDefault()).format(new Date()) + ".pdf";

            File pdfFile = new File(directory, fileName);
            Log.d("WebViewToPDFConverter", "Thread File directory, fileName ");

            PrintAttributes printAttributes = (new PrintAttributes.Builder()).setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // The string "print" is the PRINT_SERVICE name, which yields the PrintManager.
            PrintManager printManager = (PrintManager) printContext.context.getSystemService("print");
            printManager.print(fileBaseName, printAdapter, printAttributes);

            ((Activity) printContext.context).runOnUiThread(new PdfOpenRunnable(22, this, pdfFile));
            Log.d("WebViewToPDFConverter", "PDF file saved at: " + pdfFile.getAbsolutePath());
        } catch (Exception e) {
            // Failures are neither rethrown nor logged; fillInStackTrace only refreshes the
            // exception's stored trace.
            e.fillInStackTrace();
        }
    }
}
