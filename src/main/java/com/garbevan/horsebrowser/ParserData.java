/*
 * Parses a card payload off the main thread for PageAdFragment and posts the result back. run
 * takes the text before the first comma as the version and stores version and full payload through
 * the fragment. It then parses with ParserUtil, merges the first -2/-3 pair, makes sure a -4 grid
 * type exists, sorts by ascending id and sends PARSER_DATA to the fragment's handler. A payload
 * that fails to parse is still stored and is answered with a null list.
 */
package com.garbevan.horsebrowser;

import com.garbevan.horsebrowser.model.DDLProduct;
import com.garbevan.horsebrowser.model.DDLType;
import com.garbevan.horsebrowser.util.ParserUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;

class ParserData implements Runnable
{
    
    /**
     * Owner of the preferences that receive the payload and of the handler that receives the list.
     */
    final PageAdFragment fragment;

    String data;

    public ParserData(PageAdFragment fragment, String data)
    {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run()
    {
        // For a payload "12,..." the version "12" is stored, before any parsing takes place.
        String temp = data.substring(0, data.indexOf(","));
        fragment.setVersion(temp);
        fragment.setCardData(data);

        List<DDLType> list = null;

        try
        {
            list = new ParserUtil().parserDDLType(data);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // A null list from a JSONException, or an empty list, skips merging and the grid insert; a
        // null list is still posted.
        if (list != null && list.size() != 0)
        {
            boolean grid = false;
            DDLType hotType = null;
            // merge the first of the -2/-3 types into the second one
            for (DDLType temp3 : list)
            {
                // With one -2 and one -3, in either order, the later one survives holding the -3
                // products as head list and the -2 products as product list. For example, -3 X
                // then -2 Y leaves -2 with head X, list Y; -2 Y then -3 X leaves -3 with head X,
                // list Y.
                if (temp3.getId() == -2)
                {
                    if (hotType != null)
                    {
                        temp3.setHeadList(hotType.getDdlProductList());
                        list.remove(hotType);
                        // Breaking right after the removal keeps the for-each iterator from
                        // advancing over the changed list.
                        break;
                    }
                    hotType = temp3;
                }
                if (temp3.getId() == -3)
                {
                    if (hotType != null)
                    {
                        temp3.setHeadList(temp3.getDdlProductList());
                        temp3.setDdlProductList(hotType.getDdlProductList());
                        list.remove(hotType);
                        break;
                    }
                    hotType = temp3;
                }
                if (temp3.getId() == -4)
                {
                    grid = true;
                }
            }

            // The loop above may break before it reaches a -4 type, so the rest is checked too.
            for (DDLType temp4 : list)
                grid = grid || temp4.getId() == -4;
            if (!grid)
            {
                // A missing grid type is added empty, so PageAdFragment still builds a grid card
                // and fills it with local entries.
                DDLType gridType = new DDLType();
                gridType.setId(-4);

                gridType.setDdlProductList(new ArrayList<DDLProduct>());
                list.add(0, gridType);
            }
        }
        if (list != null)
        {
            // Ascending ids give -4, -3, -2, -1, then the rest, the order addCard relies on for
            // its fixed slots.
            Collections.sort(list, new Comparator<DDLType>()
            {

                @Override
                public int compare(DDLType object1, DDLType object2)
                {
                    return object1.getId() - object2.getId();
                }
            });
        }
        // sendToTarget delivers the list on the handler's thread.
        fragment.handler.obtainMessage(PageAdFragment.PARSER_DATA, list).sendToTarget();

    }
}
