// Stand-in for the customer-service chat SDK's conversation screen (cn.jalsavel.elnolix.activity.KSConversationActivity),
// whose SDK no registry here serves: WuYouFragment's service button (img_service) opens it. An empty activity: no chat.
package cn.jalsavel.elnolix.activity;

import android.app.Activity;

public class KSConversationActivity extends Activity {
}
