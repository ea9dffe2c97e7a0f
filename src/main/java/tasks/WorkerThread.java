/*
 * Carries one piece of the reader's background work, picked by kind and done when the thread runs.
 * target and item hold the collaborator and its argument as plain objects, and run casts them back
 * by kind. The two DAO constructors fix kind 0 or 1 and store a DAO with its row. The third
 * constructor takes its kind from the caller and stores a player with an audio address.
 */
package tasks;

import android.media.MediaPlayer;
import android.util.Log;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.MainTitleDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.SubTitlesDao;

/**
 * The reader's background work. Kind 0 saves a title row (its read state), kind 1 saves a book row
 * (its progress), kind 2 prepares the player for the page's audio.
 */
public final class WorkerThread extends Thread {
    public final int kind;
    public final Object target;
    public final Object item;

    public WorkerThread(SubTitlesDao dao, Titles title) {
        this.kind = 0;
        this.target = dao;
        this.item = title;
    }

    public WorkerThread(MainTitleDao dao, Main_Titles book) {
        this.kind = 1;
        this.target = dao;
        this.item = book;
    }

    /**
     * Only a kind other than 0 and 1 sends run to the audio branch.
     */
    public WorkerThread(int kind, String audioUrl, MediaPlayer player) {
        this.kind = kind;
        this.target = player;
        this.item = audioUrl;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The whole row is written back, so every field of the given title is saved, not just
            // its read state.
            case 0 -> ((SubTitlesDao) target).updateSubTitleT((Titles) item);
            case 1 -> ((MainTitleDao) target).updateMainTitle((Main_Titles) item);
            default -> {
                try {
                    MediaPlayer player = (MediaPlayer) target;
                    player.setDataSource((String) item);
                    // prepare blocks until the source is loaded, so it runs here off the main
                    // thread; any failure is only logged and leaves the player unprepared.
                    player.prepare();
                } catch (Exception e) {
                    Log.d("ReadingActivityLogs", "audio: " + e.getMessage());
                }
            }
        }
    }
}
