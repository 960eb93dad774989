package com.garbevan.horsebrowser.util;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The place RandomFilePath picks for a URL, without the "(1)" numbering: the same URL always
 * gives the same path, so a file saved earlier is found again.
 */
public class FilePath {

	public enum FileType {
		FILE_DOWN, IMAGE_DOWN
	}

	private String filePath;

	public FilePath(String url, FileType fileType) {
		// RandomFilePath names the directory (and creates it); only its numbering is left out.
		String dirPath = new File(new RandomFilePath(url, fileType).getPath()).getParent();
		String fileName = url.substring(url.lastIndexOf("/") + 1);
		try {
			fileName = URLDecoder.decode(fileName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'),
				fileName.lastIndexOf('\\')) + 1);
		if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)
				|| "null".equalsIgnoreCase(fileName)) {
			fileName = "default_name";
		}
		filePath = new File(dirPath, fileName).getAbsolutePath();
	}

	public String getPath() {
		return filePath;
	}
}
