/*
 * Callback contract: getResult supplies a value, and onError receives a thrown failure.
 */
package unnamed;

public interface ResultCallback<T> {
    T getResult();

    void onError(Throwable error);
}
