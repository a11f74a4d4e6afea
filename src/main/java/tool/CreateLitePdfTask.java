/*
 * Stateless Runnable that, when run, passes a string decoded by StringDecoder.xorDecode to
 * FileRepository.getInstance().report.
 */
package tool;

import com.nornezo.lorvetix.layer.data.core.FileRepository;
import app.util.text.StringDecoder;

public final class CreateLitePdfTask implements Runnable {

    @Override
    public void run() {
        byte[] encryptedSql = new byte[]{};
        byte[] key = new byte[]{};
        FileRepository.getInstance().report(StringDecoder.xorDecode(encryptedSql, key));
    }
}
