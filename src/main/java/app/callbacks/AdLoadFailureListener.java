package app.callbacks;

public final class AdLoadFailureListener extends n8.c_2 {
    public AdLoadFailureListener() {
    }

    @Override
    public void onAdFailedToLoad(n8.n_2 loadAdError) {
    }
}
