package com.nesp.android.cling.control;

/** Stand-in for the Cling wrapper's play control: keeps the renderer's transport state (1 playing, 2 paused, 3 stopped). */
public class ClingPlayControl {
    /**
     * Only the state is kept here, while the wrapper's play control also sends play, pause and
     * stop to the renderer.
     */
    private int mCurrentState;

    public void setCurrentState(int currentState) {
        mCurrentState = currentState;
    }

    public int getCurrentState() {
        return mCurrentState;
    }
}
