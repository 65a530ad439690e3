/*
 * Shows the product being browsed as a goods card in the chat. The content comes from the data's
 * "json" value on success, or from the response message otherwise. It is shown only if it parses
 * as a JSON object. It is then wrapped as {"type":"goods","content":...} in a ProductListItem with
 * view type 10 and appended through the fragment's adapter.
 */
package app.sdk;

import app.ads.util.PushAdUtils;
import app.callback.HistoryListener;
import app.model.SdkResponse;
import app.sdk.ui.ChatUtils;
import app.sdk.ui.adapter.MessageAdapter;
import app.sdk.ui.chat.GoodsInfoListener;
import app.sdk.ui.item.ListItem;
import app.sdk.ui.item.ProductListItem;

import java.util.Map;
import java.util.Objects;

import k.f_2;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductHtmlCallback extends SdkCallback {

    public final HistoryListener listener;

    public ProductHtmlCallback(SdkClient client, HistoryListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void b(f_2 call, Exception e, int i) {
        e.getMessage();
        Objects.requireNonNull((GoodsInfoListener)listener);
    }

    @Override
    public void c(Object response, int i) {
        String content = null;
        SdkResponse model = (SdkResponse)response;
        PushAdUtils.logWarn("sdk获取当前浏览商品html i:"+i+"  model:"+model);
        if(model.isSuccess()) {
            Map map = model.data;
            // The data must hold a "json" entry, or toString throws NullPointerException.
            content = map.get("json").toString();
        } else {
            content = model.message;
        }
        GoodsInfoListener handler = (GoodsInfoListener)this.listener;
        Objects.requireNonNull(handler);
        if(content != null && content != "") {
            try {
                // Parsed only to check that the content is JSON; an error message fails here and
                // is dropped by the catch.
                new JSONObject(content);
                JSONObject object = new JSONObject();
                object.put("type", "goods");
                object.put("content", content);
                ListItem item = new ProductListItem(object.toString());
                item.viewType = 10;
                MessageAdapter adapter = handler.fragment.adapter;
                if(adapter != null) {
                    // beforeAdd sees the current items before the new one is appended, and
                    // notifyDataSetChanged then redraws the list.
                    adapter.beforeAdd(adapter.items, item);
                    adapter.items.add(item);
                    adapter.notifyDataSetChanged();
                }
                // The list scrolls to the bottom even when there is no adapter.
                ChatUtils.scrollToBottom(handler.fragment.listView);
            } catch (JSONException e) {
                // content is not JSON; nothing is shown
            }
        }
    }

}
