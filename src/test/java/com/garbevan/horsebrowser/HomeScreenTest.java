/*
 * Checks MainActivity's home view at start. The local grid entries come ahead of the server's, the
 * ad layout goes away, a version dialog appears, and check-ins reach "AddActivates". The card
 * cache lives in SharedPreferences "card_share_name" under "card_version_<lang>" and
 * "card_data_key_<lang>", where the data is Base64 of "<version>,<json>". cache writes that form
 * before an activity starts, so tests can set a cached version below or above the server's 1.
 * Views are read back through texts, which walks the visible view tree in order, and names, which
 * reads a grid's DDLProduct items.
 */
package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elrotra.WU;
import com.elrotra.util.SP;
import com.garbevan.horsebrowser.model.ARModel;
import com.garbevan.horsebrowser.model.DDLProduct;
import com.garbevan.horsebrowser.util.StaticSettings;
import com.garbevan.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start and the home cards: MainActivity's home view, the ad timer's work, and the
 * server's cards parsed, shown and cached per language in "card_share_name".
 */
@RunWith(AppTestRunner.class)
public class HomeScreenTest {
	/** A cached game card that the server's data does not hold. */
	private static final String CACHED = "[{\"id\":9,\"typeName\":\"Cached games\",\"ddlProductList\":"
			+ "[{\"id\":901,\"name\":\"Cached game\",\"url\":\"http://cached.example.com/\",\"logoimgUrl\":\"img/red.png\"}]}]";

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		TestSupport.reset();
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.settle();
	}

	@Test
	public void startShowsTheHomeCardsThenHidesTheAdAndChecksIn() throws Exception {
		StubServer server = TestServer.start();
		// Check-ins already recorded are counted first, so the two from this start (onCreate and
		// the timer) are found from that index on.
		int checkIns = server.records("AddActivates").size();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup cards = (ViewGroup) activity.findViewById(R.id.msg_ll);
		TestSupport.until(() -> cards.getChildCount() == 5);
		// the search card, the local grid entries (add_hand_array, en) ahead of the server's
		assertNotNull(cards.getChildAt(0).findViewById(R.id.ib));
		// The four local entries come before the server's four grid entries, eight in all.
		assertEquals(Arrays.asList("Wikipedia", "GitHub", "BBC News", "OpenStreetMap", "Wikipedia",
				"Weather", "Videos", "Puzzle Game"), texts(cards.getChildAt(1)));

		TestSupport.until(() -> activity.layout_ad.getVisibility() == View.GONE);
		// Once the ad layout is gone, the package id stored under WU.ZYA_PACKAGE_ID_KEY is 1.
		assertEquals(1L, SP.getLong(activity, WU.ZYA_PACKAGE_ID_KEY));
		// the version check found the server's higher version; onCreate and the timer check in
		TestSupport.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The latest alert's title is soft_version, which shows the server's higher version was
		// found.
		assertEquals(activity.getString(R.string.soft_version),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		TestSupport.until(() -> server.records("AddActivates").size() >= checkIns + 2);
		// The first new check-in must carry the expected pbindkey value.
		assertTrue(server.records("AddActivates").get(checkIns).contains("\"pbindkey\":\"local-bind-key\""));
	}

	@Test
	public void serverCardsReplaceALowerCachedVersionAndAreCached() throws Exception {
		// Cached version "0" is below the server's 1, so the server's cards replace the cached
		// card and the cache is rewritten.
		cache("en", "0", CACHED);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup cards = (ViewGroup) activity.findViewById(R.id.msg_ll);
		TestSupport.until(() -> cards.getChildCount() == 5);
		// grid -4, news -3 (head) merged with -2 (body), banner -1, games 5 with its "More" cell
		assertEquals(8, ((AdapterView<?>) cards.getChildAt(1).findViewById(R.id.gv)).getCount());
		assertEquals(Arrays.asList("World news", "Sports", "Technology"), names(cards.getChildAt(2), R.id.head_gv));
		// Head entries show no text, so their names come from DDLProduct items. The news card's
		// texts give the body entries.
		assertEquals(Arrays.asList("Business", "Science", "Health", "Travel"), texts(cards.getChildAt(2)));
		assertNotNull(cards.getChildAt(3).findViewById(R.id.ivBanner));
		List<String> games = texts(cards.getChildAt(4));
		// The games card's texts start with its title and then the games. Index 15 is the last
		// game and 16 is the More cell.
		assertEquals(Arrays.asList("Games", "Star Runner"), games.subList(0, 2));
		assertEquals(Arrays.asList("Puzzle Game", "More"), games.subList(15, 17));

		SharedPreferences prefs = activity.getSharedPreferences("card_share_name", 0);
		assertEquals("1", prefs.getString("card_version_en", null));
		// The cache decodes to "1," followed by the server's JSON, with nothing left of the cached
		// card.
		String cached = new String(Base64.decode(prefs.getString("card_data_key_en", ""), Base64.DEFAULT),
				StandardCharsets.UTF_8);
		assertTrue(cached.startsWith("1,[") && cached.contains("Star Runner") && !cached.contains("Cached"));
	}

	@Test
	public void aHigherCachedVersionIsShownAndKept() throws Exception {
		// Cached version "2" beats the server's 1. Three cards show (search, the local grid and
		// the cached games card), and the stored version stays 2.
		cache("en", "2", CACHED);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		ViewGroup cards = (ViewGroup) activity.findViewById(R.id.msg_ll);
		TestSupport.until(() -> cards.getChildCount() == 3);
		// by the time the 3 s ad timer is done the card request (sent in onCreate) was answered
		TestSupport.until(() -> activity.layout_ad.getVisibility() == View.GONE);
		// Still three cards once the ad is gone, so the server's reply did not replace the higher
		// cached version.
		assertEquals(3, cards.getChildCount());
		assertEquals(Arrays.asList("Wikipedia", "GitHub", "BBC News", "OpenStreetMap"), texts(cards.getChildAt(1)));
		assertEquals(Arrays.asList("Cached games", "Cached game"), texts(cards.getChildAt(2)));
		assertEquals("2", activity.getSharedPreferences("card_share_name", 0).getString("card_version_en", null));

		// a reply that comes after the home view has gone with its activity is dropped
		PageAdFragment home = (PageAdFragment) activity.getSupportFragmentManager().findFragmentByTag("adFragment");
		// The activity is destroyed before a version 3 reply reaches the home fragment's handler.
		// dispatchMessage runs it at once, and the test passes as long as nothing is thrown.
		controller.pause().stop().destroy();
		ARModel reply = new ARModel();
		reply.setResultCode("OK");
		reply.setReusltContent("3," + CACHED);
		// The reply travels with what RESULT_OK, in the message data under "result", and its
		// content is "3," followed by the JSON.
		Message message = home.handler.obtainMessage(StaticSettings.RESULT_OK);
		message.getData().putSerializable("result", reply);
		home.handler.dispatchMessage(message);
	}

	@Test
	@Config(qualifiers = "zh")
	public void chineseCardsAreCachedForTheirLanguageWithTheZhLocalEntries() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup cards = (ViewGroup) activity.findViewById(R.id.msg_ll);
		TestSupport.until(() -> cards.getChildCount() == 5);
		// readArrays keeps the ALL and zh entries of add_hand_array, then the server's cn grid
		assertEquals(Arrays.asList("Wikipedia", "GitHub", "百度", "百科"), texts(cards.getChildAt(1)).subList(0, 4));
		SharedPreferences prefs = activity.getSharedPreferences("card_share_name", 0);
		// Under the zh qualifier the cache keys end in "cn", and no "en" version is written.
		assertEquals("1", prefs.getString("card_version_cn", null));
		assertTrue(prefs.getString("card_data_key_cn", "").length() > 0);
		assertNull(prefs.getString("card_version_en", null));
	}

	private static void cache(String language, String version, String json) {
		// commit writes at once, so the values are in place before the activity reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("card_share_name", 0).edit()
				.putString("card_version_" + language, version)
				.putString("card_data_key_" + language, Base64.encodeToString(
						(version + "," + json).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT))
				.commit();
	}

	/** The names of the entries in a card's grid (news head entries show no text). */
	static List<String> names(View card, int gridId) {
		// Reads DDLProduct items from the adapter, so entries that show no text still give names.
		AdapterView<?> grid = (AdapterView<?>) card.findViewById(gridId);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < grid.getCount(); i++)
			names.add(((DDLProduct) grid.getItemAtPosition(i)).getName());
		return names;
	}

	/** The texts a card shows, in view order. */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		// A view that is not VISIBLE, whether INVISIBLE or GONE, contributes nothing for itself or
		// its children. Empty texts are skipped too.
		if (view.getVisibility() != View.VISIBLE)
			return texts;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}
}
