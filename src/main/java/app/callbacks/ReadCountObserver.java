/*
 * Observes a LiveData list of Titles for one book and counts the entries whose read flag is the
 * text "true". It saves that count as a string in the reading activity's data store. Type only
 * selects the data-store key: 0 to 3 each have their own key, and any other value uses a fifth.
 * bookName appears only in the log line. Each emission recounts the whole list, so the saved value
 * is a fresh total rather than an increment.
 */
package app.callbacks;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.preferences.DataStoreViewModel;

import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

import java.util.Iterator;
import java.util.List;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

public final class ReadCountObserver
        implements Observer {
    public final ReadingActivity activity;
    public final String bookName;
    public final int type;

    public ReadCountObserver(ReadingActivity readingActivity, String bookName, int type) {
        this.type = type;
        this.activity = readingActivity;
        this.bookName = bookName;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        String bookName = this.bookName;
        // Declared outside the switch but reset on every call, so counts never carry over between
        // emissions.
        int readCount = 0;
        ReadingActivity readingActivity = this.activity;
        switch (type) {
            case 0: {
                // The cast expects the LiveData to emit a List of Titles; an empty list leaves
                // readCount at 0 and stores "0".
                List list = (List) obj;
                int readingState = ReadingActivity.DEFAULT_FLAG;
                readingActivity.getClass();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Surrounding spaces are ignored but case is not: " true " counts and "True"
                    // does not. A null flag makes trim() throw NullPointerException.
                    if (((Titles) it.next()).getAreSubjectRead().trim().equals("true")) {
                        readCount++;
                    }
                }
                Log.d("ReadingActivityLogs", "isNewBookType:book " + bookName + "  read count = " + readCount);
                DataStoreViewModel dataStoreViewModel = readingActivity.dataStore;
                // Stored as decimal text; three read titles out of ten store "3".
                String count = String.valueOf(readCount);
                dataStoreViewModel.store.putString("albukhri.sahih@fitofit.datastore.at0141", count);
                return;
            }
            // Same count as case 0; only the key the value is written under differs.
            case 1: {
                List list = (List) obj;
                int readingState = ReadingActivity.DEFAULT_FLAG;
                readingActivity.getClass();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (((Titles) it.next()).getAreSubjectRead().trim().equals("true")) {
                        readCount++;
                    }
                }
                Log.d("ReadingActivityLogs", "isNewBookType:book " + bookName + "  read count = " + readCount);
                DataStoreViewModel dataStoreViewModel = readingActivity.dataStore;
                String count = String.valueOf(readCount);
                dataStoreViewModel.store.putString("TEN.MOST.IMPRATANT@com.nova.dance.daTat0", count);
                return;
            }
            case 2: {
                List list = (List) obj;
                int readingState = ReadingActivity.DEFAULT_FLAG;
                readingActivity.getClass();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (((Titles) it.next()).getAreSubjectRead().trim().equals("true")) {
                        readCount++;
                    }
                }
                Log.d("ReadingActivityLogs", "isNewBookType:book " + bookName + "  read count = " + readCount);
                DataStoreViewModel dataStoreViewModel = readingActivity.dataStore;
                String count = String.valueOf(readCount);
                dataStoreViewModel.store.putString("THE.FOUR.NA.Albukhri@GO.info.count", count);
                return;
            }
            case 3: {
                List list = (List) obj;
                int readingState = ReadingActivity.DEFAULT_FLAG;
                readingActivity.getClass();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (((Titles) it.next()).getAreSubjectRead().trim().equals("true")) {
                        readCount++;
                    }
                }
                Log.d("ReadingActivityLogs", "isNewBookType:book " + bookName + "  read count = " + readCount);
                DataStoreViewModel dataStoreViewModel = readingActivity.dataStore;
                String count = String.valueOf(readCount);
                dataStoreViewModel.store.putString("EVENT.VIP.ISLAMIC.eVENT.71010.at0123", count);
                return;
            }
            // Any type outside 0 to 3, negatives included, writes under this key.
            default: {
                List list = (List) obj;
                int readingState = ReadingActivity.DEFAULT_FLAG;
                readingActivity.getClass();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (((Titles) it.next()).getAreSubjectRead().trim().equals("true")) {
                        readCount++;
                    }
                }
                Log.d("ReadingActivityLogs", "isNewBookType:book " + bookName + "  read count = " + readCount);
                DataStoreViewModel dataStoreViewModel = readingActivity.dataStore;
                String count = String.valueOf(readCount);
                dataStoreViewModel.store.putString("short.story@.datastore.10at000", count);
                return;
            }
        }
    }
}
