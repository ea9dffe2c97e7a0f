package events;

/**
 * Ties the quotes pager's rows to the screen that shows them, kept in host.
 */
public final class Callback {
    public final Object host;

    public Callback(Object host) {
        this.host = host;
    }
}
