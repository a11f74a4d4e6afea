package app.util;

import android.text.TextUtils;

import model.FileEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class FileUtils {

	/**
	 * 递归删除文件夹。
	 */
	public static boolean deleteRecursively (File file) {

		Locale EN = Locale.ENGLISH;

		file.getAbsolutePath();

		// Returns the result of deleting the last child only, or false for an empty or unlistable
		// directory. The directory itself is never deleted.
		boolean ret = false;

		if (file.isFile()) {
			return deleteFile(file);
		} else {
			File[] files = file.listFiles();
			if (files == null || files.length == 0) {
				return ret;
			} else {
				for (File f:files) {
					// Children are emptied first because deleting a non-empty directory fails.
					deleteRecursively(f);
					ret = deleteFile(f);
				}
			}
		}
		return ret;
	}

	/**
	 * 删除文件。
	 * 通过先更名再删除的方式删除文件。
	 */
	public static boolean deleteFile (File file) {
		// The current millis are appended to the path, so "/a/b.txt" becomes "/a/b.txt12345". The
		// rename result is ignored; if the rename fails, the renamed file does not exist and
		// delete returns false.
		String newPath = file.getAbsolutePath() + System.currentTimeMillis();
		File to = new File(newPath);
		file.renameTo(to);
		return to.delete();
	}

	/**
	 * 将文件路径按分隔符拆分，构造FileEntry对象。
	 *
	 */
	public  static ArrayList<FileEntry> splitPath(String path, List<String> internalCardPaths) {
		// The first card path becomes "/Storage" and later ones become "/SDCard1", "/SDCard2" and
		// so on, at every occurrence. "/mnt/a/x" with ["/mnt/a"] yields the entries "Storage" and
		// "x". An empty path yields an empty list.
		List<String> paths = new ArrayList<>();
		for (int i = 0; i < internalCardPaths.size(); i++) {
			if (i == 0){
				path = path.replace(internalCardPaths.get(i), "/Storage");
			} else {
				path = path.replace(internalCardPaths.get(i), "/SDCard" + i);
			}
		}
		if (!TextUtils.isEmpty(path)){
			// Drops the first character, assumed to be the leading '/'.
			path = path.substring(1, path.length());
			paths = Arrays.asList(path.split("/"));

		}
		ArrayList<FileEntry> result = new ArrayList<FileEntry>();
		for (String p : paths) {
			FileEntry entry = new FileEntry();
			entry.name = p;
			result.add(entry);
		}
		return result;
	}

	/**
	 * 分析文件扩展名。
	 */
	public static String getExtension (String fileName) {

		// A name without a dot returns "ext", a trailing dot returns "", and "a.tar.gz" returns
		// "gz".
		String ext = "ext";

		int posi = fileName.lastIndexOf('.');
		if (posi >= 0) {
			ext = fileName.substring(posi + 1);
		}

		return ext;
	}

	  /**
	   * Directories sort before files, then by name ignoring case. A null sorts before a non-null.
	   */
	  public static final class NameIgnoreCaseComparator implements Comparator {

		 public int compare (Object o1, Object o2) {
			File f1 = (File)o1;
			File f2 = (File)o2;
			if (f1 == null || f2 == null) {
				return f1 != null ? 1 : -1;
			}
			if (f1.isDirectory() && f2.isFile()) {
				return -1;
			}
			if (f1.isFile() && f2.isDirectory()) {
				return 1;
			}
			return f1.getName().compareToIgnoreCase(f2.getName());
		}
	}

	  public static final class ModifiedComparator implements Comparator {

		 public int compare (Object o1, Object o2) {
			File f1 = (File)o1;
			File f2 = (File)o2;
			if (f1 == null || f2 == null) {
				return f1 != null ? 1 : -1;
			}
			if (f1.isDirectory() && f2.isFile()) {
				return -1;
			}
			if (f1.isFile() && f2.isDirectory()) {
				return 1;
			}
			// Newest first.
			return f1.lastModified() > f2.lastModified() ? -1 : 1;
		}
	}

	  public static final class SizeComparator implements Comparator {

		 public int compare (Object o1, Object o2) {
			File f1 = (File)o1;
			File f2 = (File)o2;
			if (f1 == null || f2 == null) {
				return f1 != null ? 1 : -1;
			}
			if (f1.isDirectory() && f2.isFile()) {
				return -1;
			}
			if (f1.isFile() && f2.isDirectory()) {
				return 1;
			}
			// Smaller files first.
			return f1.length() >= f2.length() ? 1 : -1;
		}
	}

	/**
	 * Orders the same way as NameIgnoreCaseComparator.
	 */
	public static final class NameAscComparator implements Comparator {

		 public int compare (Object o1, Object o2) {
			File f1 = (File)o1;
			File f2 = (File)o2;
			if (f1 == null || f2 == null) {
				return f1 != null ? 1 : -1;
			}
			if (f1.isDirectory() && f2.isFile()) {
				return -1;
			}
			if (f1.isFile() && f2.isDirectory()) {
				return 1;
			}
			return f1.getName().compareToIgnoreCase(f2.getName());
		}
	}

}
