package home;

/**
 * One category card of the home screen: its type (1 to 4) picks the card's look and the story
 * list it opens.
 */
public final class HomeItem {
    public final int type;
    public final String title;
    public final boolean hideNewLabel;

    public HomeItem(int type, String title, boolean hideNewLabel) {
        this.type = type;
        this.title = title;
        this.hideNewLabel = hideNewLabel;
    }
}
