// Stand-in for the Doodle library's (cn.hzw.doodle, not served) image picker view: a grid of the device's pictures
// (MediaStore), a tap hands the picture's path to the listener (b_2.a), under the minified names the app calls.
package cn.hzw.doodle.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageSelectorView extends GridView {
    public interface b_2 {
        void a(ArrayList paths);

        void onCancel();
    }

    public final ArrayList<String> paths = new ArrayList<>();
    public final b_2 listener;

    public ImageSelectorView(Context context, boolean multiple, b_2 listener) {
        super(context);
        this.listener = listener;
        setNumColumns(4);
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (RuntimeException ignored) {
        }
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                view.setLayoutParams(new LayoutParams(-1, 200));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                view.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
                return view;
            }
        });
        setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<String> picked = new ArrayList<>();
            picked.add(paths.get(position));
            listener.a(picked);
        });
    }
}
