/*
 * Collects four DAOs from three database classes obtained through their getInstance methods and
 * exposes their queries and writes through package-private methods. The constructor fetches the
 * LiveData lists for favorites, top-level titles, main titles and the user profile once, so each
 * matching getter returns that same observable object every time. Each write method starts its own
 * AsyncTask whose doInBackground calls one DAO method off the calling thread; arguments of mixed
 * type travel as an Object array and are cast back by position. Search methods return a new
 * LiveData on every call, and gSubjectIsRead blocks until its task returns a value.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.ReaderProfile;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.FavoriteDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.MainTitleDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.ProfileDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.SubTitlesDao;

import java.util.List;

public class Repository {
    private MainTitleDao mainTitleDao;
    private SubTitlesDao subTitlesDao;
    private FavoriteDao favoriteDao;
    private ProfileDao profileDao;

    /**
     * Set once in the constructor and returned unchanged by the getters, so all observers of a
     * list share a single query object.
     */
    private LiveData<List<Titles>> AllBigTitle;
    private LiveData<List<Main_Titles>> AllMain_titles;
    private LiveData<List<FavoriteTable>> AllFavoriteItem;
    private LiveData<List<ReaderProfile>> AllUserProfile;

    /**
     * The DAO fields must be assigned before the LiveData lines below, since those lines call the
     * DAOs to build the shared lists.
     */
    Repository(Application application){
        DataCopyMainTitle DatabaseMainTitle = DataCopyMainTitle.getInstance(application);
        DataCopySubTitle DatabaseSubTitle = DataCopySubTitle.getInstance(application);
        DatabaseFiles database = DatabaseFiles.getInstance(application);

        favoriteDao = database.mFavoriteDao();
        profileDao = database.mProfileDao();

        mainTitleDao = DatabaseMainTitle.mMainTitleDao();
        subTitlesDao = DatabaseSubTitle.mSubTitlesDao();

        AllFavoriteItem = favoriteDao.allFavorite();
        AllBigTitle = subTitlesDao.getBig_Titles();
        AllMain_titles = mainTitleDao.getMain_titles();
        AllUserProfile = profileDao.UserProfile();
    }

    // This Method to update User Info
    void UpdateProfile(ReaderProfile readerProfile){
        // Returns immediately; the update runs later on the AsyncTask executor, so a read made
        // right after this call can still see the old row.
        new updateUserAsyncTask(profileDao).execute(readerProfile);
    }

    LiveData<List<ReaderProfile>> getAllUserProfile() {
        return AllUserProfile;
    }

    void UpdateUserTotalReads(String SpUserName,int getUserTotalRead){
        // The int is boxed into the Object varargs; updateLastReadNumberAsyncTask casts index 0 to
        // String and index 1 to int, so this argument order must stay as it is.
        new updateLastReadNumberAsyncTask(profileDao).execute(SpUserName,getUserTotalRead);
    }

    void UpdatetUserLastRead(String SpUserName,int LastReads){
        // Same String-then-int order that updateProfileLastReadAsyncTask reads back by index.
        new updateProfileLastReadAsyncTask(profileDao).execute(SpUserName,LastReads);
    }

    // This Method for Favorite Section
    LiveData<List<FavoriteTable>> getAllFavoriteItem() {
        return AllFavoriteItem;
    }

    LiveData<List<FavoriteTable>> SearchFavoriteItem(String Title){
        // The title is passed as given, with no trimming and no wildcards added here, unlike
        // SearchInTitle.
        return favoriteDao.SearchInFavorite(Title);
    }

    void deleteAll_Favorite(){
        new deleteAllFavoriteAsyncTask(favoriteDao).execute();
    }

    void insert_Favorite(FavoriteTable favoriteTable){
        new insertFavoriteAsyncTask(favoriteDao).execute(favoriteTable);
    }

    void delete_Favorite(FavoriteTable favoriteTable){
        new deleteFavoriteAsyncTask(favoriteDao).execute(favoriteTable);
    }

    void updateIsReade_Favorite(boolean isRead,int FaveId){
        // The boolean goes first and the id second; updateIsReadFavoriteAsyncTask unboxes them in
        // that order, and swapping them would throw ClassCastException on the background thread.
        new updateIsReadFavoriteAsyncTask(favoriteDao).execute(isRead,FaveId);
    }


    // This Method for Main Titles Section
    LiveData<List<Main_Titles>> getAllMain_titles() {
        return AllMain_titles;
    }

    LiveData<List<Main_Titles>> getAllSmallTitle(String getBigTitle){
        // Not cached: each call asks the DAO for a new LiveData filtered by the given big title.
        return mainTitleDao.getSmall_titles(getBigTitle);
    }

    void updateMainTitle(Main_Titles main_titles){
        new updateMain_TitlesAsyncTask(mainTitleDao).execute(main_titles);
    }

    void updateIsAllRead_MainT(String Content_Title,int IsRead){
        // Title and int are packed in the order updateAllReadMainTitlesAsyncTask casts them back.
        new updateAllReadMainTitlesAsyncTask(mainTitleDao).execute(Content_Title,IsRead);
    }

    void updateHowMatchRead_MainT(String Content_Title,int IsRead){
        new updateHowMatchReadMainTitlesAsyncTask(mainTitleDao).execute(Content_Title,IsRead);
    }

    // This Method for Sub Titles Section
    LiveData<List<Titles>> getAllBigTitle() {
        return AllBigTitle;
    }
    /**
     * Holds only the LiveData from the latest getReadSubTitle call; each call replaces the
     * previous one.
     */
    private LiveData<List<String>> ReadSubTitle;

    LiveData<List<String>> getReadSubTitle(String MainTitleName){
        ReadSubTitle = subTitlesDao.getReadSubTitle(MainTitleName);
        return ReadSubTitle;
    }


    void updateSubTitleTable(Titles titleList){
        new updateSubTitleTableAsyncTask(subTitlesDao).execute(titleList);
    }

    void oneSubTitleTDele(){
        new oneSubTitledeleAsyncTask(subTitlesDao).execute();
    }

    void changSubTitleTable(String TitleName){
        new changeSubAsyncTask(subTitlesDao).execute(TitleName);
    }

    void InsertSubTitleTable(Titles titleList){
        new InsertSubAsyncTask(subTitlesDao).execute(titleList);
    }

    void DeleteSubTitleTable(Titles titleList){
        new DeleteSubAsyncTask(subTitlesDao).execute(titleList);
    }

    String gSubjectIsRead(int ContentId) throws java.util.concurrent.ExecutionException, InterruptedException {
        // get() waits on the calling thread until doInBackground returns, then hands back its
        // string; an exception inside the task comes back as ExecutionException, and an
        // interrupted wait comes back as InterruptedException.
        return new gSubjectIsReadAsyncTask(subTitlesDao).execute(ContentId).get();
    }

    LiveData<List<Titles>> SearchInTitle(String TitleName){
        // Wraps the trimmed text in % wildcards for a LIKE-style match, for example "  prayer "
        // becomes "%prayer%"; a null TitleName throws NullPointerException at trim.
        String Sear = "%"+TitleName.trim()+"%";
        return subTitlesDao.SearchInBigTitle(Sear);
    }

    LiveData<List<Titles>> inAlarmSearch(String BigTitle){
        // Only trims the text; no wildcards are added, so it is matched as given.
        return subTitlesDao.SearchAlarm(BigTitle.trim());
    }

    Titles inSearch(String ContentId){
        // Runs the DAO query directly on the calling thread, unlike the write methods, after
        // trimming the id.
        return subTitlesDao.OneTitle(ContentId.trim());
    }

    void AreReadSubTitle(String AreaName,int IsReaded){
        // Area name and flag are packed in the String-then-int order that
        // UpdateAreSubjectIsReadAsyncTask expects.
        new UpdateAreSubjectIsReadAsyncTask(subTitlesDao).execute(AreaName,IsReaded);
    }

    //---------------------------Start_Profile_Area---------------------------------------
    private static class updateUserAsyncTask extends AsyncTask<ReaderProfile,Void,Void>{
        private ProfileDao mBao;

        private updateUserAsyncTask(ProfileDao profileDao) {
            this.mBao = profileDao;
        }

        @Override
        protected Void doInBackground(ReaderProfile... ProfileInfo) {
            mBao.updateUserInfo(ProfileInfo[0]);
            return null;
        }
    }

    private static class updateLastReadNumberAsyncTask extends AsyncTask<Object,Void,Void>{
        private ProfileDao mBao;

        private updateLastReadNumberAsyncTask(ProfileDao profileDao) {
            this.mBao = profileDao;
        }

        @Override
        protected Void doInBackground(Object... objects) {
            String UserName = (String) objects[0];
            // The cast unboxes the Integer boxed by UpdateUserTotalReads; any other type at index
            // 1 throws ClassCastException here.
            int TotalReads = (int) objects[1];

            mBao.updateLastReadNumber(UserName,TotalReads);
            return null;
        }
    }

    private static class updateProfileLastReadAsyncTask extends AsyncTask<Object,Void,Void>{
        private ProfileDao mBao;

        private updateProfileLastReadAsyncTask(ProfileDao profileDao) {
            this.mBao = profileDao;
        }

        @Override
        protected Void doInBackground(Object... objects) {
            String UserName = (String) objects[0];
            // Same index layout as updateLastReadNumberAsyncTask; only the DAO method called
            // differs.
            int LastReadText = (int) objects[1];

            mBao.updateLastRead(UserName,LastReadText);
            return null;
        }
    }

    /**
     * The DAO call receives only the new password and no user name, so which rows change is
     * decided by the DAO query itself.
     */
    private static class updateProfilePasswordAsyncTask extends AsyncTask<String,Void,Void>{
        private ProfileDao mBao;

        private updateProfilePasswordAsyncTask(ProfileDao profileDao) {
            this.mBao = profileDao;
        }

        @Override
        protected Void doInBackground(String... newPassword) {

            mBao.updatePassword(newPassword[0]);

            return null;
        }
    }

    /**
     * Like the password task, only the new name reaches the DAO, with no key to pick a row.
     */
    private static class updateProfileNameAsyncTask extends AsyncTask<String,Void,Void>{
        private ProfileDao mBao;

        private updateProfileNameAsyncTask(ProfileDao profileDao) {
            this.mBao = profileDao;
        }

        @Override
        protected Void doInBackground(String... newUserName) {

            mBao.updateUserName(newUserName[0]);

            return null;
        }
    }

    //-----------------Start_Favorite_Area--------------------------------------------

    private static class updateIsReadFavoriteAsyncTask extends AsyncTask<Object,Void,Void>{
        private FavoriteDao Dao;

        private updateIsReadFavoriteAsyncTask(FavoriteDao dao) {
            Dao = dao;
        }

        @Override
        protected Void doInBackground(Object... favoriteTables) {

            // Index 0 must hold a Boolean and index 1 an Integer, exactly as
            // updateIsReade_Favorite packs them.
            boolean isRead = (boolean) favoriteTables[0];
            int Id = (int) favoriteTables[1];
            Dao.updateIsReadeFavorite(isRead,Id);
            return null;
        }
    }

    private static class deleteAllFavoriteAsyncTask extends AsyncTask<Void,Void,Void>{
        private FavoriteDao Dao;

        private deleteAllFavoriteAsyncTask(FavoriteDao dao) {
            Dao = dao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Takes no input; all the rows it affects are chosen by the DAO method.
            Dao.DeleteAllFavorite();
            return null;
        }
    }

    private static class insertFavoriteAsyncTask extends AsyncTask<FavoriteTable,Void,Void> {
        private FavoriteDao mBao;

        private insertFavoriteAsyncTask(FavoriteDao favoriteDao) {
            this.mBao = favoriteDao;
        }

        @Override
        protected Void doInBackground(FavoriteTable... favoriteTables) {
            // Only the first favorite passed to execute is inserted.
            mBao.insertFavorite(favoriteTables[0]);
            return null;
        }
    }

    private static class deleteFavoriteAsyncTask extends AsyncTask<FavoriteTable,Void,Void>{
        private FavoriteDao mBao;

        private deleteFavoriteAsyncTask(FavoriteDao favoriteDao) {
            this.mBao = favoriteDao;
        }

        @Override
        protected Void doInBackground(FavoriteTable... favoriteTables) {
            // Only the first favorite passed is deleted.
            mBao.DeleteFavorite(favoriteTables[0]);
            return null;
        }
    }

    //--------------------Start_MainTitle_Area---------------------------------------
    private static class updateMain_TitlesAsyncTask extends AsyncTask<Main_Titles,Void,Void>{
        private MainTitleDao mBao;

        private updateMain_TitlesAsyncTask(MainTitleDao mainTitleDao) {
            this.mBao = mainTitleDao;
        }

        @Override
        protected Void doInBackground(Main_Titles... main_titles) {
            mBao.updateMainTitle(main_titles[0]);
            return null;
        }
    }

    private static class updateAllReadMainTitlesAsyncTask extends AsyncTask<Object,Void,Void>{
        private MainTitleDao mBao;

        private updateAllReadMainTitlesAsyncTask(MainTitleDao mainTitleDao) {
            this.mBao = mainTitleDao;
        }

        @Override
        protected Void doInBackground(Object... objects) {
            String TitleName = (String) objects[0];
            // Title at index 0 and int at index 1, as packed by updateIsAllRead_MainT.
            int IsAllRead = (int) objects[1];

            mBao.updateIsAllRead(TitleName,IsAllRead);
            return null;
        }
    }

    private static class updateHowMatchReadMainTitlesAsyncTask extends AsyncTask<Object,Void,Void>{
        private MainTitleDao mBao;

        private updateHowMatchReadMainTitlesAsyncTask(MainTitleDao mainTitleDao) {
            this.mBao = mainTitleDao;
        }

        @Override
        protected Void doInBackground(Object... objects) {
            String TitleName = (String) objects[0];
            // Same layout as updateAllReadMainTitlesAsyncTask; only the DAO method differs.
            int IsAllRead = (int) objects[1];

            mBao.updateHowMatchRead(TitleName,IsAllRead);
            return null;
        }
    }

    //---------------------Start_SubTitle_Area-------------------------------------
    private static class updateSubTitleTableAsyncTask extends AsyncTask<Titles,Void,Void>{
        private SubTitlesDao mBao;

        private updateSubTitleTableAsyncTask(SubTitlesDao SubTitlesDao) {
            this.mBao = SubTitlesDao;
        }

        @Override
        protected Void doInBackground(Titles... SubTitles) {
            mBao.updateSubTitleT(SubTitles[0]);
            return null;
        }
    }

    /**
     * Takes no input; the DAO method alone decides what is deleted.
     */
    private static class oneSubTitledeleAsyncTask extends AsyncTask<Void,Void,Void>{
        private SubTitlesDao mBao;

        private oneSubTitledeleAsyncTask(SubTitlesDao SubTitlesDao) {
            this.mBao = SubTitlesDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            mBao.OneDeleteTitle();
            return null;
        }
    }

    private static class changeSubAsyncTask extends AsyncTask<String,Void,Void>{
        private SubTitlesDao mBao;

        private changeSubAsyncTask(SubTitlesDao mainTitleDao) {
            this.mBao = mainTitleDao;
        }

        @Override
        protected Void doInBackground(String... getTitleName) {
            // Only the first title name passed to execute is used.
            mBao.changAllMain(getTitleName[0]);
            return null;
        }
    }

    private static class InsertSubAsyncTask extends AsyncTask<Titles,Void,Void>{
        private SubTitlesDao mBao;

        private InsertSubAsyncTask(SubTitlesDao mainTitleDao) {
            this.mBao = mainTitleDao;
        }

        @Override
        protected Void doInBackground(Titles... getTitleName) {
            mBao.InsertSubTitleT(getTitleName[0]);
            return null;
        }
    }

    private static class DeleteSubAsyncTask extends AsyncTask<Titles,Void,Void>{
        private SubTitlesDao mBao;

        private DeleteSubAsyncTask(SubTitlesDao mainTitleDao) {
            this.mBao = mainTitleDao;
        }

        @Override
        protected Void doInBackground(Titles... getTitleName) {
            mBao.DeleteSubTitleT(getTitleName[0]);
            return null;
        }
    }

    private static class gSubjectIsReadAsyncTask extends AsyncTask<Integer,Void,String>{
        private SubTitlesDao mBao;

        private gSubjectIsReadAsyncTask(SubTitlesDao MainTitleDao) {
            this.mBao = MainTitleDao;
        }

        @Override
        protected String doInBackground(Integer... ContentId) {
            // The DAO's string becomes the task result, which gSubjectIsRead collects through
            // get(); onPostExecute is not overridden, so nothing else receives it.
            return mBao.getSubjectIsRead(ContentId[0]);
        }
    }

    private static class UpdateAreSubjectIsReadAsyncTask extends AsyncTask<Object,Void,Void>{

        private SubTitlesDao mBao;

        private UpdateAreSubjectIsReadAsyncTask(SubTitlesDao MainTitleDao) {

            this.mBao = MainTitleDao;
        }

        @Override
        protected Void doInBackground(Object... objects) {
            // Same String-then-int layout as the other Object tasks, filled by AreReadSubTitle.
            String AreaName = (String) objects[0];
            int IsRead = (int) objects[1];
            mBao.areSubjectIsRead(AreaName,IsRead);
            return null;
        }


    }



}
