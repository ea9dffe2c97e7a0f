/*
 * ViewModel that creates a MainRepository from the application, exposes the repository's
 * favoriteList LiveData, and forwards title searches to it.
 */
package ui.fullscreen;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.data.MainRepository;

public final class PageViewModel extends androidx.lifecycle.AndroidViewModel {

    public final MainRepository repository;
    public final LiveData pageLiveData;

    public PageViewModel(Application application) {
        super(application);
        repository = new MainRepository(application);
        pageLiveData = repository.favoriteList;


    }

    public final LiveData loadPage(String string) {
        // Trimming makes " foo " and "foo" the same query; a null argument throws
        // NullPointerException.
        return repository.searchTitles(string.trim());
    }

}
