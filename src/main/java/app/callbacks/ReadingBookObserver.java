/*
 * Observes LiveData emissions for the reading screen and acts on each one according to type. Type
 * 0 moves to the previous page, 1 caches the bookmark list, and any other value moves to the next
 * page. Page moves compare the current pageId with the first or last title id in the list and show
 * a toast instead when there is no further page. A move is also refused with a network-needed
 * toast when onboarding is not done, the book is a new type and no network is available.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

import helpers.ContextHelper;

import java.util.List;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

public final class ReadingBookObserver
        implements Observer {
    public final ReadingActivity activity;
    public final int type;

    public ReadingBookObserver(ReadingActivity readingActivity, int type) {
        this.type = type;
        this.activity = readingActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        ReadingActivity readingActivity = this.activity;
        switch (type) {
            case 0:
                List list = (List) obj;
                int readingState = ReadingActivity.DEFAULT_FLAG;
                readingActivity.getClass();
                int size = list.size();
                // The list must be non-empty, because get(0) runs before the size check.
                int firstId = ((Titles) list.get(0)).getId();
                // pageId must hold a decimal integer, or parseInt throws NumberFormatException.
                int parseInt = Integer.parseInt(readingActivity.pageId);
                int toastStyle = R.style.other_Toast;
                ContextHelper contextHelper;
                String string;
                // With ids 5 to 20 and pageId "5", parseInt <= firstId, so the last-item toast
                // shows; with pageId "8", the page shifts back by way of shiftPageId('-', 8).
                if (size <= 1 || parseInt <= firstId) {
                    contextHelper = readingActivity.contextHelper;
                    string = readingActivity.getResources().getString(R.string.last_intem);
                } else {
                    // The move goes ahead if any one holds: onboarding is done, the book is not a
                    // new type, or a network is available.
                    if (readingActivity.dataStore.isOnboardingDone() || !readingActivity.isNewBookType(readingActivity.mainTitle) || ContextHelper.isNetworkAvailable(readingActivity.getApplicationContext())) {
                        readingActivity.shiftPageId('-', parseInt);
                        return;
                    }
                    contextHelper = readingActivity.contextHelper;
                    string = readingActivity.getResources().getString(R.string.InterNeed);
                    toastStyle = R.style.error_Toast;
                }
                contextHelper.showToast(toastStyle, string);
                return;
            case 1:
                readingActivity.bookmarks = (List) obj;
                return;
            default:
                List nextList = (List) obj;
                int nextState = ReadingActivity.DEFAULT_FLAG;
                readingActivity.getClass();
                int nextSize = nextList.size();
                // Mirrors case 0 using the last element's id; an empty list makes get(-1) throw
                // IndexOutOfBoundsException.
                int lastId = ((Titles) nextList.get(nextSize - 1)).getId();
                int nextCurrent = Integer.parseInt(readingActivity.pageId);
                if (nextSize <= 1 || nextCurrent >= lastId) {
                    readingActivity.contextHelper.showToast(R.style.other_Toast, readingActivity.getResources().getString(R.string.last_intem));
                    return;
                } else {
                    if (!readingActivity.dataStore.isOnboardingDone() && readingActivity.isNewBookType(readingActivity.mainTitle) && !ContextHelper.isNetworkAvailable(readingActivity.getApplicationContext())) {
                        readingActivity.contextHelper.showToast(R.style.error_Toast, readingActivity.getResources().getString(R.string.InterNeed));
                        return;
                    }
                    readingActivity.shiftPageId('+', nextCurrent);
                    return;
                }
        }
    }
}
