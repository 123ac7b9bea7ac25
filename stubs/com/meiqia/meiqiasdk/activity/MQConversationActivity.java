// Stand-in for the Meiqia chat SDK's conversation screen: no chat service here, it says so.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MQConversationActivity extends Activity {
    public static final String EXTRA_CLIENT = "customizedId";
    public static final String EXTRA_AGENT = "scheduledAgent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("客服暂不可用");
        setContentView(text);
    }
}
