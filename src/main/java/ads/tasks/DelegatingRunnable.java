package ads.tasks;

import dramerex.yj_2;

import app.data.entity.MyFile;

import app.scan.ui.ItemRef;

// The my-files row's mail of a file (R8 merged it with two SDK actions, not built).
public final class DelegatingRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public DelegatingRunnable(Object a, Object b, int i) {
        this.kind = i;
        this.first = a;
        this.second = b;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 were Vungle's and AppLovin's own (a web view, an image view), merged here by R8; the
        // app's kind (ItemRef, MyFile) mails the file.
        switch (kind) {
            default:
                ItemRef itemRef = (ItemRef) this.first;
                MyFile myFile = (MyFile) this.second;
                yj_2.c(itemRef.fragment.getActivity(), myFile.title, myFile.path);
                return;
        }
    }
}
