package com.garbevan.horsebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garbevan.horsebrowser.model.DDLProduct;
import com.garbevan.horsebrowser.model.DDLType;
import com.garbevan.horsebrowser.util.ParserUtil;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/**
 * The card data rules: ParserUtil's reading of "version,JSON", ParserData's merging of the news
 * types, its guaranteed grid and sorting, and the order in which PageAdFragment.addCard shows
 * the cards.
 */
@RunWith(AppTestRunner.class)
public class ParserTest {

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@After
	public void tearDown() throws Exception {
		TestSupport.settle();
	}

	@Test
	public void parserSkipsAShortVersionPrefixAndWrapsASingleObject() throws Exception {
		ParserUtil parser = new ParserUtil();
		List<DDLType> types = parser.parserDDLType("1234567,[{\"id\":-3,\"typeName\":\"News\",\"ddlProductList\":"
				+ "[{\"id\":7,\"name\":\"A\",\"url\":\"http://a.example.com/\",\"typeId\":-3}]},{\"id\":5}]");
		assertEquals(2, types.size());
		DDLProduct product = (DDLProduct) types.get(0).getDdlProductList().get(0);
		assertEquals(Arrays.asList(-3, "News", 7, "A", "http://a.example.com/", -3, ""), Arrays.asList(
				types.get(0).getId(), types.get(0).getTypeName(), product.getId(), product.getName(),
				product.getUrl(), product.getTypeId(), product.getLogoimgUrl()));
		assertEquals(Arrays.asList(5, ""), Arrays.asList(types.get(1).getId(), types.get(1).getTypeName()));
		assertNull(types.get(1).getDdlProductList());

		List<DDLType> single = parser.parserDDLType("3,{\"id\":5,\"typeName\":\"Games\"}");
		assertEquals(1, single.size());
		assertEquals("Games", single.get(0).getTypeName());
		assertEquals(0, parser.parserDDLType("").size());
		// only the first nine characters are searched for the start of the JSON
		try {
			parser.parserDDLType("12345678,[{\"id\":5}]");
			fail("a longer prefix is not skipped");
		} catch (JSONException e) {
		}
	}

	@Test
	public void parsedCardsAreMergedSortedAndShownInTheirSlots() throws Exception {
		TestServer.start();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup cards = (ViewGroup) activity.findViewById(R.id.msg_ll);
		TestSupport.until(() -> cards.getChildCount() == 5);
		PageAdFragment home = (PageAdFragment) activity.getSupportFragmentManager().findFragmentByTag("adFragment");

		// no grid, -2 before -3, games out of order: a grid with the local entries is added, the
		// news types become one card (head -3, body -2), games follow the banner by id
		show(home, "3,[" + type(7, "Later", "g7") + "," + type(-1, "Banner", "b1") + "," + type(5, "Sooner", "g5")
				+ "," + type(-2, "News", "n1", "n2") + "," + type(-3, "News", "h1") + "]");
		assertEquals(6, cards.getChildCount());
		assertEquals(Arrays.asList("Wikipedia", "GitHub", "BBC News", "OpenStreetMap"), HomeScreenTest.names(cards.getChildAt(1), R.id.gv));
		assertEquals(Arrays.asList("h1"), HomeScreenTest.names(cards.getChildAt(2), R.id.head_gv));
		assertEquals(Arrays.asList("n1", "n2"), HomeScreenTest.names(cards.getChildAt(2), R.id.body_gv));
		assertTrue(cards.getChildAt(3).findViewById(R.id.ivBanner) != null);
		assertEquals("Sooner", ((TextView) cards.getChildAt(4).findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("Later", ((TextView) cards.getChildAt(5).findViewById(R.id.tvTitle)).getText().toString());

		// -3 before -2 merges the same way; the server's grid entries follow the local ones
		show(home, "4,[" + type(-4, "Sites", "s1") + "," + type(-3, "News", "h1", "h2") + "," + type(-2, "News", "n1") + "]");
		assertEquals(3, cards.getChildCount());
		assertEquals(Arrays.asList("Wikipedia", "GitHub", "BBC News", "OpenStreetMap", "s1"), HomeScreenTest.names(cards.getChildAt(1), R.id.gv));
		assertEquals(Arrays.asList("h1", "h2"), HomeScreenTest.names(cards.getChildAt(2), R.id.head_gv));
		assertEquals(Arrays.asList("n1"), HomeScreenTest.names(cards.getChildAt(2), R.id.body_gv));

		// data with no types leaves the cards as they are
		show(home, "5,[]");
		assertEquals(3, cards.getChildCount());
	}

	/** Runs ParserData on the data as the card request would, then lets the home view rebuild. */
	private static void show(PageAdFragment home, String data) {
		new ParserData(home, data).run();
		ShadowLooper.idleMainLooper();
	}

	private static String type(int id, String name, String... products) {
		StringBuilder sb = new StringBuilder("{\"id\":").append(id).append(",\"typeName\":\"").append(name)
				.append("\",\"ddlProductList\":[");
		for (int i = 0; i < products.length; i++)
			sb.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"name\":\"")
					.append(products[i]).append("\",\"url\":\"http://x.example.com/\",\"logoimgUrl\":\"img/red.png\","
					+ "\"advertiseimgUrl\":\"img/red.png\",\"bannerimgUrl\":\"img/red.png\"}");
		return sb.append("]}").toString();
	}
}
