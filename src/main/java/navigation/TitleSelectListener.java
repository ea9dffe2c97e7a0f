package navigation;

/**
 * Marks the activity that hosts MainTitlesFragment (MainActivity).
 */
public interface TitleSelectListener {
}
