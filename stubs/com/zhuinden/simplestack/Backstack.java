// Stand-in for the backstack library's Backstack: hands each new key to the app's state
// changer, which shows its screen.
package com.zhuinden.simplestack;

public final class Backstack {
    public interface StateChanger {
        void handleStateChange(Object key);
    }

    public final StateChanger stateChanger;

    public Backstack(StateChanger stateChanger) {
        this.stateChanger = stateChanger;
    }

    public void goTo(Object key) {
        stateChanger.handleStateChange(key);
    }
}
