package dramerex;

import io.reactivex.rxjava3.functions.Consumer;

/** The error side of the image selector's scans list (SelectAllImagesFragment): the failure is logged. */
public final class tu_2 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
