/*
 * Immutable value for one walkthrough card, with value equality so the adapter's diff can tell
 * changed cards from unchanged ones. equals compares all seven fields and hashCode hashes the same
 * seven, keeping the two consistent.
 */
package onboarding;

import java.util.Objects;

/**
 * One walkthrough question card: its number, picture, question and four answers.
 */
public final class WalkthroughItem {
    public final int number;
    public final int imageRes;
    public final String question;
    public final String answerA;
    public final String answerB;
    public final String answerC;
    public final String answerD;

    public WalkthroughItem(int number, int imageRes, String question, String answerA, String answerB,
                           String answerC, String answerD) {
        this.number = number;
        this.imageRes = imageRes;
        this.question = question;
        this.answerA = answerA;
        this.answerB = answerB;
        this.answerC = answerC;
        this.answerD = answerD;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(o instanceof WalkthroughItem)) return false;
        WalkthroughItem other = (WalkthroughItem) o;
        // The strings are compared by calling equals on this card's values, so question and
        // answers must be non-null here.
        return number == other.number && imageRes == other.imageRes && question.equals(other.question)
                && answerA.equals(other.answerA) && answerB.equals(other.answerB)
                && answerC.equals(other.answerC) && answerD.equals(other.answerD);
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, imageRes, question, answerA, answerB, answerC, answerD);
    }
}
