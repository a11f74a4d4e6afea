/*
 * FileFilter that accepts exactly the files for which vd_2.a returns true.
 */
package app.callbacks;

import com.inmobi.media.vd_2;

import java.io.File;
import java.io.FileFilter;

public final class VideoFileFilter implements FileFilter {
	@Override
	public final boolean accept(File file) {
		return vd_2.a(file);
	}
}
