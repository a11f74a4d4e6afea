package androidx.savedstate;

public final class R {

    private R() {
    }

    public static final class Id {
        public static int view_tree_saved_state_registry_owner = 0x7f0a085f;

        private Id() {
        }
    }

}
