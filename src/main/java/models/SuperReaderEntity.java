package models;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.ReaderProfile;

/**
 * A SuperReader row: a reader profile plus the ids of the last story, prayer and book page read.
 */
public class SuperReaderEntity extends ReaderProfile {
    public String lastReadStoryId;
    public String lastReadPrayerId;
    public String lastReadBukId;
}
