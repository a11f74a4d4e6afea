package state;

/** The panel set of a search state: 1 idle, 2 searching, 3 stopped or done give 0, 1, 2. */
public final class StateMapper {
    private StateMapper() {
    }

    public static int indexOf(int state) {
        return state - 1;
    }
}
