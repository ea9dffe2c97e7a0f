package ui.fullscreen;

import android.app.Application;

import androidx.lifecycle.d0_2;

import app.data.MainRepository;

public final class PageViewModel extends androidx.lifecycle.AndroidViewModel {

    public final MainRepository repository;
    public final d0_2 pageLiveData;

    public PageViewModel(Application application) {
        super(application);
        repository = new MainRepository(application);
        pageLiveData = (d0_2) repository.favoritesLiveData;


    }

    /**
     * Surrounding whitespace is trimmed before the search, so " abc " and "abc" give the same
     * query.
     */
    public final d0_2 loadPage(String string) {
        return repository.searchTitles(string.trim());
    }

}
