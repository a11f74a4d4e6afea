package finder;

import com.nornezo.lorvetix.layer.data.core.DocumentRepository;
import com.nornezo.lorvetix.layer.data.core.FileRepository;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.data.entity.Document2;
import app.data.entity.MyFile;
import app.search.FileSearchKt;
import app.search.NodeSearchTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Searches the scans (title, then each page's title, text and remark) and my files (names, then the text of the
 * documents), reporting each item looked at and whether it matched; then reports the end unless stopped.
 */
public final class SearchTask implements Runnable {
    private final AtomicBoolean stopFlag;
    private final List<String> keywords;
    private final Function2<Object, Boolean, Unit> resultCallback;
    private final Function0<?> statusCallback;

    public SearchTask(AtomicBoolean stopFlag, List<String> keywords, Function2<Object, Boolean, Unit> resultCallback,
            Function0<?> statusCallback) {
        this.stopFlag = stopFlag;
        this.keywords = keywords;
        this.resultCallback = resultCallback;
        this.statusCallback = statusCallback;
    }

    @Override
    public void run() {
        try {
            for (Document2 document : DocumentRepository.getInstance().listDocuments().blockingGet()) {
                if (stopFlag.get()) {
                    return;
                }
                FileSearchKt.searchGroupItems(document, stopFlag, keywords, resultCallback);
            }
            ConcurrentLinkedQueue<NodeSearchTask> queue = new ConcurrentLinkedQueue<>();
            for (MyFile file : FileRepository.getInstance().getChildren(FileRepository.ROOT_ID)) {
                queue.offer(new NodeSearchTask(file, stopFlag, keywords, resultCallback, () -> Unit.INSTANCE));
            }
            NodeSearchTask task;
            while (!stopFlag.get() && (task = queue.poll()) != null) {
                task.run(queue);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (!stopFlag.get()) {
                statusCallback.invoke();
            }
        }
    }
}
