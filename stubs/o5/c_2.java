// Stand-in under a shortened name for the backstack library's Backstack: hands each new key
// to the app's state changer, which shows its screen.
package o5;

public final class c_2 {
    public interface StateChanger {
        void handleStateChange(Object key);
    }

    public final StateChanger stateChanger;

    public c_2(StateChanger stateChanger) {
        this.stateChanger = stateChanger;
    }

    /** Goes to key. */
    public void d(Object key) {
        stateChanger.handleStateChange(key);
    }
}
