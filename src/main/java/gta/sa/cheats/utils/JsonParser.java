/*
 * Reads a JSON asset and builds a tree of Tab, then Items, then Content from it. The root must
 * hold a "tabs" array; each tab needs "name" and "items", each item needs "icon", "title",
 * "description" and "content", and each content entry needs "type" and "value". Any missing key
 * throws JSONException to the caller.
 */
package gta.sa.cheats.utils;

import android.content.Context;

import gta.sa.cheats.models.Content;
import gta.sa.cheats.models.Items;
import gta.sa.cheats.models.Tab;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static final String JSON_FILE_NAME = "data.json";

    public static List<Tab> parseJSON(Context appContext, String nameJsonFile) throws IOException, JSONException {
        List<Tab> array_tabs = new ArrayList<Tab>();
        String bufferString = "";
        byte[] buffer = null;
        InputStream is = appContext.getAssets().open(nameJsonFile);

        // The buffer is sized from available(), and the bytes are decoded with the platform's
        // default charset.
        int size = is.available();
        buffer = new byte[size];
        is.read(buffer);
        is.close();
        bufferString = new String(buffer);

        JSONObject jsonObject = new JSONObject(bufferString);
        JSONArray tabsArray = jsonObject.getJSONArray("tabs");

        for (int i = 0; i < tabsArray.length(); i++)
        {
            JSONObject c = tabsArray.getJSONObject(i);

            String name = c.getString("name");

            JSONArray items = c.getJSONArray("items");
            List<Items> array_items = new ArrayList<Items>();

            for (int j = 0; j < items.length(); j++) {
                JSONObject it = items.getJSONObject(j);

                String icon = it.getString("icon");
                String title = it.getString("title");
                String description = it.getString("description");

                JSONArray contentArray = it.getJSONArray("content");
                // file_name is reset once per item, not per content entry. A non-music entry that
                // follows a music entry in the same item keeps that music entry's name.
                String file_name ="";

                List<Content> array_content = new ArrayList<>();

                for(int k = 0; k < contentArray.length(); k++)
                {
                    JSONObject contentObject = contentArray.getJSONObject(k);

                    String type  = contentObject.getString("type");
                    String value  = contentObject.getString("value");

                    if(value.contains("\\")){
                        // The regex "\\\\" matches one backslash, so every backslash is removed;
                        // for example C:\music becomes C:music.
                        value = value.replaceAll("\\\\","");
                    }

                    // A type string that matches none of the five branches leaves this null, and
                    // the Content is still added with a null type.
                    ViewFactory.ContentType contentType = null;

                    if(type.equals("video")){
                        contentType = ViewFactory.ContentType.VIDEO;
                    } else if(type.equals("music")){
                        contentType = ViewFactory.ContentType.MUSIC;
                        file_name = contentObject.getString("name");
                    } else if(type.equals("image")){
                        contentType = ViewFactory.ContentType.IMAGE;
                    } else if(type.equals("text")){
                        contentType = ViewFactory.ContentType.TEXT;
                    } else if(type.equals("gif")){
                        contentType = ViewFactory.ContentType.GIF;
                    }

                    array_content.add(new Content(contentType, value, file_name));
                }

                array_items.add(new Items(icon, title, description, array_content));
            }

            array_tabs.add(new Tab(name, array_items));
        }

        return array_tabs;
    }
}
