package onboarding;

/**
 * A user's review shown on the onboarding progress page.
 */
public final class Review {
    public final String name;
    public final String text;

    public Review(String name, String text) {
        this.name = name;
        this.text = text;
    }
}
