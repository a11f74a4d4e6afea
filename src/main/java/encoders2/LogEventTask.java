/*
 * Runnable that sets the event type on a zzth builder, fills a zzsj record from the zztp logger's
 * fields, the system language tags and the stored name, then attaches the record and hands the
 * builder to logger.c. The constructor only stores its arguments, and all the work happens in
 * run(); the tag list is shared through the static zztp.i.
 */
package encoders2;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.internal.mlkit_vision_document_scanner.zznu;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzsj;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzth;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zztp;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzu;
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzx;
import com.google.android.gms.tasks.Task;

import localeutil.LocaleTags;

public final class LogEventTask implements Runnable {
    public final zztp logger;
    public final zzth eventBuilder;
    public final zznu eventType;
    public final String name;

    public LogEventTask(zztp logger, zzth eventBuilder, zznu eventType, String name) {
        this.logger = logger;
        this.eventBuilder = eventBuilder;
        this.eventType = eventType;
        this.name = name;
    }

    @Override
    public final void run() {
        final zztp logger = this.logger;
        final zzth eventBuilder = this.eventBuilder;
        final zznu eventType = this.eventType;
        final String name = this.name;
        // Throws NullPointerException here if the logger is null, before the builder is changed.
        logger.getClass();
        eventBuilder.zzc(eventType);
        String eventLabel = eventBuilder.zzd();
        zzsj info = new zzsj();
        info.zza(logger.a);
        info.zzb(logger.b);
        zzx languageTags;
        // The system locale list is built once and cached on zztp.
        synchronized (zztp.class) {
            // The check and the store share one lock, so two tasks cannot build and store the list
            // at the same moment; once it is set, later runs reuse it.
            languageTags = zztp.i;
            if (languageTags == null) {
                LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                zzu tagsBuilder = new zzu();
                // Tags are added in the order of the configuration's locale list, index 0 first;
                // an empty list adds none.
                for (int index = 0; index < locales.size(); index++) {
                    tagsBuilder.zza(LocaleTags.toTag(locales.get(index)));
                }
                languageTags = tagsBuilder.zzb();
                zztp.i = languageTags;
            }
        }
        info.zze(languageTags);
        info.zzh(Boolean.TRUE);
        info.zzd(eventLabel);
        info.zzc(name);
        Task task = logger.f_3;
        // isSuccessful is false while the task is pending or has failed, so run() does not wait on
        // the task and uses logger.d.a() instead.
        info.zzf(task.isSuccessful() ? (String) task.getResult() : logger.d.a());
        info.zzj(10);
        info.zzk(logger.h);
        eventBuilder.zzb(info);
        logger.c.zza(eventBuilder);
    }
}
