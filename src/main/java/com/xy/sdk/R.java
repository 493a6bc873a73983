package com.xy.sdk;

/**
 * Wrapper class for read only resource ids.
 */
public final class R {

  private R() {
  }

  /**
   * Wrapper for styleable resource ids.
   */
  public static final class styleable {

    public static final int[] View = {
        16842752,
        16842970,
        2130903182,
        2130903183,
        2130903241,
        2130903264,
        2130903265,
        2130903266,
        2130903267,
    };

    public static final int View_android_theme = 0;
    public static final int View_android_focusable = 1;
    public static final int View_paddingEnd = 2;
    public static final int View_paddingStart = 3;
    public static final int View_theme = 4;
    public static final int View_unit_height = 5;
    public static final int View_unit_id = 6;
    public static final int View_unit_size = 7;
    public static final int View_unit_width = 8;

    private styleable() {
    }
  }

  /**
   * Wrapper for resource ids of attrs.xml
   */
  public static final class attr {

    public static final int unit_height = 2130903264;
    public static final int unit_id = 2130903265;
    public static final int unit_size = 2130903266;
    public static final int unit_width = 2130903267;

    private attr() {
    }
  }

  /**
   * Wrapper for resource ids of strings.xml
   */
  public static final class string {

    public static final int app_name = 2131558433;

    private string() {
    }
  }

  /**
   * Wrapper for resource ids of styles.xml
   */
  public static final class style {

    public static final int Theme_MainActivity = 2131624210;

    private style() {
    }
  }

  /**
   * Wrapper for anim resource ids
   */
  public static final class anim {

    public static final int translate_in_back = 2130771984;
    public static final int translate_in_go = 2130771985;
    public static final int translate_out_back = 2130771986;
    public static final int translate_out_go = 2130771987;

    private anim() {
    }
  }

  /**
   * Wrapper for menu resource ids
   */
  public static final class menu {

    public static final int menu = 2131427328;

    private menu() {
    }
  }

  /**
   * Wrapper for view ids
   */
  public static final class id {

    public static final int action_back = 2131230721;
    public static final int action_close = 2131230729;
    public static final int action_forward = 2131230733;
    public static final int action_refresh = 2131230740;
    public static final int banner_size = 2131230760;
    public static final int native_11to4_size = 2131230884;
    public static final int native_16to9_size = 2131230885;
    public static final int native_1to1_size = 2131230886;
    public static final int native_2to1_size = 2131230887;
    public static final int native_3to2_size = 2131230888;
    public static final int native_4to3_size = 2131230889;
    public static final int native_size = 2131230890;

    private id() {
    }
  }

  /**
   * Wrapper for resource ids of menu icon
   */
  public static final class drawable {

    public static final int ic_menu_back = 2131165296;
    public static final int ic_menu_close = 2131165297;
    public static final int ic_menu_forward = 2131165298;
    public static final int ic_menu_refresh = 2131165299;

    private drawable() {
    }
  }
}
