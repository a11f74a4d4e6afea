/*
 * Asks the file repository to refresh once, for the key given by the decoded string, when run on
 * whatever thread posts it.
 */
package app.edit;

import com.nornezo.lorvetix.activity.pdf.edit.EditPagesActivity;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import app.util.text.StringDecoder;

public final class PagesRefreshRunnable implements Runnable {
    @Override
    public final void run() {
        FileRepository.getInstance().refresh(StringDecoder.xorDecode(new byte[]{}, new byte[]{}));
    }
}
