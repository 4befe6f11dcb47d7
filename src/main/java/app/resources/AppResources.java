/*
 * Groups int identifiers by kind in nested holder classes that are never instantiated, so callers
 * read them as static references such as AppResources.ViewIds.title. Each scalar field is a
 * compile-time constant, which Java copies into every class that reads it, so a changed value
 * reaches compiled callers only after they are rebuilt. FontStyleables ties the groups together:
 * its int arrays list identifiers, and its index constants give each entry's position inside those
 * arrays.
 */
package app.resources;

/**
 * Static resource identifiers.
 */
public final class AppResources {
    /**
     * The outer class serves only as a namespace, and the private constructor stops outside code
     * from instantiating or subclassing it.
     */
    private AppResources() {
        // Prevent instantiation.
    }

    /**
     * Six of these values reappear in FontStyleables.FontFamily and three in
     * FontStyleables.FontFamilyFont, so a value changed here must be changed there as well. Values
     * rise in the listed order.
     */
    public static final class AttrIds {
        public static final int font = 2130903261;
        public static final int fontProviderAuthority = 2130903263;
        public static final int fontProviderCerts = 2130903264;
        public static final int fontProviderFetchStrategy = 2130903265;
        public static final int fontProviderFetchTimeout = 2130903266;
        public static final int fontProviderPackage = 2130903267;
        public static final int fontProviderQuery = 2130903268;
        public static final int fontStyle = 2130903269;
        public static final int fontWeight = 2130903271;

        private AttrIds() {
            // Prevent instantiation.
        }
    }

    /**
     * The single field is an int identifier used as a lookup key, not the boolean value itself.
     */
    public static final class BoolIds {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private BoolIds() {
            // Prevent instantiation.
        }
    }

    /**
     * Like every group here, these ints are lookup keys to be resolved, not color values
     * themselves.
     */
    public static final class ColorIds {
        public static final int notification_action_color_filter = 2131034656;
        public static final int notification_icon_bg_color = 2131034657;
        public static final int ripple_material_light = 2131034686;
        public static final int secondary_text_default_material_light = 2131034695;

        private ColorIds() {
            // Prevent instantiation.
        }
    }

    /**
     * Dimension identifiers, each a plain int key. The compat_ entries take consecutive values,
     * and the notification_ entries follow in listed order.
     */
    public static final class DimenIds {
        public static final int compat_button_inset_horizontal_material = 2131099728;
        public static final int compat_button_inset_vertical_material = 2131099729;
        public static final int compat_button_padding_horizontal_material = 2131099730;
        public static final int compat_button_padding_vertical_material = 2131099731;
        public static final int compat_control_corner_material = 2131099732;
        public static final int notification_action_icon_size = 2131099851;
        public static final int notification_action_text_size = 2131099852;
        public static final int notification_big_circle_margin = 2131099853;
        public static final int notification_content_margin_start = 2131099854;
        public static final int notification_large_icon_height = 2131099855;
        public static final int notification_large_icon_width = 2131099856;
        public static final int notification_main_column_padding_top = 2131099857;
        public static final int notification_media_narrow_margin = 2131099858;
        public static final int notification_right_icon_size = 2131099859;
        public static final int notification_right_side_padding_top = 2131099860;
        public static final int notification_small_icon_background_padding = 2131099861;
        public static final int notification_small_icon_size_as_large = 2131099862;
        public static final int notification_subtext_size = 2131099863;
        public static final int notification_top_pad = 2131099864;
        public static final int notification_top_pad_large_text = 2131099865;

        private DimenIds() {
            // Prevent instantiation.
        }
    }

    /**
     * Drawable identifiers with consecutive values in the listed order.
     */
    public static final class DrawableIds {
        public static final int notification_action_background = 2131165340;
        public static final int notification_bg = 2131165341;
        public static final int notification_bg_low = 2131165342;
        public static final int notification_bg_low_normal = 2131165343;
        public static final int notification_bg_low_pressed = 2131165344;
        public static final int notification_bg_normal = 2131165345;
        public static final int notification_bg_normal_pressed = 2131165346;
        public static final int notification_icon_background = 2131165347;
        public static final int notification_template_icon_bg = 2131165348;
        public static final int notification_template_icon_low_bg = 2131165349;
        public static final int notification_tile_bg = 2131165350;
        public static final int notify_panel_notification_icon_bg = 2131165351;

