/*
 * Handles the reply to a clear request by forgetting the session id in the client's config and
 * deleting every locally stored dialog record whose recType is 10. The method that takes an
 * exception does nothing.
 */
package app.sdk;

import android.database.sqlite.SQLiteDatabase;

import app.ads.util.PushAdUtils;
import app.model.SdkResponse;
import app.session.ChatManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.f_2;

public class ClearRecordsCallback extends SdkCallback {

    public final SdkClient client;

    public ClearRecordsCallback(SdkClient client) {
        super();
        this.client = client;
    }

    @Override
    public void b(f_2 call, Exception e, int i) {
    }

    @Override
    public void c(Object response, int i) {
        SdkResponse model = (SdkResponse)response;
        // The session id is cleared before the record pass, so it is gone even if loading or
        // deleting records throws.
        client.config.sessionId = null;
        // drop the stored records whose recType is 10
        ChatManager chatManager = ChatManager.getInstance(client.context);
        List<Map> allRecords = (List)chatManager.loadRecords(null);
        for(int index=0; index<allRecords.size(); index++) {
            HashMap map = (HashMap)allRecords.get(index);
            if(PushAdUtils.toInteger(map.get("recType")) == 10) {
                // The delete matches on "localId", so it removes every dialogRecord row that
                // shares this id, not only the row behind this map.
                String deleteRecord = PushAdUtils.toSafeString(map.get("localId"));
                SQLiteDatabase database = ChatManager.getInstance(client.context).dbHelper.getWritableDatabase();
                database.delete("dialogRecord", "localId=?", new String[]{deleteRecord});
            }
        }
    }

}
