package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.garbevan.horsebrowser.db.DBDownloadFile;
import com.garbevan.horsebrowser.model.DownloadFile;
import com.garbevan.horsebrowser.util.FilePath;
import com.garbevan.horsebrowser.util.FilePath.FileType;
import com.garbevan.horsebrowser.util.RandomFilePath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The rules downloads rest on: the names RandomFilePath picks (FilePath does not number), and the
 * states of the download rows.
 */
@RunWith(AppTestRunner.class)
public class DownloadRulesTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void randomFilePathNumbersTakenNamesAndFilePathDoesNot() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Download");
		String url = "http://127.0.0.1/files/my%20file.txt";
		assertEquals("my file.txt", name(url));
		new File(dir, "my file.txt").createNewFile();
		assertEquals("my file(1).txt", name(url));
		new File(dir, "my file(1).txt").createNewFile();
		// numbered from the base name, never "(1)(2)"
		assertEquals("my file(2).txt", name(url));
		new File(dir, "readme").createNewFile();
		assertEquals("readme(1)", name("http://127.0.0.1/readme"));
		// a decoded separator does not leave the folder; no name at all gives a default one
		assertEquals("evil.txt", name("http://127.0.0.1/a/..%2F..%2Fevil.txt"));
		assertEquals("default_name", name("http://127.0.0.1/files/"));
		assertEquals(new File(dir, "my file(2).txt").getAbsolutePath(),
				new RandomFilePath(url, FileType.FILE_DOWN).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "HorseBrowser/image/p.png")
				.getAbsolutePath(), new RandomFilePath("http://127.0.0.1/p.png", FileType.IMAGE_DOWN).getPath());
		// FilePath finds the file saved earlier again: the same place, no number
		assertEquals(new File(dir, "my file.txt").getAbsolutePath(), new FilePath(url, FileType.FILE_DOWN).getPath());
	}

	@Test
	public void downloadRowsChangeState() {
		DBDownloadFile db = new DBDownloadFile();
		DownloadFile done = new DownloadFile("a.apk", "/d/a.apk", "http://127.0.0.1/a.apk", "1MB");
		DownloadFile cancelled = new DownloadFile("b.apk", "/d/b.apk", "http://127.0.0.1/b.apk", "1MB");
		DownloadFile running = new DownloadFile("c.apk", "/d/c.apk", "http://127.0.0.1/c.apk", "1MB");
		for (DownloadFile f : Arrays.asList(done, cancelled, running, done))
			db.addDownloadFile(f);
		// a new row is running and not installed; the same name is kept once
		Map<String, DownloadFile> rows = rows(db);
		assertEquals(3, rows.size());
		assertEquals("0", rows.get("a.apk").getIsComplete());
		assertEquals("0", rows.get("a.apk").getInstall());

		done.setIsComplete("1");
		done.setInstall("1");
		db.updateDownloadFile(done);
		db.downloadFileCancel(Arrays.asList("http://127.0.0.1/b.apk"));
		rows = rows(db);
		assertEquals("1", rows.get("a.apk").getIsComplete());
		assertEquals("1", rows.get("a.apk").getInstall());
		assertEquals("3", rows.get("b.apk").getIsComplete());
		assertEquals("0", rows.get("c.apk").getIsComplete());

		// deleting selected rows keeps a running one
		db.delDownloadFile(new ArrayList<DownloadFile>(Arrays.asList(rows.get("b.apk"), rows.get("c.apk"))));
		assertEquals(Arrays.asList("a.apk", "c.apk"), new ArrayList<String>(rows(db).keySet()));
		// clearing removes the finished rows only
		db.clearDownloadFile();
		assertEquals(Arrays.asList("c.apk"), new ArrayList<String>(rows(db).keySet()));
	}

	private static String name(String url) {
		return new RandomFilePath(url, FileType.FILE_DOWN).getName();
	}

	@SuppressWarnings("unchecked")
	private static Map<String, DownloadFile> rows(DBDownloadFile db) {
		Map<String, DownloadFile> rows = new TreeMap<String, DownloadFile>();
		for (DownloadFile f : (List<DownloadFile>) db.getAllDownloadFile())
			rows.put(f.getName(), f);
		return rows;
	}
}