        private DrawableIds() {
            // Prevent instantiation.
        }
    }

    /**
     * Holds one int key rather than the integer it refers to.
     */
    public static final class IntegerIds {
        public static final int status_bar_notification_info_maxnum = 2131296271;

        private IntegerIds() {
            // Prevent instantiation.
        }
    }

    /**
     * Layout identifiers. They are keys only, and nothing in this class inflates or reads a
     * layout.
     */
    public static final class LayoutIds {
        public static final int notification_action = 2131427387;
        public static final int notification_action_tombstone = 2131427388;
        public static final int notification_template_custom_big = 2131427395;
        public static final int notification_template_icon_group = 2131427396;
        public static final int notification_template_part_chronometer = 2131427400;
        public static final int notification_template_part_time = 2131427401;

        private LayoutIds() {
            // Prevent instantiation.
        }
    }

    /**
     * String identifiers. Callers get text only by resolving these keys elsewhere.
     */
    public static final class StringIds {
        public static final int app_name = 2131623976;
        public static final int status_bar_notification_info_overflow = 2131624444;

        private StringIds() {
            // Prevent instantiation.
        }
    }

    /**
     * Style identifiers for text appearances and widgets, with values rising in the listed order.
     */
    public static final class TextAppearanceIds {
        public static final int TextAppearance_Compat_Notification = 2131689754;
        public static final int TextAppearance_Compat_Notification_Info = 2131689755;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689757;
        public static final int TextAppearance_Compat_Notification_Time = 2131689760;
        public static final int TextAppearance_Compat_Notification_Title = 2131689762;
        public static final int Widget_Compat_NotificationActionContainer = 2131689930;
        public static final int Widget_Compat_NotificationActionText = 2131689931;

        private TextAppearanceIds() {
            // Prevent instantiation.
        }
    }

    /**
     * View identifiers. Values rise in the listed order, and each name maps to a distinct int
     * within the group.
     */
    public static final class ViewIds {
        public static final int action_container = 2131230769;
        public static final int action_divider = 2131230771;
        public static final int action_image = 2131230772;
        public static final int action_text = 2131230778;
        public static final int actions = 2131230779;
        public static final int async = 2131230788;
        public static final int blocking = 2131230792;
        public static final int chronometer = 2131230816;
        public static final int forever = 2131230862;
        public static final int icon = 2131230870;
        public static final int icon_group = 2131230871;
        public static final int info = 2131230877;
        public static final int italic = 2131230879;
        public static final int line1 = 2131230892;
        public static final int line3 = 2131230893;
        public static final int normal = 2131230922;
        public static final int notification_background = 2131230923;
        public static final int notification_main_column = 2131230924;
        public static final int notification_main_column_container = 2131230925;
        public static final int right_icon = 2131230939;
        public static final int right_side = 2131230940;
        public static final int text = 2131230997;
        public static final int text2 = 2131230998;
        public static final int time = 2131231006;
        public static final int title = 2131231007;

        private ViewIds() {
            // Prevent instantiation.
        }
    }

    /**
     * Pairs two identifier arrays with named positions into them. An index constant is meaningful
     * only together with the array its prefix names.
     */
    public static final class FontStyleables {
        /**
         * The FontFamilyFont_ indices are declared out of numeric order, with android_fontWeight
         * at 1 and android_fontStyle at 2. Together they cover the positions 0 to 9 of that array
         * once each, with no gaps or repeats.
         */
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
        /**
         * The FontFamily_ indices 0 to 5 follow the order of the AttrIds.fontProvider fields, so
         * index i selects the entry whose value is 2130903263 + i.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        /**
         * FontFamily[FontFamily_fontProviderCerts] is FontFamily[1] = 2130903264, the same value
         * as AttrIds.fontProviderCerts. Reordering these entries without renumbering the index
         * constants would make lookups read the wrong slot.
         */
        public static final int[] FontFamily = {
                2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903268
        };

        /**
         * FontFamilyFont[FontFamilyFont_font] is FontFamilyFont[5] = 2130903261, equal to
         * AttrIds.font, and positions 6 and 8 likewise equal AttrIds.fontStyle and
         * AttrIds.fontWeight. The ten entries match the ten FontFamilyFont_ indices, so the array
         * length and those constants must change together.
         */
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130903261, 2130903269, 2130903270, 2130903271, 2130903581
        };

        private FontStyleables() {
            // Prevent instantiation.
        }
    }
}
