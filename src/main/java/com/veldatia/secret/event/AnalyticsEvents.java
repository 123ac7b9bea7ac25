/*
 * Defines the string keys for analytics events as public static final constants, grouped by screen
 * area: account settings and profile, product sharing, cart and payment, home tags and tabs,
 * story, recommend and video items, video download and playback, third-party login, weight
 * records, orders, and the settings pages. Each value is a lowercase snake_case literal with no
 * shared prefix, so a key is identified only by its text. Several areas come in pairs, one key for
 * opening an item and one for sharing it, such as STORY_ITEM_CLICK with STORY_ITEM_SHARE and
 * VIDEO_ITEM_CLICK with VIDEO_ITEM_SHARE. The class keeps no state and has no methods, so callers
 * read the constants directly. Each constant is a compile-time String constant, so the compiler
 * copies its value into every class that uses it, and a changed value reaches those classes only
 * after they are recompiled.
 */
package com.veldatia.secret.event;

/**
 * No constructor is declared, so Java supplies a public no-argument one; nothing here needs an
 * instance, because every member is a static final field.
 */
public class AnalyticsEvents {


    /**
     * 启动专属设置
     */
    public static final String SETTING_ACCOUNT_SET = "setting_account_set";
    /**
     * 我的个人资料
     */
    public static final String MINE_USER_PROFILE = "mine_user_profile";
    /**
     * 商品详情-分享
     */
    public static final String GOODS_DETAIL_SHARE = "goods_detail_share";

    /**
     * 进入购物车
     */
    public static final String SHOPPING_CART_CLICK = "shopping_cart_click";
    /**
     * 加入购物车
     */
    public static final String ADD_CART_CLICK = "add_cart_click";
    /**
     * 立即购买
     */
    public static final String BUY_NOW_CLICK = "buy_now_click";
    /**
     * 购物车结算
     */
    public static final String CART_ACCOUNT = "cart_account";
    /**
     * 确认支付
     */
    public static final String CONFIRM_PAYMENT = "confirm_payment";
    /**
     * 支付失败
     */
    public static final String PAYMENT_FAIL = "payment_fail";

    /**
     * 点击营养师服务
     */
    public static final String NUTRITIONIST_SERVICE_CLICK = "nutritionist_service_click";
    /**
     * 点击VIP信息
     */
    public static final String VIP_INFO_CLICK = "vip_info_click";

    /**
     * This is the only constant in the class without a Javadoc label; its value keeps the same
     * lowercase pattern and stays separate from TAG_FITNESS_CLICK, the key for the fitness entry
     * in the tag row.
     */
    public static final String FITNESS_CLICK = "fitness_click";
    /**
     * 点击标签
     */
    public static final String HOME_TAG_CLICK = "home_tag_click";
    /**
     * 点击设置
     */
    public static final String SETTING_CLICK = "setting_click";

    /**
     * 标签-全部-点击
     */
    public static final String TAG_ALL_CLICK = "tag_all_click";
    /**
     * 标签-女神-点击
     */
    public static final String TAG_WOMAN_CLICK = "tag_woman_click";
    /**
     * 标签-故事-点击
     */
    public static final String TAG_STORY_CLICK = "tag_story_click";
    /**
     * 标签-健身-点击
     */
    public static final String TAG_FITNESS_CLICK = "tag_fitness_click";
    /**
     * 标签-运动-点击
     */
    public static final String TAG_EXERCISE_CLICK = "tag_exercise_click";

    /**
     *评论列表
     */
    public static final String COMMENT_LIST = "comment_list";
    /**
     * 我的点赞
     */
    public static final String MY_FAV = "my_fav";
    /**
     * 发表评论
     */
    public static final String SEND_COMMENT = "send_comment";

    /**
     * 故事
     */
    public static final String HOME_TAB_STORY = "home_tab_story";
    /**
     * 推荐
     */
    public static final String HOME_TAB_RECOMMEND = "home_tab_recommend";
    /**
     * 视频
     */
    public static final String HOME_TAB_SECRET = "home_tab_secret";

    /**
     * 首页故事 Item 点击
     */
    public static final String STORY_ITEM_CLICK = "story_item_click";
    /**
     * 点击 story 分享
     */
    public static final String STORY_ITEM_SHARE = "story_item_share";

    /**
     * 首页推荐 Item 点击
     */
    public static final String RECOMMEND_ITEM_CLICK = "recommend_item_click";
    /**
     * 首页推荐 - 分享
     */
    public static final String RECOMMEND_ITEM_SHARE = "recommend_item_share";

    /**
     * 首页秘密 - 点击 video
     */
    public static final String VIDEO_ITEM_CLICK = "video_item_click";
    /**
     * 首页秘密 - 分享 video
     */
    public static final String VIDEO_ITEM_SHARE = "video_item_share";

    /**
     * -秘密 - 猛料
     */
    public static final String SECRET_SUPER_FOOD = "secret_super_food";
    /**
     * -秘密 - 商城首页
     */
    public static final String SECRET_SHOP_MAIN = "secret_shop_main";
    /**
     * -秘密 - 课程
     */
    public static final String SECRET_VIDEO_MAIN = "secret_video_main";
    /**
     * -秘密 - 问题大常见问题
     */
    public static final String SECRET_COMMON_ISSUE = "secret_common_issue";

    /**
     * video 下载点击
     */
    public static final String VIDEO_DOWNLOAD = "video_download";
    /**
     * video 在线播放
     */
    public static final String VIDEO_ONLINE_PLAY = "video_online_play";

    /**
     * video 下载进度失败
     */
    public static final String VIDEO_DOWNLOAD_FAILED = "video_download_failed";
    /**
     * 个人 - 微信登录
     */
    public static final String ACCOUNT_WEIXIN_LOGIN = "account_weixin_login";
    /**
     * 个人 - 微博登录
     */
    public static final String ACCOUNT_SINA_LOGIN = "account_sina_login";

    /**
     * 我的 体重记录
     */
    public static final String RECORD_WEIGHT_MAIN = "record_weight_main";
    /**
     * 记录体重
     */
    public static final String RECORD_WEIGHT_ADD = "record_weight_add";
    /**
     * 记录体重 - 日历
     */
    public static final String RECORD_WEIGHT_CALENDAR = "record_weight_calendar";

    /**
     * 订单列表
     */
    public static final String ORDER_LIST_MAIN = "order_list_main";
    /**
     * 订单列表 - item 详情
     */
    public static final String ORDER_ITEM_DETAIL = "order_item_detail";

    /**
     * 设置 - 联系我们
     */
    public static final String SERVICE_CONTACT_US = "service_contact_us";
    /**
     * 设置 - 关于我们
     */
    public static final String SETTING_ABOUT_US = "settting_about_us";
    /**
     * 设置 - 为我们评分
     */
    public static final String SETTING_SCORE_US = "setting_score_us";
}
