/*
 * Hosts a FitnessFragment in frame_content under the fitness title. start opens the screen and
 * logs a fitness_click analytics event.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veldatia.secret.fragment.FitnessFragment;
import com.umeng.analytics.MobclickAgent;

public class FitnessActivity extends ToolbarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fitness;
    }

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, FitnessActivity.class));
        MobclickAgent.onEvent(mContext, "fitness_click");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_fitness));
        // This runs on every onCreate, including recreation, and commitAllowingStateLoss still
        // commits after the state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content,
                new FitnessFragment()).commitAllowingStateLoss();
    }
}
