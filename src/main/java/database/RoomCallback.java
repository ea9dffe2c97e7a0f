package database;

import androidx.room.RoomDatabase;

/**
 * The room callback that DatabaseFiles (kind 0) and DatabaseSuper (kind 1) register when they are
 * built. Both kinds keep Room's default behaviour: the tables start empty.
 */
public final class RoomCallback extends RoomDatabase.Callback {
    public final int kind;

    public RoomCallback(int kind) {
        this.kind = kind;
    }
}
