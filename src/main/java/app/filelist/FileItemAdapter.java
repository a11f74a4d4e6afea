/*
 * Binds one file-selector row. A folder shows its count and status, and while its status is still
 * Loading it starts a FileCountTask, which the hosting FileSelectorActivity keeps in its m field.
 * A file shows its modification time and a readable size. Every row then gets its name, a check
 * mark only when checked, and an icon picked by lowercase extension, with image and gif thumbnails
 * loaded through Glide.
 */
package app.filelist;

import adapter.RecyclerAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.fileselect.FileCountTask;

import app.util.DateUtilsCompat;
import app.util.FileUtils;
import app.util.FolderSizeUtil;

import model.FileItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nornezo.lorvetix.R;
import com.zlylib.fileselectorlib.ui.FileSelectorActivity;

import imaging.SignInManager;

import imaging.TriggerType;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import request.RequestOptionsBuilder;

import selector.SelectorConfig;

public final class FileItemAdapter extends RecyclerAdapter {
    /**
     * Host selector; while it is null, Loading folders start no count task.
     */
    public FileSelectorActivity activity;

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        FileSelectorActivity selector;
        String sizeText;
        FileItem fileItem = (FileItem) obj;
        TextView textView = (TextView) baseViewHolder.getView(R.id.ail);
        boolean isFolder = fileItem.isFolder;
        String path = fileItem.path;
        if (isFolder) {
            baseViewHolder.setVisible(R.id.vd, true);
            // Folders still counting their contents start a background count
            if (fileItem.status.equals("Loading") && (selector = this.activity) != null) {
                // The adapter position indexes the host's k.j list, so that list must hold this
                // row's folder at the same index.
                int adapterPosition = baseViewHolder.getAdapterPosition();
                String directoryPath = selector.k.j.get(adapterPosition).path;
                String tag = SelectorConfig.TAG;
                SelectorConfig config = SelectorConfig.Holder.INSTANCE;
                String[] fileTypes = config.getFileTypes();
                Boolean showHidden = config.showHidden;
                // A new task is built on every bind of a Loading folder and replaces any earlier
                // one in selector.m; counters start at 0, and the file types and hidden-file
                // setting come from the shared SelectorConfig.
                FileCountTask fileCountTask = new FileCountTask();
                fileCountTask.fileCount = 0;
                fileCountTask.dirCount = 0;
                fileCountTask.position = adapterPosition;
                fileCountTask.directoryPath = directoryPath;
                fileCountTask.extensions = fileTypes;
                fileCountTask.showHidden = showHidden;
                fileCountTask.activity = selector;
                selector.m = fileCountTask;
                fileCountTask.execute(new Void[0]);
            }
            // The English locale keeps the count's digits ASCII whatever the device language.
            textView.setText(String.format(Locale.ENGLISH, getContext().getString(R.string.jk), fileItem.count, fileItem.status));
        } else {
            baseViewHolder.setGone(R.id.vd, true);
            Locale locale = Locale.ENGLISH;
            String string = getContext().getString(R.string.ix);
            File file = new File(path);
            Calendar instance = Calendar.getInstance();
            // lastModified returns 0 for a missing file, which then shows as the epoch in local
            // time.
            instance.setTimeInMillis(file.lastModified());
            Date time = instance.getTime();
            int flags = DateUtilsCompat.defaultFlags;
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale).format(time);
            File target = new File(path);
            // Size stays 0 if measuring throws; directories are summed by FolderSizeUtil, and
            // files use length(), which is also 0 when the file is missing.
            long size = 0;
            try {
                if (target.isDirectory()) {
                    size = FolderSizeUtil.folderSize(target);
                } else {
                    size = target.length();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Locale locale2 = Locale.ENGLISH;
            // The #.00 pattern always prints two decimals, so 512 bytes reads 512.00B and 1536
            // bytes reads 1536/1024 = 1.50KB, and English symbols keep the separator a dot.
            DecimalFormat decimalFormat = new DecimalFormat("#.00", new DecimalFormatSymbols(locale2));
            // Zero is special-cased because #.00 would render it as .00.
            if (size == 0) {
                sizeText = "0B";
            } else if (size < 1024) {
                sizeText = decimalFormat.format((double) size) + "B";
            } else if (size < 1048576) {
                sizeText = decimalFormat.format(size / 1024.0d) + "KB";
            } else if (size < 1073741824) {
                sizeText = decimalFormat.format(size / 1048576.0d) + "MB";
            } else {
                // Units step by 1024, since 1048576 is 1024² and 1073741824 is 1024³; everything
                // from 1 GiB up shows in GB, so 3221225472 bytes reads 3.00GB.
                sizeText = decimalFormat.format(size / 1.073741824E9d) + "GB";
            }
            textView.setText(String.format(locale2, string, format, sizeText));
        }
        baseViewHolder.setText(R.id.aik, new File(path).getName());
        if (fileItem.checked) {
            baseViewHolder.setVisible(R.id.h6, true);
        } else {
            baseViewHolder.setVisible(R.id.h6, false);
        }
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.vc);
        // Lowercasing makes matching case-insensitive, so PHOTO.JPG takes the jpg branch; folders
        // match too, so a folder named backup.zip gets the zip icon, because only the default
        // branch checks isFolder.
        String extension = FileUtils.getExtension(new File(path).getName()).toLowerCase();
        switch (extension) {
            case "doc":
            case "docx":
                imageView.setImageResource(R.drawable.kh);
                return;
            case "exe":
                imageView.setImageResource(R.drawable.k4);
                return;
            case "xls":
            case "xlsx":
                imageView.setImageResource(R.drawable.k3);
                return;
            case "pdf":
                imageView.setImageResource(R.drawable.kb);
                return;
            case "ppt":
            case "pptx":
                imageView.setImageResource(R.drawable.kd);
                return;
            case "zip":
                imageView.setImageResource(R.drawable.ki);
                return;
            case "jpg":
            case "png":
            case "jpeg":
                // Image files load themselves through Glide as the thumbnail, with a placeholder
                // shown until decoding finishes.
                RequestOptionsBuilder imageOptions = ((RequestOptionsBuilder) new RequestOptionsBuilder().transform(TriggerType.DEFAULT, new SignInManager())).placeholder(R.drawable.kc);
                com.bumptech.glide.b_2.d(getContext()).l(path).a(imageOptions).E(imageView);
                return;
            case "mp4":
                imageView.setImageResource(R.drawable.k_);
                return;
            case "wav":
                imageView.setImageResource(R.drawable.kg);
                return;
            case "avi":
                imageView.setImageResource(R.drawable.k1);
                return;
            case "mp3":
                imageView.setImageResource(R.drawable.ka);
                return;
            case "apk":
                imageView.setImageResource(R.drawable.k0);
                return;
            case "f4v":
                imageView.setImageResource(R.drawable.k_);
                return;
            case "gif":
                RequestOptionsBuilder gifOptions = ((RequestOptionsBuilder) new RequestOptionsBuilder().transform(TriggerType.DEFAULT, new SignInManager())).placeholder(R.drawable.k7);
                com.bumptech.glide.b_2.d(getContext()).l(path).a(gifOptions).E(imageView);
                return;
            case "flv":
                imageView.setImageResource(R.drawable.k5);
                return;
            default:
                if (fileItem.isFolder) {
                    imageView.setImageResource(R.drawable.k6);
                    return;
                }
                imageView.setImageResource(R.drawable.k2);
        }
    }

    /**
     * The layout resource id and the initial item list pass straight to RecyclerAdapter.
     */
    public FileItemAdapter(int i, ArrayList arrayList) {
        super(i, arrayList);
    }
}
