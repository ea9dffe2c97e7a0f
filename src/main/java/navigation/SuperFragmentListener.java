package navigation;

/**
 * Marks the activity that hosts MainSubTitlesFragment (MainActivity).
 */
public interface SuperFragmentListener {
}
