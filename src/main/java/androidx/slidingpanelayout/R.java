package androidx.slidingpanelayout;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int alpha = 0x7f0401fa;
        public static int font = 0x7f04050f;
        public static int fontProviderAuthority = 0x7f040511;
        public static int fontProviderCerts = 0x7f040512;
        public static int fontProviderFetchStrategy = 0x7f040514;
        public static int fontProviderFetchTimeout = 0x7f040515;
        public static int fontProviderPackage = 0x7f040516;
        public static int fontProviderQuery = 0x7f040517;
        public static int fontStyle = 0x7f040519;
        public static int fontVariationSettings = 0x7f04051a;
        public static int fontWeight = 0x7f04051b;
        public static int ttcIndex = 0x7f040aad;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 0x7f060527;
        public static int notification_icon_bg_color = 0x7f060528;
        public static int ripple_material_light = 0x7f060585;
        public static int secondary_text_default_material_light = 0x7f060592;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 0x7f070076;
        public static int compat_button_inset_vertical_material = 0x7f070077;
        public static int compat_button_padding_horizontal_material = 0x7f070078;
        public static int compat_button_padding_vertical_material = 0x7f070079;
        public static int compat_control_corner_material = 0x7f07007a;
        public static int compat_notification_large_icon_max_height = 0x7f07007b;
        public static int compat_notification_large_icon_max_width = 0x7f07007c;
        public static int notification_action_icon_size = 0x7f070455;
        public static int notification_action_text_size = 0x7f070456;
        public static int notification_big_circle_margin = 0x7f070457;
        public static int notification_content_margin_start = 0x7f070458;
        public static int notification_large_icon_height = 0x7f070459;
        public static int notification_large_icon_width = 0x7f07045a;
        public static int notification_main_column_padding_top = 0x7f07045b;
        public static int notification_media_narrow_margin = 0x7f07045c;
        public static int notification_right_icon_size = 0x7f07045d;
        public static int notification_right_side_padding_top = 0x7f07045e;
        public static int notification_small_icon_background_padding = 0x7f07045f;
        public static int notification_small_icon_size_as_large = 0x7f070460;
        public static int notification_subtext_size = 0x7f070461;
        public static int notification_top_pad = 0x7f070462;
        public static int notification_top_pad_large_text = 0x7f070463;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 0x7f08038a;
        public static int notification_bg = 0x7f08038b;
        public static int notification_bg_low = 0x7f08038c;
        public static int notification_bg_low_normal = 0x7f08038d;
        public static int notification_bg_low_pressed = 0x7f08038e;
        public static int notification_bg_normal = 0x7f08038f;
        public static int notification_bg_normal_pressed = 0x7f080390;
        public static int notification_icon_background = 0x7f080391;
        public static int notification_template_icon_bg = 0x7f080393;
        public static int notification_template_icon_low_bg = 0x7f080394;
        public static int notification_tile_bg = 0x7f080395;
        public static int notify_panel_notification_icon_bg = 0x7f080396;

        private drawable() {
        }
    }

    public static final class Id {
        public static int action_container = 0x7f0a0044;
        public static int action_divider = 0x7f0a0046;
        public static int action_image = 0x7f0a0047;
        public static int action_text = 0x7f0a004e;
        public static int actions = 0x7f0a006a;
        public static int async = 0x7f0a00ac;
        public static int blocking = 0x7f0a00c7;
        public static int chronometer = 0x7f0a0135;
        public static int forever = 0x7f0a0259;
        public static int icon = 0x7f0a0283;
        public static int icon_group = 0x7f0a0284;
        public static int info = 0x7f0a029b;
        public static int italic = 0x7f0a02ab;
        public static int line1 = 0x7f0a03ca;
        public static int line3 = 0x7f0a03cb;
        public static int normal = 0x7f0a0566;
        public static int notification_background = 0x7f0a0568;
        public static int notification_main_column = 0x7f0a0569;
        public static int notification_main_column_container = 0x7f0a056a;
        public static int right_icon = 0x7f0a05f9;
        public static int right_side = 0x7f0a05fb;
        public static int tag_transition_group = 0x7f0a06ec;
        public static int tag_unhandled_key_event_manager = 0x7f0a06ed;
        public static int tag_unhandled_key_listeners = 0x7f0a06ee;
        public static int text = 0x7f0a06f6;
        public static int text2 = 0x7f0a06f7;
        public static int time = 0x7f0a0712;
        public static int title = 0x7f0a0715;

        private Id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 0x7f0b0048;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 0x7f0d01e1;
        public static int notification_action_tombstone = 0x7f0d01e2;
        public static int notification_template_custom_big = 0x7f0d01e9;
        public static int notification_template_icon_group = 0x7f0d01ea;
        public static int notification_template_part_chronometer = 0x7f0d01ee;
        public static int notification_template_part_time = 0x7f0d01ef;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 0x7f13043f;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 0x7f14022e;
        public static int TextAppearance_Compat_Notification_Info = 0x7f14022f;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f140231;
        public static int TextAppearance_Compat_Notification_Time = 0x7f140234;
        public static int TextAppearance_Compat_Notification_Title = 0x7f140236;
        public static int Widget_Compat_NotificationActionContainer = 0x7f1403ce;
        public static int Widget_Compat_NotificationActionText = 0x7f1403cf;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 0x00000003;
        public static int ColorStateListItem_android_alpha = 0x00000001;
        public static int ColorStateListItem_android_color = 0x00000000;
        public static int ColorStateListItem_android_lStar = 0x00000002;
        public static int ColorStateListItem_lStar = 0x00000004;
        public static int FontFamilyFont_android_font = 0x00000000;
        public static int FontFamilyFont_android_fontStyle = 0x00000002;
        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static int FontFamilyFont_android_fontWeight = 0x00000001;
        public static int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static int FontFamilyFont_font = 0x00000005;
        public static int FontFamilyFont_fontStyle = 0x00000006;
        public static int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static int FontFamilyFont_fontWeight = 0x00000008;
        public static int FontFamilyFont_ttcIndex = 0x00000009;
        public static int FontFamily_fontProviderAuthority = 0x00000000;
        public static int FontFamily_fontProviderCerts = 0x00000001;
        public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static int FontFamily_fontProviderPackage = 0x00000005;
        public static int FontFamily_fontProviderQuery = 0x00000006;
        public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        public static int GradientColorItem_android_color = 0x00000000;
        public static int GradientColorItem_android_offset = 0x00000001;
        public static int GradientColor_android_centerColor = 0x00000007;
        public static int GradientColor_android_centerX = 0x00000003;
        public static int GradientColor_android_centerY = 0x00000004;
        public static int GradientColor_android_endColor = 0x00000001;
        public static int GradientColor_android_endX = 0x0000000a;
        public static int GradientColor_android_endY = 0x0000000b;
        public static int GradientColor_android_gradientRadius = 0x00000005;
        public static int GradientColor_android_startColor = 0x00000000;
        public static int GradientColor_android_startX = 0x00000008;
        public static int GradientColor_android_startY = 0x00000009;
        public static int GradientColor_android_tileMode = 0x00000006;
        public static int GradientColor_android_type = 0x00000002;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130969082, 2130970071};
        public static int[] FontFamily = {2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969871, 2130969881, 2130969882, 2130969883, 2130971309};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }

}
