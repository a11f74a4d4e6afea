/*
 * Builds a new list of language choices on each call: an empty string first, then every entry of
 * LocaleManager.orderedLanguages in its existing order.
 */
package app.home;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class FileListInitializer implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ArrayList list = new ArrayList();
        list.add("");
        list.addAll((Collection) (List) LocaleManager.orderedLanguages.getValue());
        return list;
    }
}
