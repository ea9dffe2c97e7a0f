package pdf;

import android.app.Dialog;
import android.content.Context;

/**
 * The activity that prints a page to PDF and the "Creating PDF..." dialog shown meanwhile.
 */
public final class PrintContext {
    public final Context context;
    public final int kind;
    public Dialog dialog;

    public PrintContext(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
