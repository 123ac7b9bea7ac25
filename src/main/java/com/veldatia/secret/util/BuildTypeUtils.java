package com.veldatia.secret.util;

import android.support.v7.widget.Toolbar;

/**
 * 确定Build信息<BR></>
 * 包含渠道信息
 * 测试环境（QA）
 * 预发布环境（RC）
 * 生产环境（PRO）<BR></>
 */

public class BuildTypeUtils {
    public static final String TYPE_QA = "QA";
    public static final String TYPE_PRO = "PRO";
    public static final String TYPE_RC = "RC";
    public static int clickCount = 0;// 点击计数

    public static long lastClickTime = 0;// 上次点击的时间


    /**
     * 生产版本判断
     */
    public static Boolean isProBuild() {
        // Throws if the stored environment is null.
        return getBuildType().equals(TYPE_PRO);
    }

    /**
     * 设置Build类型（始终设为生产环境）
     */
    public static void setBuildType(String type) {
        // The type argument is ignored; the environment is always stored as PRO.
        AppPrefs.setApiEnvironment(TYPE_PRO);
    }

    /**
     * 获取Build类型
     */
    public static String getBuildType() {
        return AppPrefs.getApiEnvironment();
    }

    /**
     * 为Toolbar增加监听连续点击五次通过Toast显示渠道名的监听函数
     */
    public static void setVersionClickListener(Toolbar toolbar) {
        toolbar.setOnClickListener(new ToolbarClickListener());
    }
}
