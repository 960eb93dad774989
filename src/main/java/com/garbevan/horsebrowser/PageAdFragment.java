/*
 * Shows the home page as a column of card fragments: a search card, a grid of shortcut entries,
 * and news, bar and game cards built from server data, all children of one LinearLayout. On create
 * it first parses the card payload cached in preferences. It then asks CardRequestService for
 * newer data, passing the stored version. A reply whose leading version is greater starts a
 * ParserData in the background, which stores the new payload and version and posts the sorted type
 * list back through handler. The PARSER_DATA case then replaces every child via addCard. Payload
 * and version are kept per language: one key pair for "en" and one for any other language.
 */
package com.garbevan.horsebrowser;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garbevan.horsebrowser.model.ARModel;
import com.garbevan.horsebrowser.model.DDLProduct;
import com.garbevan.horsebrowser.model.DDLType;
import com.garbevan.horsebrowser.service.CardRequestService;
import com.garbevan.horsebrowser.util.LanguageUtil;
import com.garbevan.horsebrowser.util.StaticSettings;
import com.garbevan.horsebrowser.widget.card.BarCard;
import com.garbevan.horsebrowser.widget.card.GameCard;
import com.garbevan.horsebrowser.widget.card.GridViewCard;
import com.garbevan.horsebrowser.widget.card.NewsCard;
import com.garbevan.horsebrowser.widget.card.SearchCard;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class PageAdFragment extends Fragment
{

    /**
     * Container R.id.msg_ll from the inflated layout; every card fragment is added into it, and
     * clear empties it.
     */
    private LinearLayout ll;

    private CardRequestService cardAction;

    private View view;

    /**
     * Preference file and keys for the cached payload, stored as Base64 of its UTF-8 text, and for
     * its version, with one pair of keys for "en" and another for every other language.
     */
    private final String CARD_SHARE_NAME = "card_share_name";

    private final String CARD_DATA_KEY_EN = "card_data_key_en";

    private final String CARD_DATA_KEY_CN = "card_data_key_cn";

    private final String CARD_VERSION_EN = "card_version_en";

    private final String CARD_VERSION_CN = "card_version_cn";

    /**
     * Message code for ParserData's result; StaticSettings.RESULT_OK is the only other code the
     * handler acts on.
     */
    static final int PARSER_DATA = 0x1000;

    public PageAdFragment()
    {
        // The handler is built here so it exists before onCreate passes it to CardRequestService;
        // with no Looper argument it is bound to the thread that constructs the fragment.
        handler = new Handler(new Handler.Callback()
        {

            @Override
            public boolean handleMessage(Message msg)
            {
                // A reply or parse result that arrives after the fragment has left its activity
                // is dropped: there is no activity for the preferences and no child manager.
                if (!isAdded())
                    return true;
                switch (msg.what)
                {
                    // ParserData posts PARSER_DATA with the sorted list, or with null when parsing
                    // failed. Only a non-empty list rebuilds the cards.
                    case PARSER_DATA:
                        List<DDLType> data = (List<DDLType>)msg.obj;
                        if (data == null || data.size() == 0)
                            ;
                        else
                            addCard(data);
                        break;
                    case StaticSettings.RESULT_OK:
                        // The reply carries an ARModel under the key "result"; a null model or a
                        // result code other than ARModel.RESULT_OK is ignored.
                        ARModel model = (ARModel)msg.getData().getSerializable("result");
                        if (model != null)
                        {
                            if (model.getResultCode().equals(ARModel.RESULT_OK))
                            {
                                String temp = model.getReusltContent();
                                if (!TextUtils.isEmpty(temp))
                                {

                                    // The payload begins with its version and a comma, so "12,..."
                                    // yields 12, which is compared with the stored version, "0"
                                    // when nothing is stored yet.
                                    String temp1 = temp.substring(0, temp.indexOf(","));
                                    temp = getVersion();
                                    // only parse when the received version is newer than the stored one
                                    if (TextUtils.isEmpty(temp1) || TextUtils.isEmpty(temp) || (Integer.valueOf(temp1) > Integer.valueOf(temp)))
                                    {
                                        // An empty version on either side also starts a parse.
                                        // ParserData runs on AsyncTask's default executor and
                                        // stores payload and version before posting its list back
                                        // as PARSER_DATA.
                                        AsyncTask.execute(new ParserData(PageAdFragment.this, model.getReusltContent()));
                                    }
                                }
                            }
                        }
                        break;

                }
                return true;
            }
        });

    }

    /**
     * Replaces every child card with a search card followed by cards for data, which ParserData
     * has sorted by ascending id.
     */
    final void addCard(List<DDLType> data)
    {
        clear();
        addFragment(SearchCard.newInstance());

        List<Fragment> list = new ArrayList<>(data.size());
        // Three plain fragments reserve slots so the inserts at index 1 and 2 are always in range;
        // they are added as children along with the cards. For sorted ids -4, -3, -1, 5: [p,p,p]
        // becomes [grid,p,p,p], then [grid,news,p,p,p], then [grid,news,bar,p,p,p], and game 5 is
        // appended at the end.
        list.add(new Fragment());
        list.add(new Fragment());
        list.add(new Fragment());
        DDLType temp;
        int size = data.size();
        for (int i = 0; i < size; i++)
        {
            temp = data.get(i);

            if (-4 == temp.getId())
            {
                GridViewCard gridView = GridViewCard.newInstance(temp);
                // Prepends the resource entries matching the current locale to the server's grid
                // products on the same DDLType the grid card was just created from, so local
                // shortcuts come first.
                temp.getDdlProductList().addAll(0, readArrays().getDdlProductList());
                list.add(0, gridView);
            }
            else if (-3 == temp.getId() || -2 == temp.getId())
            {
                // Both news ids share slot 1; ParserData merges a -2 and -3 pair into one type
                // before this point.
                list.add(1, NewsCard.newInstance(temp));
            }
            else if (-1 == temp.getId())
            {
                list.add(2, BarCard.newInstance(temp));
            }
            else
            {
                // Any other id becomes a game card, appended in sorted order after the
                // placeholders.
                list.add(GameCard.newInstance(temp));
            }

        }
        size = list.size();
        // Each fragment is added in its own transaction, so the children appear in list order.
        for (int i = 0; i < size; i++)
            addFragment(list.get(i));

    }

    /**
     * commitAllowingStateLoss lets this run even after the activity has saved its state, as can
     * happen when a parse result arrives late; such an add may be lost on restore.
     */
    private void addFragment(Fragment fragment)
    {
        getChildFragmentManager().beginTransaction().add(R.id.msg_ll, fragment).commitAllowingStateLoss();
    }

    private void clear()
    {
        // Removes all child fragments in one transaction, working from a copy of the manager's
        // list; the checks skip the transaction when there are no children.
        if (getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments().size() != 0)
        {
            List<Fragment> list = new ArrayList<>(getChildFragmentManager().getFragments());
            int size = list.size();

            FragmentTransaction transcation = getChildFragmentManager().beginTransaction();
            for (int i = 0; i < size; i++)
                transcation.remove(list.get(i));
            transcation.commitAllowingStateLoss();
        }
        // Also drops any views left in the container, since the fragment removal is committed
        // asynchronously.
        ll.removeAllViews();
    }

    /**
     * Returns the cached payload for the current language, decoded from Base64 as UTF-8. With
     * nothing stored, the default "" decodes to an empty string, which requestData treats as no
     * cache.
     */
    private String getCardData()
    {
        String temp;
        if ("en".equalsIgnoreCase(LanguageUtil.getDefaultLanguage()))
            temp = getActivity().getSharedPreferences(CARD_SHARE_NAME, Context.MODE_PRIVATE).getString(CARD_DATA_KEY_EN, "");
        else
            temp = getActivity().getSharedPreferences(CARD_SHARE_NAME, Context.MODE_PRIVATE).getString(CARD_DATA_KEY_CN, "");

        return new String(Base64.decode(temp, Base64.DEFAULT), Charset.forName("UTF-8"));
    }

    /**
     * Returns the stored version for the current language as text, "0" when none is stored; it is
     * sent with each request and compared numerically with a received version.
     */
    final String getVersion()
    {
        String version = "0";
        if ("en".equalsIgnoreCase(LanguageUtil.getDefaultLanguage()))
            version = getActivity().getSharedPreferences(CARD_SHARE_NAME, Context.MODE_PRIVATE).getString(CARD_VERSION_EN, "0");
        else
            version = getActivity().getSharedPreferences(CARD_SHARE_NAME, Context.MODE_PRIVATE).getString(CARD_VERSION_CN, "0");
        return version;
    }

    /**
     * Builds a grid type with id -4 from R.array.add_hand_array, whose entries read
     * country,logo,name,url. An entry is kept only with exactly four comma-separated fields and a
     * country equal, ignoring case, to the locale's language or "ALL". With locale "en", "EN,..."
     * and "ALL,..." are kept and "fr,..." is not.
     */
    private DDLType readArrays()
    {
        DDLType type = new DDLType();
        type.setId(-4);
        List<DDLProduct> list = new ArrayList<>();
        String[] array = getResources().getStringArray(R.array.add_hand_array);
        String country = getResources().getConfiguration().locale.getLanguage();
        if (TextUtils.isEmpty(country))
        {
            // An empty locale language falls back to "EN", so only English and "ALL" entries are
            // used.
            country = "EN";
        }
        DDLProduct product;
        for (String temp : array)
        {
            String[] tempArray = temp.split(",");
            if (tempArray.length == 4)
            {
                String tempCountry = tempArray[0];
                if (country.equalsIgnoreCase(tempCountry) || "ALL".equalsIgnoreCase(tempCountry))
                {
                    product = new DDLProduct();
                    product.setLogoimgUrl(tempArray[1]);
                    product.setName(tempArray[2]);
                    product.setUrl(tempArray[3]);
                    list.add(product);
                }
            }
        }
        type.setDdlProductList(list);
        return type;
    }

    /**
     * Shows the cached payload first, parsed in the background, then asks the server for data
     * newer than the stored version; the handler gets that request's reply, and its RESULT_OK case
     * decides whether to parse it.
     */
    private void requestData()
    {
        String temp = getCardData();
        if (!TextUtils.isEmpty(temp))
            AsyncTask.execute(new ParserData(this, temp));

        cardAction = new CardRequestService(getActivity());
        cardAction.GetCardData(handler, LanguageUtil.getDefaultLanguage(), getVersion());

    }

    Handler handler;

    /**
     * Stores the raw payload as Base64 of its UTF-8 bytes under the current language's key; commit
     * writes synchronously, and ParserData calls this from its background thread.
     */
    final void setCardData(String data)
    {
        data = Base64.encodeToString(data.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
        if ("en".equals(LanguageUtil.getDefaultLanguage()))
            getActivity().getSharedPreferences(CARD_SHARE_NAME, Context.MODE_PRIVATE).edit().putString(CARD_DATA_KEY_EN, data).commit();
        else
            getActivity().getSharedPreferences(CARD_SHARE_NAME, Context.MODE_PRIVATE).edit().putString(CARD_DATA_KEY_CN, data).commit();

    }

    /**
     * Stores the version text that ParserData reads off the front of the payload, under the
     * current language's key.
     */
    final void setVersion(String version)
    {
        if ("en".equals(LanguageUtil.getDefaultLanguage()))
            getActivity().getSharedPreferences(CARD_SHARE_NAME, Context.MODE_PRIVATE).edit().putString(CARD_VERSION_EN, version).commit();
        else
            getActivity().getSharedPreferences(CARD_SHARE_NAME, Context.MODE_PRIVATE).edit().putString(CARD_VERSION_CN, version).commit();

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The activity needed for preferences is available here. The two cards below show local
        // content until a parse result arrives and addCard replaces them.
        requestData();
        addFragment(SearchCard.newInstance());
        addFragment(GridViewCard.newInstance(readArrays()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is inflated once and reused when the fragment's view is recreated; it is
        // detached from its old parent first, because a view that has a parent cannot be added to
        // another.
        if (view == null)
        {
            view = inflater.inflate(R.layout.fragment_msg, null);
            ll = (LinearLayout)view.findViewById(R.id.msg_ll);
        }
        ViewGroup parent = (ViewGroup)view.getParent();
        if (parent != null)
            parent.removeView(view);
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            // Exceptions from clear are printed so they cannot escape onDestroy.
            clear();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
