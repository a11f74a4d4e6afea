package dramerex;

import app.data.entity.MyFile;

import com.nornezo.lorvetix.layer.data.core.FileRepository;

/** The my-files unlock (R8 placed it in this package): each file is made unlocked. */
public final class n_2 implements FileRepository.FileInitializer {
    @Override
    public void configure(MyFile file) {
        file.locked = 0;
    }
}
