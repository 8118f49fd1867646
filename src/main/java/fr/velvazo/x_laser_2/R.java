package fr.velvazo.x_laser_2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int zaltara_ls_l_l=0x7f040000;
        public static final int zaltara_ls_l_s=0x7f040001;
        public static final int zaltara_pu_d=0x7f040002;
        public static final int zaltara_pu_f_i=0x7f040003;
        public static final int zaltara_pu_f_o=0x7f040004;
        public static final int zaltara_pu_u=0x7f040005;
        public static final int zaltara_s_i_m_m=0x7f040006;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int buttonSize=0x7f010006;
        public static final int circleCrop=0x7f010005;
        public static final int colorScheme=0x7f010007;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
        public static final int scopeUris=0x7f010008;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f080000;
        public static final int ga_reportUncaughtExceptions=0x7f080001;
    }
    public static final class color {
        public static final int background=0x7f090000;
        public static final int common_action_bar_splitter=0x7f090001;
        public static final int common_google_signin_btn_text_dark=0x7f090015;
        public static final int common_google_signin_btn_text_dark_default=0x7f090002;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f090003;
        public static final int common_google_signin_btn_text_dark_focused=0x7f090004;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f090005;
        public static final int common_google_signin_btn_text_light=0x7f090016;
        public static final int common_google_signin_btn_text_light_default=0x7f090006;
        public static final int common_google_signin_btn_text_light_disabled=0x7f090007;
        public static final int common_google_signin_btn_text_light_focused=0x7f090008;
        public static final int common_google_signin_btn_text_light_pressed=0x7f090009;
        public static final int common_plus_signin_btn_text_dark=0x7f090017;
        public static final int common_plus_signin_btn_text_dark_default=0x7f09000a;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f09000b;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f09000c;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f09000d;
        public static final int common_plus_signin_btn_text_light=0x7f090018;
        public static final int common_plus_signin_btn_text_light_default=0x7f09000e;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f09000f;
        public static final int common_plus_signin_btn_text_light_focused=0x7f090010;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f090011;
        public static final int text_black=0x7f090012;
        public static final int text_brown=0x7f090013;
        public static final int text_white=0x7f090014;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int banner_space=0x7f070001;
        public static final int padding_phones=0x7f070002;
        public static final int padding_tablets=0x7f070003;
        public static final int tendp=0x7f070004;
    }
    public static final class drawable {
        public static final int zaltara_background02=0x7f020000;
        public static final int zaltara_hurry=0x7f020001;
        public static final int zaltara_launcher=0x7f020002;
        public static final int zaltara_locked=0x7f020003;
        public static final int zaltara_ls_l=0x7f020004;
        public static final int zaltara_ls_l_l=0x7f020005;
        public static final int zaltara_ls_l_l_f=0x7f020006;
        public static final int zaltara_ls_l_l_f_t=0x7f020007;
        public static final int zaltara_ls_l_u=0x7f020008;
        public static final int zaltara_ls_l_u_f=0x7f020009;
        public static final int zaltara_ls_l_u_f_t=0x7f02000a;
        public static final int zaltara_unlocked=0x7f02000b;
        public static final int background_rectangle=0x7f02000c;
        public static final int binfo=0x7f02000d;
        public static final int bxcoin=0x7f02000e;
        public static final int cell_rectangle=0x7f02000f;
        public static final int cell_rectangle_1024=0x7f020010;
        public static final int cell_rectangle_128=0x7f020011;
        public static final int cell_rectangle_131072=0x7f020012;
        public static final int cell_rectangle_16=0x7f020013;
        public static final int cell_rectangle_16384=0x7f020014;
        public static final int cell_rectangle_2=0x7f020015;
        public static final int cell_rectangle_2048=0x7f020016;
        public static final int cell_rectangle_256=0x7f020017;
        public static final int cell_rectangle_32=0x7f020018;
        public static final int cell_rectangle_32768=0x7f020019;
        public static final int cell_rectangle_4=0x7f02001a;
        public static final int cell_rectangle_4096=0x7f02001b;
        public static final int cell_rectangle_512=0x7f02001c;
        public static final int cell_rectangle_64=0x7f02001d;
        public static final int cell_rectangle_65536=0x7f02001e;
        public static final int cell_rectangle_8=0x7f02001f;
        public static final int cell_rectangle_8192=0x7f020020;
        public static final int common_full_open_on_phone=0x7f020021;
        public static final int common_google_signin_btn_icon_dark=0x7f020022;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f020023;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020024;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020025;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f020026;
        public static final int common_google_signin_btn_icon_light=0x7f020027;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f020028;
        public static final int common_google_signin_btn_icon_light_focused=0x7f020029;
        public static final int common_google_signin_btn_icon_light_normal=0x7f02002a;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f02002b;
        public static final int common_google_signin_btn_text_dark=0x7f02002c;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f02002d;
        public static final int common_google_signin_btn_text_dark_focused=0x7f02002e;
        public static final int common_google_signin_btn_text_dark_normal=0x7f02002f;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020030;
        public static final int common_google_signin_btn_text_light=0x7f020031;
        public static final int common_google_signin_btn_text_light_disabled=0x7f020032;
        public static final int common_google_signin_btn_text_light_focused=0x7f020033;
        public static final int common_google_signin_btn_text_light_normal=0x7f020034;
        public static final int common_google_signin_btn_text_light_pressed=0x7f020035;
        public static final int common_ic_googleplayservices=0x7f020036;
        public static final int common_plus_signin_btn_icon_dark=0x7f020037;
        public static final int common_plus_signin_btn_icon_dark_disabled=0x7f020038;
        public static final int common_plus_signin_btn_icon_dark_focused=0x7f020039;
        public static final int common_plus_signin_btn_icon_dark_normal=0x7f02003a;
        public static final int common_plus_signin_btn_icon_dark_pressed=0x7f02003b;
        public static final int common_plus_signin_btn_icon_light=0x7f02003c;
        public static final int common_plus_signin_btn_icon_light_disabled=0x7f02003d;
        public static final int common_plus_signin_btn_icon_light_focused=0x7f02003e;
        public static final int common_plus_signin_btn_icon_light_normal=0x7f02003f;
        public static final int common_plus_signin_btn_icon_light_pressed=0x7f020040;
        public static final int common_plus_signin_btn_text_dark=0x7f020041;
        public static final int common_plus_signin_btn_text_dark_disabled=0x7f020042;
        public static final int common_plus_signin_btn_text_dark_focused=0x7f020043;
        public static final int common_plus_signin_btn_text_dark_normal=0x7f020044;
        public static final int common_plus_signin_btn_text_dark_pressed=0x7f020045;
        public static final int common_plus_signin_btn_text_light=0x7f020046;
        public static final int common_plus_signin_btn_text_light_disabled=0x7f020047;
        public static final int common_plus_signin_btn_text_light_focused=0x7f020048;
        public static final int common_plus_signin_btn_text_light_normal=0x7f020049;
        public static final int common_plus_signin_btn_text_light_pressed=0x7f02004a;
        public static final int deshacer=0x7f02004b;
        public static final int fade_rectangle=0x7f02004c;
        public static final int ic_launcher=0x7f02004d;
        public static final int ic_plusone_medium_off_client=0x7f02004e;
        public static final int ic_plusone_small_off_client=0x7f02004f;
        public static final int ic_plusone_standard_off_client=0x7f020050;
        public static final int ic_plusone_tall_off_client=0x7f020051;
        public static final int light_up_rectangle=0x7f020052;
        public static final int menu=0x7f020053;
        public static final int start=0x7f020054;
        public static final int video2048=0x7f020055;
    }
    public static final class id {
        public static final int adjust_height=0x7f0c0000;
        public static final int adjust_width=0x7f0c0001;
        public static final int auto=0x7f0c0006;
        public static final int dark=0x7f0c0007;
        public static final int game=0x7f0c000a;
        public static final int grid_levelselector=0x7f0c000b;
        public static final int icon_only=0x7f0c0003;
        public static final int light=0x7f0c0008;
        public static final int mainLayout=0x7f0c0009;
        public static final int none=0x7f0c0002;
        public static final int standard=0x7f0c0004;
        public static final int text1=0x7f0c000d;
        public static final int text2=0x7f0c000e;
        public static final int tv_levelselector_level=0x7f0c000c;
        public static final int wide=0x7f0c0005;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0a0000;
    }
    public static final class layout {
        public static final int zaltara_a_m=0x7f030000;
        public static final int zaltara_ls=0x7f030001;
        public static final int zaltara_ls_l=0x7f030002;
        public static final int zaltara_ls_t_l_l=0x7f030003;
        public static final int zaltara_main=0x7f030004;
    }
    public static final class raw {
        public static final int zaltara_applause=0x7f050000;
        public static final int zaltara_coin=0x7f050001;
        public static final int zaltara_destroy_group=0x7f050002;
        public static final int zaltara_hurry=0x7f050003;
        public static final int zaltara_laser_0_0=0x7f050004;
        public static final int zaltara_laser_0_1=0x7f050005;
        public static final int zaltara_laser_0_2=0x7f050006;
        public static final int zaltara_laser_1_0=0x7f050007;
        public static final int zaltara_laser_1_1=0x7f050008;
        public static final int zaltara_laser_1_2=0x7f050009;
        public static final int zaltara_launch=0x7f05000a;
        public static final int zaltara_lose=0x7f05000b;
        public static final int zaltara_newroot_solo=0x7f05000c;
        public static final int zaltara_noh=0x7f05000d;
        public static final int zaltara_rebound=0x7f05000e;
        public static final int zaltara_stick=0x7f05000f;
        public static final int music_bee=0x7f050010;
    }
    public static final class string {
        public static final int accept=0x7f060058;
        public static final int app_id=0x7f060059;
        public static final int app_name=0x7f06001d;
        public static final int ar_1=0x7f06005a;
        public static final int ar_2=0x7f06005b;
        public static final int ar_3=0x7f06005c;
        public static final int ar_4=0x7f06005d;
        public static final int ar_5=0x7f06005e;
        public static final int zaltara_activity_name_levelselector=0x7f06001e;
        public static final int zaltara_app_point_dialog_continue=0x7f06001f;
        public static final int zaltara_app_point_dialog_lesspoint_msg_content=0x7f060020;
        public static final int zaltara_app_point_dialog_lesspoint_msg_title=0x7f060021;
        public static final int zaltara_before_sharing=0x7f060022;
        public static final int zaltara_click_on_5_stars=0x7f060023;
        public static final int zaltara_coins=0x7f060024;
        public static final int zaltara_dialogNo=0x7f060025;
        public static final int zaltara_dialogYes=0x7f060026;
        public static final int zaltara_five_stars=0x7f060027;
        public static final int zaltara_go_to_shop=0x7f060028;
        public static final int zaltara_ingame_toast_levelselector_level_locked=0x7f060029;
        public static final int zaltara_must_install=0x7f06002a;
        public static final int zaltara_need_x_gems=0x7f06002b;
        public static final int zaltara_news_lasers_unlocked=0x7f06002c;
        public static final int zaltara_rate_app=0x7f06002d;
        public static final int zaltara_share_app=0x7f06002e;
        public static final int zaltara_share_dialog_fb=0x7f06005f;
        public static final int zaltara_share_dialog_gp=0x7f060060;
        public static final int zaltara_share_dialog_others=0x7f06002f;
        public static final int zaltara_share_dialog_text=0x7f060030;
        public static final int zaltara_share_dialog_title=0x7f060031;
        public static final int zaltara_share_dialog_tw=0x7f060061;
        public static final int zaltara_share_manager_text_err=0x7f060032;
        public static final int zaltara_share_manager_title_err=0x7f060033;
        public static final int zaltara_share_only_1_share=0x7f060034;
        public static final int zaltara_share_text=0x7f060035;
        public static final int zaltara_subject_share_text=0x7f060036;
        public static final int zaltara_super_flash_msg=0x7f060037;
        public static final int zaltara_support=0x7f060038;
        public static final int zaltara_sure_exit=0x7f060039;
        public static final int zaltara_sure_leave_laser_pointer_bird=0x7f06003a;
        public static final int zaltara_text_5_stars=0x7f06003b;
        public static final int zaltara_text_boton_5_stars_no=0x7f06003c;
        public static final int zaltara_text_boton_5_stars_si=0x7f06003d;
        public static final int zaltara_text_button_birds_game=0x7f06003e;
        public static final int zaltara_text_button_no_video=0x7f06003f;
        public static final int zaltara_text_button_ok=0x7f060040;
        public static final int zaltara_text_button_video_complete=0x7f060041;
        public static final int zaltara_text_button_video_not_complete=0x7f060042;
        public static final int zaltara_text_button_virtual_shop=0x7f060043;
        public static final int zaltara_text_no_video=0x7f060044;
        public static final int zaltara_text_shared=0x7f060045;
        public static final int zaltara_text_video_complete=0x7f060046;
        public static final int zaltara_text_video_not_complete=0x7f060047;
        public static final int zaltara_title_5_stars=0x7f060048;
        public static final int zaltara_unlock=0x7f060049;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f060062;
        public static final int auth_google_play_services_client_google_display_name=0x7f060063;
        public static final int common_google_play_services_api_unavailable_text=0x7f060000;
        public static final int common_google_play_services_enable_button=0x7f060001;
        public static final int common_google_play_services_enable_text=0x7f060002;
        public static final int common_google_play_services_enable_title=0x7f060003;
        public static final int common_google_play_services_install_button=0x7f060004;
        public static final int common_google_play_services_install_text_phone=0x7f060005;
        public static final int common_google_play_services_install_text_tablet=0x7f060006;
        public static final int common_google_play_services_install_title=0x7f060007;
        public static final int common_google_play_services_invalid_account_text=0x7f060008;
        public static final int common_google_play_services_invalid_account_title=0x7f060009;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f06000b;
        public static final int common_google_play_services_notification_ticker=0x7f06000c;
        public static final int common_google_play_services_restricted_profile_text=0x7f06000d;
        public static final int common_google_play_services_restricted_profile_title=0x7f06000e;
        public static final int common_google_play_services_sign_in_failed_text=0x7f06000f;
        public static final int common_google_play_services_sign_in_failed_title=0x7f060010;
        public static final int common_google_play_services_unknown_issue=0x7f060011;
        public static final int common_google_play_services_unsupported_text=0x7f060012;
        public static final int common_google_play_services_unsupported_title=0x7f060013;
        public static final int common_google_play_services_update_button=0x7f060014;
        public static final int common_google_play_services_update_text=0x7f060015;
        public static final int common_google_play_services_update_title=0x7f060016;
        public static final int common_google_play_services_updating_text=0x7f060017;
        public static final int common_google_play_services_updating_title=0x7f060018;
        public static final int common_google_play_services_wear_update_text=0x7f060019;
        public static final int common_open_on_phone=0x7f06001a;
        public static final int common_signin_button_text=0x7f06001b;
        public static final int common_signin_button_text_long=0x7f06001c;
        public static final int create_calendar_message=0x7f060064;
        public static final int create_calendar_title=0x7f060065;
        public static final int decline=0x7f060066;
        public static final int five_one_xcoin=0x7f06004a;
        public static final int ga_trackingId=0x7f060067;
        public static final int game_highscore=0x7f06004b;
        public static final int game_over_lose=0x7f06004c;
        public static final int game_over_win=0x7f06004d;
        public static final int game_rules=0x7f06004e;
        public static final int game_score=0x7f06004f;
        public static final int gamehelper_app_misconfigured=0x7f060068;
        public static final int gamehelper_license_failed=0x7f060069;
        public static final int gamehelper_sign_in_failed=0x7f06006a;
        public static final int gamehelper_unknown_error=0x7f06006b;
        public static final int header_game_prizes=0x7f060050;
        public static final int header_game_rules=0x7f060051;
        public static final int i_scored=0x7f060052;
        public static final int info=0x7f060053;
        public static final int lb=0x7f06006c;
        public static final int new_game_msg=0x7f060054;
        public static final int new_game_title=0x7f060055;
        public static final int points=0x7f060056;
        public static final int price_1024=0x7f06006d;
        public static final int price_16384=0x7f06006e;
        public static final int price_2048=0x7f06006f;
        public static final int price_256=0x7f060070;
        public static final int price_4096=0x7f060071;
        public static final int price_512=0x7f060072;
        public static final int price_8192=0x7f060073;
        public static final int store_picture_message=0x7f060074;
        public static final int store_picture_title=0x7f060075;
        public static final int sure_exit_2048=0x7f060057;
    }
    public static final class style {
        public static final int Theme_IAPTheme=0x7f0b0000;
    }
    public static final class styleable {
        /**  Attributes that can be used with a AdsAttrs.
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <tr><th>Attribute</th></tr>
          <tr><td><code>{@link #AdsAttrs_adSize fr.velvazo.x_laser_2:adSize}</code></td></tr>
          <tr><td><code>{@link #AdsAttrs_adSizes fr.velvazo.x_laser_2:adSizes}</code></td></tr>
          <tr><td><code>{@link #AdsAttrs_adUnitId fr.velvazo.x_laser_2:adUnitId}</code></td></tr>
          </table>
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link fr.velvazo.x_laser_2.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name fr.velvazo.x_laser_2:adSize
         */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link fr.velvazo.x_laser_2.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name fr.velvazo.x_laser_2:adSizes
         */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link fr.velvazo.x_laser_2.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
          @attr name fr.velvazo.x_laser_2:adUnitId
         */
        public static final int AdsAttrs_adUnitId = 2;
        /**  Attributes that can be used with a LoadingImageView.
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <tr><th>Attribute</th></tr>
          <tr><td><code>{@link #LoadingImageView_circleCrop fr.velvazo.x_laser_2:circleCrop}</code></td></tr>
          <tr><td><code>{@link #LoadingImageView_imageAspectRatio fr.velvazo.x_laser_2:imageAspectRatio}</code></td></tr>
          <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust fr.velvazo.x_laser_2:imageAspectRatioAdjust}</code></td></tr>
          </table>
          @see #LoadingImageView_circleCrop
          @see #LoadingImageView_imageAspectRatio
          @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link fr.velvazo.x_laser_2.R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.
          @attr name fr.velvazo.x_laser_2:circleCrop
         */
        public static final int LoadingImageView_circleCrop = 2;
        /**
          <p>This symbol is the offset where the {@link fr.velvazo.x_laser_2.R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.
          @attr name fr.velvazo.x_laser_2:imageAspectRatio
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
          <p>This symbol is the offset where the {@link fr.velvazo.x_laser_2.R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.
          @attr name fr.velvazo.x_laser_2:imageAspectRatioAdjust
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /**  Attributes that can be used with a SignInButton.
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <tr><th>Attribute</th></tr>
          <tr><td><code>{@link #SignInButton_buttonSize fr.velvazo.x_laser_2:buttonSize}</code></td></tr>
          <tr><td><code>{@link #SignInButton_colorScheme fr.velvazo.x_laser_2:colorScheme}</code></td></tr>
          <tr><td><code>{@link #SignInButton_scopeUris fr.velvazo.x_laser_2:scopeUris}</code></td></tr>
          </table>
         */
        public static final int[] SignInButton = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
          <p>This symbol is the offset where the {@link fr.velvazo.x_laser_2.R.attr#buttonSize}
          attribute's value can be found in the {@link #SignInButton} array.
          @attr name fr.velvazo.x_laser_2:buttonSize
         */
        public static final int SignInButton_buttonSize = 0;
        /**
          <p>This symbol is the offset where the {@link fr.velvazo.x_laser_2.R.attr#colorScheme}
          attribute's value can be found in the {@link #SignInButton} array.
          @attr name fr.velvazo.x_laser_2:colorScheme
         */
        public static final int SignInButton_colorScheme = 1;
        /**
          <p>This symbol is the offset where the {@link fr.velvazo.x_laser_2.R.attr#scopeUris}
          attribute's value can be found in the {@link #SignInButton} array.
          @attr name fr.velvazo.x_laser_2:scopeUris
         */
        public static final int SignInButton_scopeUris = 2;
    };
}
