/*
 * Static launchers for the screens of the customer-service SDK. Each method builds an Intent with
 * the extras the target activity reads and starts it from the given context. Every launcher except
 * startHtml5Chat and startSupportURLActivity first switches the SDK's BDConfig, either to
 * customer-service mode (switchToKF) or to instant-messaging mode (switchToIM), so the config
 * matches the screen being opened. init prepares MMKV storage through the SDK helper, and MMKV
 * must be initialised before it is read or written.
 */
package com.fg.happyda.util;

import android.content.Context;
import android.content.Intent;

import com.bytedesk.core.api.BDConfig;
import com.bytedesk.core.util.MMKVUtils;
import com.bytedesk.ui.activity.BrowserActivity;
import com.bytedesk.ui.activity.ChatIMActivity;
import com.bytedesk.ui.activity.ChatKFActivity;
import com.bytedesk.ui.activity.FeedbackActivity;
import com.bytedesk.ui.activity.SupportApiActivity;
import com.bytedesk.ui.activity.TicketActivity;

/**
 * 客服SDK 仅包含UI
 */
public class BDUiApi {

    // 初始化
    public static void init(Context context) {
        // 初始化mmkv
        MMKVUtils.init(context);
    }

    // 启动开源版链接开始执行
    public static void startWorkGroupChatActivity(Context context, String wId, String title) {
        // Runs before startActivity so the config is already in KF mode when the chat screen
        // starts.
        BDConfig.getInstance(context).switchToKF();
        Intent intent = new Intent(context, ChatKFActivity.class);
        // Marks the user as a visitor. Routing is by the work group id wId, and request_type and
        // thread_type both name the work-group route.
        intent.putExtra("visitor", true);
        intent.putExtra("wId", wId);
        intent.putExtra("title", title);
        intent.putExtra("request_type", "workGroup");
        intent.putExtra("thread_type", "workgroup");
        // Pass an Activity context: the intent sets no FLAG_ACTIVITY_NEW_TASK, which Android
        // requires when starting from a non-Activity context.
        context.startActivity(intent);
    }

    // 启动开源版链接开始执行 添加custom 问题
    public static void startWorkGroupChatActivity(Context context, String wId, String title, String custom) {
        BDConfig.getInstance(context).switchToKF();
        Intent intent = new Intent(context, ChatKFActivity.class);
        intent.putExtra("visitor", true);
        intent.putExtra("wId", wId);
        intent.putExtra("title", title);
        intent.putExtra("request_type", "workGroup");
        intent.putExtra("thread_type", "workgroup");
        // Only difference from the three-argument overload: the custom text is passed along under
        // the key "custom".
        intent.putExtra("custom", custom);
        context.startActivity(intent);
    }

    // 启动开源版链接开始执行
    public static void startAppointChatActivity(Context context, String aId, String title) {
        BDConfig.getInstance(context).switchToKF();
        Intent intent = new Intent(context, ChatKFActivity.class);
        intent.putExtra("visitor", true);
        // Routes to a single agent by aId instead of a work group; request_type and thread_type
        // are both "appointed".
        intent.putExtra("aId", aId);
        intent.putExtra("title", title);
        intent.putExtra("request_type", "appointed");
        intent.putExtra("thread_type", "appointed");
        context.startActivity(intent);
    }

    // 启动开源版链接开始执行 添加custom 问题
    public static void startAppointChatActivity(Context context, String aId, String title, String custom) {
        BDConfig.getInstance(context).switchToKF();
        Intent intent = new Intent(context, ChatKFActivity.class);
        intent.putExtra("visitor", true);
        intent.putExtra("aId", aId);
        intent.putExtra("title", title);
        intent.putExtra("request_type", "appointed");
        intent.putExtra("thread_type", "appointed");
        // As in the work-group overload, the only addition is the "custom" extra.
        intent.putExtra("custom", custom);
        context.startActivity(intent);
    }

    // 启动开源版链接开始执行
    public static void startHtml5Chat(Context context, String url, String title) {
        // Opens the URL in the SDK's browser screen. No config switch is made, so the SDK stays in
        // whatever mode it was last set to.
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    // 启动开源版IM聊天界面, 前面需要已经对uid执行登录
    public static void startThreadChatActivity(Context context, String tid,
                                               String topic,
                                               String type,
                                               String nickname, String avatar) {
        // IM screens need IM mode, and per the method's note the uid must already be logged in.
        BDConfig.getInstance(context).switchToIM();
        Intent intent = new Intent(context, ChatIMActivity.class);
        // is_thread true goes with the thread_ extras below; the contact and group launchers pass
        // false with a uuid instead.
        intent.putExtra("is_thread", true);
        intent.putExtra("thread_tid", tid);
        intent.putExtra("thread_type", type);
        intent.putExtra("thread_topic", topic);
        intent.putExtra("thread_nickname", nickname);
        intent.putExtra("thread_avatar", avatar);
        context.startActivity(intent);
    }

    // 启动开源版链接开始执行
    public static void startContactChatActivity(Context context, String uuid, String title) {
        BDConfig.getInstance(context).switchToIM();
        Intent intent = new Intent(context, ChatIMActivity.class);
        intent.putExtra("is_thread", false);
        intent.putExtra("extra_uuid", uuid);
        intent.putExtra("title", title);
        // The contact and group launchers send the same extras except thread_type, which is
        // "contact" here and "group" there.
        intent.putExtra("thread_type", "contact");
        context.startActivity(intent);
    }

    // 启动群主IM聊天
    public static void startGroupChatActivity(Context context, String uuid, String title) {
        BDConfig.getInstance(context).switchToIM();
        Intent intent = new Intent(context, ChatIMActivity.class);
        intent.putExtra("is_thread", false);
        intent.putExtra("extra_uuid", uuid);
        intent.putExtra("title", title);
        intent.putExtra("thread_type", "group");
        context.startActivity(intent);
    }

    // 启动开源版链接开始执行
    public static void startFeedbackActivity(Context context, String uId) {
        BDConfig.getInstance(context).switchToKF();
        Intent intent = new Intent(context, FeedbackActivity.class);
        // The feedback, ticket and support-API launchers all pass only the user id uId, in KF
        // mode.
        intent.putExtra("uId", uId);
        context.startActivity(intent);
    }

    // 启动开源版链接开始执行
    public static void startTicketActivity(Context context, String uId) {
        BDConfig.getInstance(context).switchToKF();
        Intent intent = new Intent(context, TicketActivity.class);
        intent.putExtra("uId", uId);
        context.startActivity(intent);
    }

    // 启动开源版链接开始执行
    public static void startSupportApiActivity(Context context, String uId) {
        BDConfig.getInstance(context).switchToKF();
        Intent intent = new Intent(context, SupportApiActivity.class);
        intent.putExtra("uId", uId);
        context.startActivity(intent);
    }

    // 启动开源版链接开始执行
    public static void startSupportURLActivity(Context context, String uId) {
        // Uses the SDK's own BDUiApi, fully qualified because this class has the same simple name.
        // The uId is concatenated into the help-centre URL, and the title is the fixed text 帮助中心.
        com.bytedesk.ui.api.BDUiApi.startHtml5Chat(context, "https://www.bytedesk.com/support?uid=" + uId + "&ph=ph", "帮助中心");
    }
}
