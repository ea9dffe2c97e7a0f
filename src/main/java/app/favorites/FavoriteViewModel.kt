/*
 * Exposes the repository's favorite and main title lists to the UI. A favorite is added only when
 * its ID is absent from the list the caller passes, and a toast is shown either way.
 */
package app.favorites

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import app.data.MainRepository
import com.cyvanix.hassan.nova.sahihalbukhri.R
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable

class FavoriteViewModel (application: Application) : AndroidViewModel(application) {

    /**
     * A new MainRepository is built from the application for each view model.
     */
    val repository = MainRepository(application)

    val favorites = repository.favoriteList
    val mainTitles = repository.mainTitleList

    fun addToFavorites(id:String,title:String, url: String, favoritesList: List<FavoriteTable>){
        val context = getApplication<Application>().baseContext
        val resources = getApplication<Application>().baseContext.resources
        var answer : String
        var isInside = false
        //to save from inside early
        for(favorite in favoritesList){
            if(favorite.pageid==id){
                isInside = true
                answer = resources.getString(R.string.is_inside)
                Toast.makeText(context, answer, Toast.LENGTH_SHORT).show()
                break
            }
        }
        if(!isInside){
            // New entries are saved with false as the fourth field.
            repository.saveFavorite(FavoriteTable(id,title,url,false))
            answer = resources.getString(R.string.add_to_favorite_toast)
            Toast.makeText(context, answer, Toast.LENGTH_SHORT).show()
        }

    }

}
