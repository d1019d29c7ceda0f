package com.didi.map.sdk.sharetrack;

public final class R {
  private R() {}

  public static final class bool {
  	public static final int abc_action_bar_embed_tabs = 2131034113;
  	private bool() {}
  }

  public static final class dimen {
  	public static final int compat_button_inset_horizontal_material = 2131166674;
  	public static final int compat_button_inset_vertical_material = 2131166675;
  	public static final int compat_button_padding_horizontal_material = 2131166676;
  	public static final int compat_button_padding_vertical_material = 2131166677;
  	public static final int compat_control_corner_material = 2131166678;
  	public static final int notification_action_icon_size = 2131167560;
  	public static final int notification_action_text_size = 2131167561;
  	public static final int notification_big_circle_margin = 2131167562;
  	public static final int notification_content_margin_start = 2131167563;
  	public static final int notification_large_icon_height = 2131167564;
  	public static final int notification_large_icon_width = 2131167565;
  	public static final int notification_main_column_padding_top = 2131167566;
  	public static final int notification_media_narrow_margin = 2131167567;
  	public static final int notification_right_icon_size = 2131167568;
  	public static final int notification_right_side_padding_top = 2131167569;
  	public static final int notification_small_icon_background_padding = 2131167570;
  	public static final int notification_small_icon_size_as_large = 2131167571;
  	public static final int notification_subtext_size = 2131167572;
  	public static final int notification_top_pad = 2131167573;
  	public static final int notification_top_pad_large_text = 2131167574;
  	public static final int top_bar_tab_more_item_img_width = 2131167780;
  	private dimen() {}
  }

  public static final class string {
  	public static final int app_name = 2131755218;
  	public static final int status_bar_notification_info_overflow = 2131757460;
  	private string() {}
  }

  public static final class attr {
  	public static final int font = 2130969068;
  	public static final int fontProviderAuthority = 2130969070;
  	public static final int fontProviderCerts = 2130969071;
  	public static final int fontProviderFetchStrategy = 2130969072;
  	public static final int fontProviderFetchTimeout = 2130969073;
  	public static final int fontProviderPackage = 2130969074;
  	public static final int fontProviderQuery = 2130969075;
  	public static final int fontStyle = 2130969076;
  	public static final int fontWeight = 2130969078;
  	public static final int map_vendor = 2130969326;
  	private attr() {}
  }

  public static final class id {
  	public static final int action_container = 2131296335;
  	public static final int action_divider = 2131296338;
  	public static final int action_image = 2131296340;
  	public static final int action_text = 2131296347;
  	public static final int actions = 2131296349;
  	public static final int async = 2131296412;
  	public static final int blocking = 2131296455;
  	public static final int chronometer = 2131296697;
  	public static final int didi = 2131296918;
  	public static final int forever = 2131297230;
  	public static final int google = 2131297288;
  	public static final int icon = 2131297423;
  	public static final int icon_group = 2131297428;
  	public static final int info = 2131297599;
  	public static final int italic = 2131297611;
  	public static final int line1 = 2131297844;
  	public static final int line3 = 2131297845;
  	public static final int normal = 2131298339;
  	public static final int notification_background = 2131298350;
  	public static final int notification_main_column = 2131298352;
  	public static final int notification_main_column_container = 2131298353;
  	public static final int right_icon = 2131298677;
  	public static final int right_side = 2131298680;
  	public static final int tencent = 2131299079;
  	public static final int text = 2131299085;
  	public static final int text2 = 2131299086;
  	public static final int time = 2131299129;
  	public static final int title = 2131299149;
  	private id() {}
  }

  public static final class integer {
  	public static final int status_bar_notification_info_maxnum = 2131361821;
  	private integer() {}
  }

  public static final class color {
  	public static final int bg_half_transparent = 2131099704;
  	public static final int notification_action_color_filter = 2131100791;
  	public static final int notification_icon_bg_color = 2131100792;
  	public static final int ripple_material_light = 2131100884;
  	public static final int secondary_text_default_material_light = 2131100958;
  	public static final int white = 2131101035;
  	private color() {}
  }

  public static final class layout {
  	public static final int notification_action = 2131493617;
  	public static final int notification_action_tombstone = 2131493618;
  	public static final int notification_template_custom_big = 2131493625;
  	public static final int notification_template_icon_group = 2131493626;
  	public static final int notification_template_part_chronometer = 2131493630;
  	public static final int notification_template_part_time = 2131493631;
  	private layout() {}
  }

  public static final class drawable {
  	public static final int notification_action_background = 2131232570;
  	public static final int notification_bg = 2131232571;
  	public static final int notification_bg_low = 2131232572;
  	public static final int notification_bg_low_normal = 2131232573;
  	public static final int notification_bg_low_pressed = 2131232574;
  	public static final int notification_bg_normal = 2131232575;
  	public static final int notification_bg_normal_pressed = 2131232576;
  	public static final int notification_icon_background = 2131232577;
  	public static final int notification_template_icon_bg = 2131232578;
  	public static final int notification_template_icon_low_bg = 2131232579;
  	public static final int notification_tile_bg = 2131232580;
  	public static final int notify_panel_notification_icon_bg = 2131232581;
  	private drawable() {}
  }

  public static final class style {
  	public static final int TextAppearance_Compat_Notification = 2131821083;
  	public static final int TextAppearance_Compat_Notification_Info = 2131821084;
  	public static final int TextAppearance_Compat_Notification_Line2 = 2131821086;
  	public static final int TextAppearance_Compat_Notification_Time = 2131821089;
  	public static final int TextAppearance_Compat_Notification_Title = 2131821091;
  	public static final int Widget_Compat_NotificationActionContainer = 2131821274;
  	public static final int Widget_Compat_NotificationActionText = 2131821275;
  	private style() {}
  }

  public static final class styleable {
  	public static final int[] FontFamily = { 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075 };
  	public static final int FontFamily_fontProviderAuthority = 0;
  	public static final int FontFamily_fontProviderCerts = 1;
  	public static final int FontFamily_fontProviderFetchStrategy = 2;
  	public static final int FontFamily_fontProviderFetchTimeout = 3;
  	public static final int FontFamily_fontProviderPackage = 4;
  	public static final int FontFamily_fontProviderQuery = 5;
  	public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969068, 2130969076, 2130969077, 2130969078, 2130969824 };
  	public static final int FontFamilyFont_android_font = 0;
  	public static final int FontFamilyFont_android_fontStyle = 2;
  	public static final int FontFamilyFont_android_fontVariationSettings = 4;
  	public static final int FontFamilyFont_android_fontWeight = 1;
  	public static final int FontFamilyFont_android_ttcIndex = 3;
  	public static final int FontFamilyFont_font = 5;
  	public static final int FontFamilyFont_fontStyle = 6;
  	public static final int FontFamilyFont_fontVariationSettings = 7;
  	public static final int FontFamilyFont_fontWeight = 8;
  	public static final int FontFamilyFont_ttcIndex = 9;
  	public static final int[] Map_View = { 2130969326 };
  	public static final int Map_View_map_vendor = 0;
  	private styleable() {}
  }

  }
