/*
 * A single-method callback; FileUtils.showAddressDialog calls it once OK has been handled.
 */
package unnamed;

/**
 * Told when an action has finished; carries no result.
 */
public interface VoidCallback {
    void onComplete();
}
