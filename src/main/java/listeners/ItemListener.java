package listeners;

/**
 * Hands a list's row clicks on to the screen that owns the list, kept in owner.
 */
public final class ItemListener {
    public final Object owner;

    public ItemListener(Object owner) {
        this.owner = owner;
    }
}
